/*
 * Two outcomes; adding a constant before SUCCESS would shift SUCCESS's ordinal.
 */
package app.status;

/** The outcome of a feed request; SUCCESS (ordinal 0) carries the data. */
public enum LoadState {
    SUCCESS,
    ERROR
}
