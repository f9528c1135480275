package unnamed

import android.content.Context

/** The screen height in pixels, as [screenHeight] gives it. */
fun Context.getScreenHeight(): Int = screenHeight

/** The screen width in pixels, as [screenWidth] gives it. */
fun Context.getScreenWidth(): Int = screenWidth

/** The height of the sign-in screen's video header when it is open: a 16:9 frame across the screen. */
fun Context.expandedHeight(): Int = getScreenWidth() * 9 / 16
