/*
 * A fixed-size List of Integer over the range from start up to, but not including, end of a shared
 * int array. Reads and set go straight to that array, so changes made through the view and through
 * the array are seen by each other; adding and removing fall to AbstractList, which doesn't
 * support them. Searches scan only the range and return indices relative to start, and subList
 * hands out another view on the same array.
 */
package ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int end;
    public final int start;

    /**
     * Bounds aren't checked here. Callers keep 0 <= start < end <= array.length, since isEmpty and
     * toString assume at least one element.
     */
    public IntArrayView(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        boolean found = false;
        // Anything not an Integer, null included, is never contained.
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Integer) obj).intValue();
        int index = this.start;
        while (true) {
            if (index >= this.end) {
                index = -1;
                break;
            } else if (this.array[index] == intValue) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            found = true;
        }
        return found;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayView)) {
            // Any other object falls back to AbstractList's element-by-element comparison.
            return super.equals(obj);
        }
        IntArrayView intArrayView = (IntArrayView) obj;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Each side is read from its own start offset, so views at different places in their
            // arrays can still be equal.
            if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        // The index is checked against the view's size, not the array's, so it can't reach past
        // end.
        Objects.checkIndex(index, size());
        return Integer.valueOf(this.array[this.start + index]);
    }

    public final int hashCode() {
        int hash = 1;
        // Uses the List.hashCode formula over the range, so the result matches any equal List of
        // Integers.
        for (int index = this.start; index < this.end; index++) {
            hash = (hash * 31) + this.array[index];
        }
        return hash;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int start = this.start;
        int index = start;
        while (true) {
            if (index >= this.end) {
                index = -1;
                break;
            } else if (this.array[index] == intValue) {
                break;
            } else {
                index++;
            }
        }
        if (index >= 0) {
            // Turns the array index into a view index: with start 2 and the first match at array
            // index 5, it returns 3.
            return index - start;
        }
        return -1;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return false;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        // Scans backward from the last element, so the highest match is found first.
        int index = this.end - 1;
        int start;
        while (true) {
            start = this.start;
            if (index < start) {
                index = -1;
                break;
            } else if (this.array[index] == intValue) {
                break;
            } else {
                index--;
            }
        }
        if (index >= 0) {
            // A match always lies at or after start, so the result is never
            // negative.
            return index - start;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object element) {
        Integer num = (Integer) element;
        Objects.checkIndex(index, size());
        int[] array = this.array;
        int arrayIndex = this.start + index;
        int previous = array[arrayIndex];
        // A null element throws here, before the array is written.
        num.getClass();
        array[arrayIndex] = num.intValue();
        return Integer.valueOf(previous);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        // The range is checked against size(). For example, on a view of size 4, subList(1, 3)
        // covers array indices start+1 and start+2.
        Objects.checkFromToIndex(fromIndex, toIndex, size());
        // An empty range gets the shared empty list and never an empty view.
        return fromIndex == toIndex ? Collections.EMPTY_LIST : new IntArrayView(this.start + fromIndex, this.start + toIndex, this.array);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] array = this.array;
        int index = this.start;
        // The first element is written before the loop, relying on the view holding at least one.
        sb.append(array[index]);
        while (true) {
            index++;
            if (index >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(array[index]);
        }
    }
}
