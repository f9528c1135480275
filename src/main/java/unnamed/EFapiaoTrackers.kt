package unnamed

import android.util.Log

/*
 * The e-fapiao preview screen's analytics events, on the [ServiceLocator]'s screen tracker: each
 * event is written to the log, as the locator's other trackers do.
 */

fun ServiceLocator.ScreenTracker.trackFapiaoPreview(ctyhocn: String?) =
    Log.i("Analytics", "state My Stays : List : Past : Fapiao Details : Fapiao Preview $ctyhocn")

fun ServiceLocator.ScreenTracker.trackEfapiaoPreviewGet(ctyhocn: String?) =
    Log.i("Analytics", "action My Stays : List : Past : Fapiao Details : Fapiao Preview > btn_Get Efapiao $ctyhocn")
