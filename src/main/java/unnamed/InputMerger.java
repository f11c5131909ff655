package unnamed;

import java.util.List;

/**
 * A policy for combining input {@link MergedData}.
 *
 */

public abstract class InputMerger {

    /**
     * Tag used when a merger cannot be created.
     */
    public static final String TAG = Logger.tagFor("InputMerger");

    /**
     * Merges the input {@link MergedData}.
     *
     * @param inputs The {@link MergedData} to merge
     * @return The merged {@link MergedData}
     */
    public abstract MergedData merge(List<MergedData> inputs);


    /**
     * A factory method that creates an {@link InputMerger} from its fully qualified class name.
     *
     * @param className The name of the class to instantiate
     * @return A new instance of {@link InputMerger} or {@code null} if the class cannot be
     * instantiated
     */
    public static InputMerger fromClassName(String className) {
        // The class needs an accessible no-argument constructor. Any failure, including a class
        // that is not an InputMerger, is logged and gives null.
        try {
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            Logger.get().error(TAG, "Trouble instantiating + " + className, e);
        }
        return null;
    }
}
