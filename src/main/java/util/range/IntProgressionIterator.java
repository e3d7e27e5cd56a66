/*
 * Yields boxed ints from first toward last in steps of step, deciding emptiness once in the
 * constructor and stopping after it returns a value equal to last.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean nonEmpty = true;
        // Empty when the step points away from last, e.g. (3, 1, 1); then next holds last and
        // hasNext is false. Otherwise last must be hit exactly: (1, 5, 2) yields 1, 3, 5.
        if (step <= 0 ? first < last : first > last) {
            nonEmpty = false;
        }
        this.hasNext = nonEmpty;
        this.next = nonEmpty ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int value = this.next;
        if (value == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                // An exhausted or empty iterator throws here.
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return Integer.valueOf(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int step;
}
