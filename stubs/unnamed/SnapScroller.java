package unnamed;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Stand-in for a class of androidx.recyclerview copied into unnamed in a shape that the served library lacks: only what the copied files use. It is the served linear smooth scroller under the names that the copied files use. */
public class SnapScroller extends LinearSmoothScroller {
    public final DecelerateInterpolator interpolator = mDecelerateInterpolator;

    public SnapScroller(Context context) {
        super(context);
    }

    public int calculateSnapDuration(int dx) {
        return calculateTimeForDeceleration(dx);
    }
}
