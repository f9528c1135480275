package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Launcher for DiDi ride booking: opens the DiDi app through a deep link and falls back to the
 * mini-program when the app can't be opened.
 */
class DidiJumpLauncher {

  companion object {
    const val TAG = "DidiJumpHelper"

    // Source identifiers
    const val SOURCE_PRIMARY = 1
    const val SOURCE_SECONDARY = 2
    const val SOURCE_TERTIARY = 3

    // Application channel IDs
    const val appChannelId = "1401600021"
    const val miniAppChannelId = "1100001021"

    // Deep link channel codes
    const val defaultChannelCode = "bz8DWm9"
    const val sourceChannelCode = "g68BaJD"

    // Mini-program channel codes
    const val fallbackChannelCode = "ez8QaA6"
    const val sourceMiniChannelCode = "mzPBWwq"

    @JvmField
    val instance: DidiJumpLauncher = DidiJumpLauncher()
  }

  /**
   * Opens DiDi ride booking service with a destination.
   *
   * The deep link is tried first (with coordinates when both lat/lng are provided); if the DiDi
   * app can't be opened, the mini-program is launched instead.
   *
   * @param context Android context
   * @param source Source identifier (1=source channel, other=default channel)
   * @param destination Destination name/address
   * @param dropoffLat Optional latitude for dropoff location
   * @param dropoffLng Optional longitude for dropoff location
   */
  fun openRideService(
      context: Context,
      source: Int,
      destination: String,
      dropoffLat: Double?,
      dropoffLng: Double?
  ) {
    // Only SOURCE_PRIMARY selects the source codes. Every other value, including SOURCE_SECONDARY
    // and SOURCE_TERTIARY, uses the default deep link and fallback codes.
    val channel = if (source == SOURCE_PRIMARY) sourceChannelCode else defaultChannelCode
    val fallbackChannel = if (source == SOURCE_PRIMARY) sourceMiniChannelCode else fallbackChannelCode

    when {
      // Coordinates are sent only when both are present. A lone latitude or longitude is dropped,
      // and the call is treated like one without coordinates.
      dropoffLat != null && dropoffLng != null -> {
        // Try deep link with coordinates
        val deepLinkSuccess = tryOpenDeepLink(
            context, appChannelId, channel, destination, dropoffLat, dropoffLng
        )
        // The mini-program is tried only when the deep link reports false, so a successful start
        // never opens both.
        if (!deepLinkSuccess) {
          // Fall back to mini-program
          openMiniProgram(context, miniAppChannelId, fallbackChannel, destination, dropoffLat, dropoffLng)
        }
      }
      else -> {
        // Try deep link without coordinates
        val deepLinkSuccess = tryOpenDeepLink(
            context, appChannelId, channel, destination, null, null
        )
        if (!deepLinkSuccess) {
          // Fall back to mini-program
          openMiniProgram(context, miniAppChannelId, fallbackChannel, destination, null, null)
        }
      }
    }
  }

  /**
   * Attempt to open DiDi via deep link
   * @return true if successful, false otherwise
   */
  @SuppressLint("QueryPermissionsNeeded")
  fun tryOpenDeepLink(
      context: Context,
      channelId: String,
      channelCode: String,
      destination: String,
      dropoffLat: Double?,
      dropoffLng: Double?
  ): Boolean {
    return try {
      // Encoding keeps spaces, '&' or '=' in the destination from splitting the query. Coordinates
      // are appended with Double.toString, so 31.2 becomes "31.2".
      val encodedName = Uri.encode(destination)
      val deepLink = if (dropoffLat != null && dropoffLng != null) {
        // Deep link with coordinates
        "OneTravel://dache_anycar/sendorder?dtype=2&maptype=0&default_page=home" +
            "&channel=$channelId&dchn=$channelCode&q=$encodedName&dlat=$dropoffLat&dlng=$dropoffLng"
      } else {
        // Deep link without coordinates
        "OneTravel://dache_anycar/sendorder?dtype=2&maptype=0&default_page=home" +
            "&channel=$channelId&dchn=$channelCode&q=$encodedName"
      }

      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(deepLink)
      // FLAG_ACTIVITY_NEW_TASK is needed because the context may be an application context rather
      // than an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

      // Check if DiDi app is installed
      if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
        true
      } else {
        false
      }
    } catch (e: Exception) {
      // Any failure, such as startActivity throwing after a successful resolve, reports false so
      // the caller falls back to the mini-program.
      false
    }
  }

  /**
   * Open DiDi via mini-program
   */
  fun openMiniProgram(
      context: Context,
      appId: String,
      channelCode: String,
      destination: String,
      dropoffLat: Double?,
      dropoffLng: Double?
  ) {
    try {
      val encodedName = Uri.encode(destination)
      val path = if (dropoffLat != null && dropoffLng != null) {
        "pages/index/index?topage=sug" +
            "&channel=$appId&dchn=$channelCode&q=$encodedName&dlat=$dropoffLat&dlng=$dropoffLng"
      } else {
        "pages/index/index?topage=sug" +
            "&channel=$appId&dchn=$channelCode&q=$encodedName"
      }

      WeChatHelper.getInstance().launchMiniProgram(path)
    } catch (e: Exception) {
      // Launch failures are ignored
    }
  }
}
