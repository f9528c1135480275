package unnamed

import android.content.Context

/**
 * Books a DiDi ride to the place called [name]: opens the DiDi app through its deep link, or the
 * DiDi mini-program when the app can't be opened. No coordinates are sent, so DiDi looks the
 * destination up by its name.
 */
fun Context.openDidiRide(name: String) {
    DidiJumpLauncher.instance.openRideService(this, DidiJumpLauncher.SOURCE_SECONDARY, name, null, null)
}
