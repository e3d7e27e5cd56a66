package app.snackbar;

/** What a queued snackbar record points back to: the bar's show and dismiss. */
public interface SnackbarCallback {

    void show();

    /**
     * event is the dismiss reason code passed on by the caller.
     */
    void dismiss(int event);
}
