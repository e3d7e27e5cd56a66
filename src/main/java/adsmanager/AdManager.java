package adsmanager;

/**
 * The container's ad manager (provider 19). The injectors read it under several names and
 * discard it; it holds no state of its own.
 */
public class AdManager implements adsconfig.AdsConfig, app.ads.AdsManager {
}
