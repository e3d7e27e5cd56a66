package adsconfig;

/** Name under which the injectors read the container's ad manager (provider 19); the value is unused. */
public interface AdsConfig {
}
