package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.util.zzau;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a view and passes intercepted touch events to a handler without consuming them.
 */
public final class TouchForwardingLayout extends FrameLayout {
  public final zzau touchHandler;

  /**
   * Creates a TouchForwardingLayout wrapping the provided view, and forwarding touch events to the
   * given handler.
   */
  public TouchForwardingLayout(
      Context context, View view, zzau touchHandler) {
    super(context);
    setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    addView(view);
    this.touchHandler = touchHandler;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    touchHandler.zza(ev);
    return false;
  }

  @Override
  public final void removeAllViews() {
    List<AdWebView> webViews = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != null && child instanceof AdWebView) {
        webViews.add((AdWebView) child);
      }
    }
    super.removeAllViews();
    for (int i = 0, size = webViews.size(); i < size; i++) {
      webViews.get(i).destroy();
    }
  }
}
