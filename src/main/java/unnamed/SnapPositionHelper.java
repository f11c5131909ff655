/*
 * Snaps a RecyclerView so that an item ends up centred in the container. findSnapView picks the
 * child whose centre is closest to the container centre, and calculateDistanceToFinalSnap turns
 * that child into x and y offsets. findTargetSnapPosition chooses where a fling lands from the
 * nearest children on either side of the centre. The smooth scroller built here reuses
 * calculateDistanceToFinalSnap once its target view is laid out, and the orientation helpers are
 * cached per layout manager and shared by all of these paths.
 */
package unnamed;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SnapPositionHelper extends BaseSnapHelper {
    /**
     * Cached helpers, rebuilt by their getters whenever a different layout manager is passed.
     */
    public LayoutOrientationHelper verticalHelper;
    public LayoutOrientationHelper horizontalHelper;
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // out[0] holds the x offset and out[1] the y offset; an axis that cannot scroll gets 0.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            final LayoutOrientationHelper helper = getHorizontalHelper(layoutManager);
            out[0] = distanceToCenter(layoutManager, targetView, helper);
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            final LayoutOrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = distanceToCenter(layoutManager, targetView, helper);
        } else {
            out[1] = 0;
        }

        return out;
    }
    @Override
    public SnapScroller createSmoothScroller(RecyclerView.LayoutManager layoutManager) {
        // A layout manager without scroll vectors gets no smooth scroller, so null is returned.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }

        return new SnapScroller(recyclerView.getContext()) {

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                SnapPositionHelper helper = SnapPositionHelper.this;
                RecyclerView.LayoutManager manager = helper.recyclerView.getLayoutManager();
                int[] snapDistances = helper.calculateDistanceToFinalSnap(manager, targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = calculateSnapDuration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, interpolator);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / (float) displayMetrics.densityDpi;
            }

            @Override
            public int calculateTimeForScrolling(int dt) {
                return Math.min(100, super.calculateTimeForScrolling(dt));
            }

        };
    }
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        final View snapView;
        if (layoutManager.canScrollVertically()) {
            snapView = findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            snapView = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        } else {
            snapView = null;
        }
        return snapView;
    }
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        final int itemCount = layoutManager.getItemCount();
        // With no items, or no scrollable axis below, there is nothing to snap to.
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        final LayoutOrientationHelper orientationHelper = getOrientationHelper(layoutManager);
        if (orientationHelper == null) {
            return RecyclerView.NO_POSITION;
        }

        View closestBefore = null;
        int distanceBefore = Integer.MIN_VALUE;
        View closestAfter = null;
        int distanceAfter = Integer.MAX_VALUE;

        // Find closest view before and after center
        final int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            // A negative distance puts the child's centre before the container centre. A child
            // exactly at the centre (0) counts as both before and after.
            final int distance = distanceToCenter(layoutManager, child, orientationHelper);

            if (distance <= 0 && distance > distanceBefore) {
                // Child is before center and closer then the previous best
                distanceBefore = distance;
                closestBefore = child;
            }
            if (distance >= 0 && distance < distanceAfter) {
                // Child is after center and closer then the previous best
                distanceAfter = distance;
                closestAfter = child;
            }
        }

        final boolean forwardDirection = isForwardFling(layoutManager, velocityX, velocityY);

        // Return appropriate result based on the direction of fling
        if (forwardDirection && closestAfter != null) {
            return layoutManager.getPosition(closestAfter);
        }
        if (!forwardDirection && closestBefore != null) {
            return layoutManager.getPosition(closestBefore);
        }

        // There is no View before or after the center
        final View visibleView = forwardDirection ? closestBefore : closestAfter;
        if (visibleView == null) {
            return RecyclerView.NO_POSITION;
        }

        // Using position we can calculate the position of the next view in the direction of the fling
        final int currentPosition = layoutManager.getPosition(visibleView);
        // Steps one item along the fling: forward adds 1 and backward subtracts 1, and both are
        // flipped for a reversed layout. E.g. a forward fling in a normal layout whose only child
        // is before the centre at position 4 gives 5, or NO_POSITION if 5 is past the last item.
        final int direction = isDirectionReversed(layoutManager) == forwardDirection ? -1 : +1;
        final int nextPosition = currentPosition + direction;

        if (nextPosition < 0 || nextPosition >= itemCount) {
            // Return NO_POSITION if snapping position is outside the adapter range
            return RecyclerView.NO_POSITION;
        }
        return nextPosition;
    }
    /**
     * Gives the signed distance from the child's centre to the container centre along the helper's
     * axis. E.g. start 100 and size 200 in a container starting at 0 with size 600 gives 200 - 300
     * = -100. Odd sizes round down when halved.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, @NonNull View targetView,
                                 LayoutOrientationHelper helper) {
        final int childCenter = helper.getStart(targetView)
                + (helper.getSize(targetView) / 2);
        final int containerCenter = helper.getContainerStart() + (helper.getContainerSize() / 2);
        return childCenter - containerCenter;
    }
    @Nullable
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, LayoutOrientationHelper helper) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestView = null;
        final int center = helper.getContainerStart() + (helper.getContainerSize() / 2);
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getStart(child)
                    + (helper.getSize(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestView = child;
            }
        }
        return closestView;
    }
    @Nullable
    public final LayoutOrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        }
        return null;
    }
    public final LayoutOrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Each helper holds one layout manager, so passing a different manager rebuilds it.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = LayoutOrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }
    public final LayoutOrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = LayoutOrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
    public final boolean isForwardFling(RecyclerView.LayoutManager layoutManager, int velocityX,
                                   int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }
    public final boolean isDirectionReversed(RecyclerView.LayoutManager layoutManager) {
        // Asks for the scroll vector toward the last item; a negative x or y means positions grow
        // toward smaller coordinates, as in a reverse layout. Managers without scroll vectors
        // count as not reversed.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            final int itemCount = layoutManager.getItemCount();
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
            return vectorForEnd != null
                    && (vectorForEnd.x < 0 || vectorForEnd.y < 0);
        }
        return false;
    }
}
