package config;

/** Remote ad switches of the splash screen (their defaults: on). */
public final class RemoteValues {
    public static boolean nativeLanguageEnabled = true;
    public static boolean splashInterEnabled = true;

    private RemoteValues() {
    }
}
