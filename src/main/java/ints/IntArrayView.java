package ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Live List<Integer> window over array[start, end). It shares the array, so set writes through to
 * it and to every other view over it. size() is end - start.
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int end;
    public final int start;

    public IntArrayView(int i, int i2, int[] iArr) {
        this.array = iArr;
        this.start = i;
        this.end = i2;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        boolean z = false;
        if (!(obj instanceof Integer)) {
            return false;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.start;
        while (true) {
            if (i >= this.end) {
                i = -1;
                break;
            } else if (this.array[i] == intValue) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            z = true;
        }
        return z;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayView)) {
            // Other objects fall back to AbstractList's element-by-element comparison, so any List
            // of the same Integers in the same order compares equal.
            return super.equals(obj);
        }
        IntArrayView intArrayView = (IntArrayView) obj;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Each side is read through its own start offset, so views at different offsets or
            // over different arrays can still be equal.
            if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // The index is checked against the view size, not the array length, so positions outside
        // the window are rejected even when the array has them.
        Objects.checkIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            // Same formula as List.hashCode, so it agrees with the AbstractList equality path.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.start;
        int i2 = i;
        while (true) {
            if (i2 >= this.end) {
                i2 = -1;
                break;
            } else if (this.array[i2] == intValue) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 >= 0) {
            // Turns the array index back into a view index. With start 3 and a match at array
            // index 5, this returns 2.
            return i2 - i;
        }
        return -1;
    }

    /**
     * Assumes a non-empty range. subList keeps this by returning the shared empty list when from
     * equals to.
     */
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
        int i = this.end - 1;
        int i2;
        while (true) {
            i2 = this.start;
            if (i < i2) {
                i = -1;
                break;
            } else if (this.array[i] == intValue) {
                break;
            } else {
                i--;
            }
        }
        if (i >= 0) {
            // i2 holds start here. A match always lies at or after start, so the result is never
            // negative.
            return i - i2;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        // A non-Integer argument fails on this cast. A null fails on getClass, which runs before
        // the array is written, so a rejected value leaves the element unchanged.
        Integer num = (Integer) obj;
        Objects.checkIndex(i, size());
        int[] iArr = this.array;
        int i2 = this.start + i;
        int i3 = iArr[i2];
        num.getClass();
        iArr[i2] = num.intValue();
        return Integer.valueOf(i3);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2) {
        Objects.checkFromToIndex(i, i2, size());
        // Bounds are shifted by start. subList(1, 3) on a view starting at 4 covers array[5, 7).
        return i == i2 ? Collections.EMPTY_LIST : new IntArrayView(this.start + i, this.start + i2, this.array);
    }

    public final String toString() {
        // The first element is read without a size check, so this also needs a non-empty range.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] iArr = this.array;
        int i = this.start;
        sb.append(iArr[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(iArr[i]);
        }
    }
}
