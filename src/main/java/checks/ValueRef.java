/*
 * One mutable slot: every holder of the same ValueRef sees each write to element.
 */
package checks;

/**
 * A value shared by reference between a method and the callbacks it starts.
 */
public final class ValueRef {
    public Object element;
}
