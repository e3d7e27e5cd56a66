/*
 * Reads and writes the app's settings in one private SharedPreferences file: the package name plus
 * "_preferences", which is also the file behind PreferenceManager's default preferences. Every
 * getter reads the file afresh. Every setter writes through its own editor with apply(), so a read
 * right after a set already sees the new value while the disk write happens later. Several methods
 * are other names for the same read or write. The two counters are built on saveInt and the
 * matching getter, and only the download prompt flag lives in a static field instead of the file.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences wrapper. The screens reach it under several names
 * (app.prefs.AppPreferences, app.prefs.PrefRepository, app.settings.SettingsRepository,
 * prefs.PrefRepository, prefs.PrefHelper,
 * prefs.AppPreference, prefs.AppPreferences); each of those is a subclass in one chain ending at
 * prefs.AppPreferences, the class the container builds, so its one instance is every name.
 * prefs, sharedPreferences and preferences are the same SharedPreferences.
 */
public class AppPreferences {
    public static final String KEY_PREMIUM = "isPremium";
    public static final String KEY_BUSINESS = "KEY_ISBUSINESS_WA";
    public static final String KEY_NOTIFICATIONS = "isNewStatusNotificationAlert";
    public static final String KEY_RATED = "isRated";
    public static final String KEY_APP_LAUNCHED = "isAppLaunched";
    /** The interstitial counter of saves and deletes; set back to 0 when its ad was shown. */
    public static final String KEY_ACTION_COUNT = "KEY_INTER_DOWNLOAD_ITEM";
    public static final String KEY_BACK_COUNT = "KEY_BACK_PRESS_COUNT";

    /** Whether a download asks for the ad prompt first; cleared once that ad was shown. */
    public static boolean shouldShowDownloadPrompt;

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.sharedPreferences = prefs;
        this.preferences = prefs;
    }

    /** Loads the file now, so the first read on the main thread does not wait for the disk. */
    public final void initialize() {
        prefs.getAll();
    }

    public final void persist() {
        prefs.edit().commit();
    }

    public final boolean isPremium() {
        return prefs.getBoolean(KEY_PREMIUM, false);
    }

    public final void setPremium(boolean premium) {
        prefs.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    /**
     * Same stored flag as isPremium under another name, as is isActive below.
     */
    public final boolean isPurchased() {
        return isPremium();
    }

    public final boolean isActive() {
        return isPremium();
    }

    public final boolean isBusinessSelected() {
        return prefs.getBoolean(KEY_BUSINESS, false);
    }

    public final boolean isBusinessMode() {
        return isBusinessSelected();
    }

    public final boolean isBusinessApp() {
        return isBusinessSelected();
    }

    public final boolean notificationsEnabled() {
        return prefs.getBoolean(KEY_NOTIFICATIONS, false);
    }

    public final boolean isEnabled() {
        return notificationsEnabled();
    }

    public final boolean isNotificationEnabled() {
        return notificationsEnabled();
    }

    public final void saveNotificationsEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply();
    }

    public final boolean isRated() {
        return prefs.getBoolean(KEY_RATED, false);
    }

    /** Called on each rating change: from then on the app counts as rated. */
    public final void refresh() {
        prefs.edit().putBoolean(KEY_RATED, true).apply();
    }

    public final void setAppLaunched(boolean launched) {
        prefs.edit().putBoolean(KEY_APP_LAUNCHED, launched).apply();
    }

    /**
     * The value comes before the key, the reverse of SharedPreferences.putInt; setIntValue keeps
     * the same order.
     */
    public final void saveInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public final void setIntValue(int value, String key) {
        saveInt(value, key);
    }

    /**
     * Writes only the static field shared by all instances and saves nothing to the file, so the
     * flag starts false again in a new process.
     */
    public final void setFlag(boolean flag) {
        shouldShowDownloadPrompt = flag;
    }

    /** A saved status is recorded under its file name; the value is the saved name. */
    public final void markDownloaded(String fileName) {
        prefs.edit().putString(fileName, fileName).apply();
    }

    public final void addDownloadedItem(String fileName) {
        markDownloaded(fileName);
    }

    public final void setSavedPath(String fileName) {
        markDownloaded(fileName);
    }

    /**
     * Removes any key. Given the same file name, it undoes markDownloaded; given one of the
     * constants above, it clears that flag or counter.
     */
    public final void removeSaved(String key) {
        prefs.edit().remove(key).apply();
    }

    public final void removeSavedName(String fileName) {
        removeSaved(fileName);
    }

    /**
     * Reads the current count and writes it plus one, so a count of 2 becomes 3. apply() updates
     * the in-memory values at once, so a second call right after gives 4.
     */
    public final void incrementActionCount() {
        saveInt(getAdMode() + 1, KEY_ACTION_COUNT);
    }

    /**
     * Sets the interstitial counter to 0 whatever its value; the back counter is left as it is.
     */
    public final void reset() {
        saveInt(0, KEY_ACTION_COUNT);
    }

    /**
     * Same read-then-write as incrementActionCount, but on KEY_BACK_COUNT; nothing in this class
     * sets that counter back.
     */
    public final void registerBackPress() {
        saveInt(getBackAdMode() + 1, KEY_BACK_COUNT);
    }

    /** The interstitial counter that the screens compare with their threshold. */
    public final int getAdMode() {
        return prefs.getInt(KEY_ACTION_COUNT, 0);
    }

    public final int getMode() {
        return getAdMode();
    }

    public final int getLayoutMode() {
        return getAdMode();
    }

    /** The plan a purchase gave, stored under "planType"; null while the app is unpaid. */
    public final app.billing.PlanType getPlanType() {
        // A missing key gives null without calling valueOf; a stored string is passed to valueOf
        // exactly as it was saved.
        String plan = prefs.getString("planType", null);
        return plan == null ? null : app.billing.PlanType.valueOf(plan);
    }

    public final int getBackAdMode() {
        return prefs.getInt(KEY_BACK_COUNT, 0);
    }
}
