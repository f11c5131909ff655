package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Stand-in for a class of androidx.recyclerview copied into unnamed in a shape that the served library lacks: only what the copied files use. It is the served snap helper, with the list that it is attached to in view. */
public abstract class BaseSnapHelper extends SnapHelper {
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public abstract SnapScroller createSmoothScroller(RecyclerView.LayoutManager layoutManager);

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        return createSmoothScroller(layoutManager);
    }
}
