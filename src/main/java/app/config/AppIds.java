package app.config;

import app.configkeys.ConfigKey;

/**
 * Keys for the app set ID feature.
 */
public abstract class AppIds {

  public static final ConfigKey APP_SET_ID = new ConfigKey("app_set_id");

  /**
   * Holds every key declared in this class, currently only APP_SET_ID.
   */
  public static final ConfigKey[] ALL_IDS = new ConfigKey[] {APP_SET_ID};
}
