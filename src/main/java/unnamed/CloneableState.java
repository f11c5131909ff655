/*
 * Holds a count and a sound flag and copies both with a shallow clone; the AssertionError branch
 * cannot run because the class implements Cloneable.
 */
package unnamed;

public final class CloneableState implements Cloneable {
    @Override
    public final CloneableState clone() {
        try {
            CloneableState lContext;
            lContext = (CloneableState) super.clone();
            return lContext;
        } catch (CloneNotSupportedException context) {
            throw new AssertionError();
        }
    }

    public int count;
    public boolean mSound;
}
