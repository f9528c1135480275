/*
 * Returns one safe inset of a DisplayCutout per call, read unchanged from the platform property;
 * the object requires Android P, so callers must check the SDK level first.
 */
package unnamed

import android.os.Build
import android.view.DisplayCutout
import androidx.annotation.RequiresApi

/**
 * Reads the safe insets of a [DisplayCutout].
 */
@RequiresApi(Build.VERSION_CODES.P)
internal object CutoutInsets {

    fun bottomInset(cutout: DisplayCutout): Int {
       return cutout.safeInsetBottom
    }

    fun leftInset(cutout: DisplayCutout): Int {
        return cutout.safeInsetLeft
    }

    fun rightInset(cutout: DisplayCutout): Int {
        return cutout.safeInsetRight
    }

    fun topInset(cutout: DisplayCutout): Int {
        return cutout.safeInsetTop
    }
}
