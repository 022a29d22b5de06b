/*
 * Holds user preferences, and InstallInfoWriter hands it to VersionCallback.
 */
package campaign.sync

import config.AppConfig
import prefs.UserPreferences

class VersionStore(
    val preferences: UserPreferences,
    config: AppConfig,
)
