/*
 * Holds a single reference of any type, fixed at construction.
 */
package wrapper;

/** Wraps the activity an ad is shown over, as the ad presenter takes it. */
public final class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
