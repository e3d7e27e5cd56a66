/*
 * The private constructor makes a the only instance, and toString returns kotlin.Unit's text.
 */
package M7;

/** The unit value (Unit.a); callers discard it like kotlin.Unit. */
public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
