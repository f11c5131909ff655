/*
 * Abstract option set with a key, a visibility flag and an enabled flag; createDefault returns a
 * builder preset to hidden and enabled.
 */
package unnamed;

public abstract class FeatureOptions {
    public abstract String getKey();
    public abstract boolean isVisible();
    public abstract boolean isEnabled();


    public static FeatureOptionsBuilder createDefault() {
        DefaultFeatureOptionsBuilder options = new DefaultFeatureOptionsBuilder();
        options.setVisible(false); // default invisible
        options.setEnabled(true);  // default enabled
        return options;
    }

}
