/*
 * Adapts an untyped comparator to any element type by passing both arguments straight through;
 * kind is stored and not read in compare.
 */
package app.adapters

/** A comparator handed on to the wrapped one (kind tells which sort uses it). */
class ComparatorAdapter<T>(private val kind: Int, private val comparator: Comparator<Any?>) : Comparator<T> {
    constructor(comparator: Comparator<Any?>) : this(0, comparator)

    override fun compare(a: T, b: T): Int = comparator.compare(a, b)
}
