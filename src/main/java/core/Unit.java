package core;

/**
 * The unit value of the compiled lambdas (they declare "Unit unit = Unit.INSTANCE"); callers
 * discard it like kotlin.Unit.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
