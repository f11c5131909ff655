package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler writes; empty because the app has no
 * instance binding adapters.
 */
public interface DataBindingComponent {
}
