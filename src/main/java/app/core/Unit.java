/*
 * Exposes kotlin.Unit's singleton itself, so identity checks against it hold.
 */
package app.core;

/** kotlin.Unit's one value. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
