/*
 * Immutable. TrendFeedFlow leaves data null on ERROR and message null on SUCCESS. data is untyped,
 * so readers cast it.
 */
package app.status;

/** One feed request's result: its state, the parsed data on success, the error message on failure. */
public final class LoadResult {
    public final LoadState state;
    public final Object data;
    public final String message;

    public LoadResult(LoadState state, Object data, String message) {
        this.state = state;
        this.data = data;
        this.message = message;
    }
}
