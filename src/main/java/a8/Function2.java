/*
 * A plain single-method interface; it does not extend Kotlin's Function2.
 */
package a8;

/**
 * The compiled two-argument invoke (h) of the suspend lambdas; run as suspend blocks they go
 * through S7.SuspendLambda's invoke.
 */
public interface Function2 {
    Object h(Object first, Object second);
}
