package unnamed

import androidx.annotation.Keep

/** The app version the in-app rating prompt was last shown for; stored as JSON. */
@Keep
data class InAppRatingInfo(
    val versionName: String? = null,
)
