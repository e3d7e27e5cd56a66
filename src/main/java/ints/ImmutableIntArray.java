/*
 * An int array wrapped with value equality: equals compares lengths and then each element,
 * hashCode folds the elements in order, and toString prints them in brackets. The constructor
 * keeps the passed array itself, so later writes to that array show through.
 */
package ints;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final int CLASS_INIT = 0;
    public final int[] array;
    public final int length;

    static {
        new ImmutableIntArray(new int[0]);
    }

    public ImmutableIntArray(int[] array) {
        this.array = array;
        this.length = array.length;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray other = (ImmutableIntArray) obj;
        int otherLength = other.length;
        int length = this.length;
        if (length != otherLength) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            java.util.Objects.checkIndex(index, length);
            int value = this.array[index];
            java.util.Objects.checkIndex(index, other.length);
            if (value != other.array[index]) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < this.length; index++) {
            // Starts at 1 and multiplies by 31 for each element: {1, 2} gives 31*1+1 = 32, then
            // 32*31+2 = 994, the same as List.hashCode over the boxed values.
            hash = (hash * 31) + this.array[index];
        }
        return hash;
    }

    public final String toString() {
        int length = this.length;
        if (length == 0) {
            return "[]";
        }
        // The capacity allows about five characters per element; the builder grows if more are
        // needed.
        StringBuilder sb = new StringBuilder(length * 5);
        sb.append('[');
        int[] array = this.array;
        sb.append(array[0]);
        for (int index = 1; index < length; index++) {
            sb.append(", ");
            sb.append(array[index]);
        }
        sb.append(']');
        return sb.toString();
    }
}
