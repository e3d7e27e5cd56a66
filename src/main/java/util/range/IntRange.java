/*
 * Closed int range compared, hashed and printed by its endpoints only, so the step never affects
 * equality.
 */
package util.range;

public final class IntRange extends IntProgression {
    /**
     * Empty because first 1 is greater than last 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their endpoints: 5..2 equals EMPTY.
        if (!isEmpty() || !((IntRange) other).isEmpty()) {
            IntRange intRange = (IntRange) other;
            if (this.first != intRange.first || this.last != intRange.last) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range shares -1, which keeps hashCode consistent with equals.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        // Emptiness is not marked, so EMPTY prints 1..0.
        return this.first + ".." + this.last;
    }
}
