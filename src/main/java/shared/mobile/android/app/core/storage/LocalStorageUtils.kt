package shared.mobile.android.app.core.storage

import unnamed.AppLocalStorage
import unnamed.getGuestId

/** Named values of the legacy screens in the app's local storage. */
object LocalStorageUtils {
    fun setSuppressHonorsMeterEnabled(storage: AppLocalStorage, enabled: Boolean) = storage.setBoolean("boolean_suppress_honors_meter", enabled)

    fun isSuppressHonorsMeterEnabled(storage: AppLocalStorage): Boolean = storage.getBoolean("boolean_suppress_honors_meter", false)

    fun setMilestoneBonusMeterEnabled(storage: AppLocalStorage, enabled: Boolean) = storage.setBoolean("boolean_milestone_bonus_meter", enabled)

    fun isMilestoneBonusMeterEnabled(storage: AppLocalStorage): Boolean = storage.getBoolean("boolean_milestone_bonus_meter", false)

    fun setCp5306Enabled(storage: AppLocalStorage, enabled: Boolean) = storage.setBoolean("boolean_cp_5306", enabled)

    fun isCp5306Enabled(storage: AppLocalStorage): Boolean = storage.getBoolean("boolean_cp_5306", false)

    fun guestId(storage: AppLocalStorage): Long = storage.getGuestId()

    /** Whether the home screen has asked once for the device's location. */
    fun isLocationPromptShown(storage: AppLocalStorage): Boolean = storage.getBoolean("boolean_location_prompt_shown", false)

    fun setLocationPromptShown(storage: AppLocalStorage) = storage.setBoolean("boolean_location_prompt_shown", true)
}
