/*
 * Runs three transitions one after another, because ordering 1 is sequential: a fade out (mode 2),
 * then a bounds change, then a fade in (mode 1).
 */
package unnamed;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class FilterChainBase extends TransitionSet {
    public FilterChainBase() {
        initFilters();
    }

    public final void initFilters() {
        setOrdering(1);
        addTransition(new Fade(2));
        addTransition(new ChangeBounds());
        addTransition(new Fade(1));
    }
}
