package unnamed

import android.content.Context

/** The screen height in pixels, as [screenHeight] gives it. */
fun Context.getScreenHeight(): Int = screenHeight

/** The screen width in pixels, as [screenWidth] gives it. */
fun Context.getScreenWidth(): Int = screenWidth
