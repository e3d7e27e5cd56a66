/*
 * Static forwarder so ad code reports errors through one call, passing the message and error on
 * unchanged.
 */
package app.adlog;

/** Error log of the ad views: logging.AdLogger. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        logging.AdLogger.error(message, error);
    }
}
