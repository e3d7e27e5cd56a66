package config;

/** Remote ad switches of the home and direct message screens (their defaults: on). */
public final class AdSettings {
    public static boolean mainBannerEnabled = true;
    public static boolean appOpenEnabled = true;
    public static boolean bannerFlag = true;

    private AdSettings() {
    }
}
