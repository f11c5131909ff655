/*
 * Holds a 1x1 popup window containing a given view, placed at -1,-1 over an Activity's decor view,
 * and later dismisses it. showOffscreen acts only when the SdkVersions range check passes and the
 * context is a live Activity. It records the popup and context only if showing succeeded. dismiss
 * drops both references, calling dismiss on the window only when it is still showing and its
 * Activity is alive.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

@TargetApi(Build.VERSION_CODES.KITKAT)
public final class OffscreenPopup {
    public PopupWindow popupWindow;
    public Context context;

    /**
     * Shows a 1 x 1 popup window off the screen.
     */
    public final void showOffscreen(Context context, View view) {
        PopupWindow popupWindow = null;

        Window window = null;

        if ( SdkVersions.isAtLeastMinimum() && !SdkVersions.isAboveMaximum() ) {

            if (context instanceof Activity) {

                window = ((Activity) context).getWindow();

            }

            // window is non-null only for an Activity context, so this cast follows from that
            // check.
            if ( window != null && window.getDecorView() != null && !((Activity)context).isDestroyed() ) {

                FrameLayout container = new FrameLayout(context);

                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // The view is added to a new parent, so it must not already have one.
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                popupWindow = new PopupWindow(container, 1, 1, false);

                popupWindow.setOutsideTouchable(true);

                // With clipping off, the window may lie partly outside the screen, which the -1,-1
                // position relies on.
                popupWindow.setClippingEnabled(false);

                Logger.debug("Displaying the 1x1 popup off the screen.");

                try {
                    // No gravity makes -1,-1 absolute coordinates. If showing throws, no popup is
                    // kept.
                    popupWindow.showAtLocation(window.getDecorView(), Gravity.NO_GRAVITY, -1, -1);
                } catch (Exception e) {
                    popupWindow = null;
                }
            }

            // A failed or skipped show inside the version range clears both fields; a popup
            // showing from an earlier call is overwritten without being dismissed.
            this.popupWindow = popupWindow;

            this.context = this.popupWindow == null ? null : context;

        }
    }

    public final void dismiss() {
        if ( this.context == null || this.popupWindow == null ) return;

        // Reads as (destroyed Activity) or (not showing); either case only drops the references.
        if ( this.context instanceof Activity && ((Activity) this.context).isDestroyed() || !this.popupWindow.isShowing() ) {
            this.popupWindow = null;

            this.context = null;

            return;
        }

        this.popupWindow.dismiss();
        this.popupWindow = null;
        this.context = null;
    }
}
