package unnamed;

public class FilterChainBase extends TransitionGroup {
    public FilterChainBase() {
        initFilters();
    }

    public final void initFilters() {
        setOrdering(1);
        addTransition(new FadeTransition(2));
        addTransition(new BoundsTransition());
        addTransition(new FadeTransition(1));
    }
}
