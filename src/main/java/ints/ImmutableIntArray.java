package ints;

import java.io.Serializable;

/**
 * Wraps the caller's int array without copying it, so later writes to that array show through
 * here. length is fixed when the object is built.
 */
public final class ImmutableIntArray implements Serializable {
    public static final int CLASS_INIT = 0;
    public final int[] array;
    public final int length;

    static {
        new ImmutableIntArray(new int[0]);
    }

    public ImmutableIntArray(int[] iArr) {
        this.array = iArr;
        this.length = iArr.length;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ImmutableIntArray can be equal. An IntArrayView holding the same ints is
        // not.
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray immutableIntArray = (ImmutableIntArray) obj;
        int i = immutableIntArray.length;
        int i2 = this.length;
        if (i2 != i) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            java.util.Objects.checkIndex(i3, i2);
            int i4 = this.array[i3];
            java.util.Objects.checkIndex(i3, immutableIntArray.length);
            if (i4 != immutableIntArray.array[i3]) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.length; i2++) {
            // Same formula as List.hashCode over boxed ints. For example, [1, 2] gives (31 + 1) *
            // 31 + 2 = 994.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    public final String toString() {
        int i = this.length;
        if (i == 0) {
            return "[]";
        }
        // Capacity guess of five characters per element.
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        int[] iArr = this.array;
        sb.append(iArr[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(iArr[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
