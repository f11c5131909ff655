/*
 * Immutable pair of a non-negative offset and length with value equality; ZERO and DEFAULT are the
 * same instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class Range
{
    public static final Range DEFAULT;
    public static final Range ZERO;
    public final long length;
    public final long offset;
    
    static {
        ZERO = new Range(0L, 0L);
        new Range(Long.MAX_VALUE, Long.MAX_VALUE);
        new Range(Long.MAX_VALUE, 0L);
        new Range(0L, Long.MAX_VALUE);
        DEFAULT = Range.ZERO;
    }
    
    public Range(final long offset, final long length) {
        // Guava checkArgument throws IllegalArgumentException if either value is negative.
        Preconditions.checkArgument(offset >= 0L);
        Preconditions.checkArgument(length >= 0L);
        this.offset = offset;
        this.length = length;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class<?> getClass = o.getClass();
            // Compares exact classes rather than using instanceof.
            if (Range.class == getClass) {
                final Range range = (Range)o;
                return this.offset == range.offset && this.length == range.length;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits, so an offset of 1L << 32 hashes like 0; equal
        // ranges still hash equally.
        return (int)this.offset * 31 + (int)this.length;
    }
}
