/*
 * ENABLED is a compile-time constant, so Java code that reads it has the value 2 built in when it
 * is compiled.
 */
package app.config;

/** The interstitial action counter's threshold: at this count a saved status shows an interstitial. */
public final class AdMode {
    public static final int ENABLED = 2;

    private AdMode() {
    }
}
