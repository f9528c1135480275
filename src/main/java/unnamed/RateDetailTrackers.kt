package unnamed

import android.util.Log

/* The rate detail screen's analytics event, written to the log as the locator's other trackers do. */

fun ServiceLocator.AppAnalytics.trackAddOnsChange(ctyhocn: String?) = Log.i("Analytics", "add-ons change $ctyhocn")
