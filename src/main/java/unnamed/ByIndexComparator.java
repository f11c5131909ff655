/*
 * Orders Segment objects by index, breaking ties by offset; the Owner constructor argument is
 * ignored.
 */
package unnamed;

import java.util.Comparator;

public final class ByIndexComparator implements Comparator {
    public ByIndexComparator(Owner owner) {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Segment segment = (Segment) obj;
        Segment segment2 = (Segment) obj2;
        int i = segment.index;
        int i2 = segment2.index;
        // Example: indexes 2 and 5 give -3, so the first segment sorts earlier; equal indexes
        // compare offsets instead.
        return i != i2 ? i - i2 : Long.compare(segment.offset, segment2.offset);
    }
}
