/*
 * Its one method, a(), returns the component as an untyped Object.
 */
package D7;

/** Implemented by a class that hands out the component that injects it. */
public interface ComponentManager {
    Object a();
}
