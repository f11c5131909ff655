package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for a class of androidx.recyclerview copied into unnamed in a shape that the served library lacks: only what the copied files use. It measures children along one axis through the served orientation helper. */
public final class LayoutOrientationHelper {
    public final RecyclerView.LayoutManager layoutManager;
    private final OrientationHelper helper;

    private LayoutOrientationHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        this.layoutManager = layoutManager;
        this.helper = helper;
    }

    public static LayoutOrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new LayoutOrientationHelper(layoutManager, OrientationHelper.createVerticalHelper(layoutManager));
    }

    public static LayoutOrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new LayoutOrientationHelper(layoutManager, OrientationHelper.createHorizontalHelper(layoutManager));
    }

    public int getStart(View child) {
        return helper.getDecoratedStart(child);
    }

    public int getSize(View child) {
        return helper.getDecoratedMeasurement(child);
    }

    /** Where the space for children starts: after the padding when children are clipped to it. */
    public int getContainerStart() {
        return layoutManager.getClipToPadding() ? helper.getStartAfterPadding() : 0;
    }

    public int getContainerSize() {
        return layoutManager.getClipToPadding() ? helper.getTotalSpace() : helper.getEnd();
    }
}
