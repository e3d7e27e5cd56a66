/*
 * Holds one static switch, false by default, so the prompt shows until something sets the switch
 * to true.
 */
package app.status;

/** App-wide switches: skipBackPrompt leaves the player without the rating prompt. */
public final class AppConstants {
    public static boolean skipBackPrompt = false;

    private AppConstants() {
    }
}
