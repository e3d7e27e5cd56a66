/*
 * Supplies a Settings object to callers through a single getter.
 */
package app.config;

import app.settings.Settings;

public interface SettingsProvider {
    Settings getSettings();
}
