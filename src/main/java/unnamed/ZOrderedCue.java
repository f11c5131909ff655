/*
 * Cue that carries a z-order and sorts by it in descending order.
 */
package unnamed;

import android.text.Layout;

public final class ZOrderedCue extends Cue implements Comparable<ZOrderedCue> {
    public final int zOrder;

    public ZOrderedCue(CharSequence text, Layout.Alignment textAlignmentParam, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor, int zIndex) {
        super(text, textAlignmentParam, line, lineType, lineAnchor, position, positionAnchor, size, windowColorSet, windowColor);
        this.zOrder = zIndex;
    }

    @Override
    public int compareTo(ZOrderedCue otherCue) {
        // Reversed comparison: this zOrder 5 against other 2 returns -1, so the higher z-order
        // sorts first; equal values give 0.
        if (otherCue.zOrder < this.zOrder) {
            return -1;
        }
        if (otherCue.zOrder > this.zOrder) {
            return 1;
        }
        return 0;
    }
}
