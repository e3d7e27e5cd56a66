package app.ads;

/** Name under which the Shorts injectors read the container's ad manager (provider 19); the value is unused. */
public interface AdsManager {
}
