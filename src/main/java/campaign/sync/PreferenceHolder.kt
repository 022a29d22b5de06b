/*
 * Holds user preferences, through which InstallDateListener stores a found install date.
 */
package campaign.sync

import prefs.UserPreferences

class PreferenceHolder(val preferences: UserPreferences)
