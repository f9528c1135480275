/*
 * Collects Context extensions that show centered custom toasts, control the soft keyboard, measure
 * the screen and system bars, convert units, start settings, browser, dialer and map screens, and
 * style annotated string resources. Each helper reads what it needs from the receiving Context on
 * each call and keeps no state between calls. Helpers build on one another: the dp converter feeds
 * the toast offsets and the status bar fallback, getWindowManager2 backs both screen size
 * properties, and navigateToMap goes through showConfirmDialogIfActivity. The ContextUtils object
 * at the end forwards to these extensions with the context passed as an explicit argument.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity

/**
 * Resolves the string resource, then delegates to showToastText so both share one centered layout.
 */
fun Context.showToastRes(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToastText(getString(messageId), duration)
}

fun Context.showToastText(message: String, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(this)
    // Inflated with a null parent; the layout must contain a TextView with id msg, or the next
    // line fails on a null view.
    val toastView = LayoutInflater.from(this).inflate(R.layout.view_center_toast, null)
    toastView.findViewById<TextView>(R.id.msg).text = message
    toast.apply {
        view = toastView
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen instead of
        // the default bottom position.
        setGravity(Gravity.CENTER, 0, 0)
        this.duration = duration
    }.show()
}

/**
 * Same centered toast as showToastText, plus an icon left of the text; GONE removes the icon from
 * the layout, so the text is not shifted by empty space.
 */
fun Context.showIconLeftToast(@StringRes messageId: Int, iconVisibility: Boolean = false, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(this)
    val toastView = LayoutInflater.from(this).inflate(R.layout.view_center_toast_with_icon_left_2_right, null)
    val icon = toastView.findViewById<ImageView>(R.id.icon)
    val message = toastView.findViewById<TextView>(R.id.msg)
    icon.visibility = if (iconVisibility) View.VISIBLE else View.GONE
    message.text = getString(messageId)
    toast.apply {
        view = toastView
        setGravity(Gravity.CENTER, 0, 0)
        this.duration = duration
    }.show()
}

/**
 * Picks one of two layouts instead of toggling visibility: one has an icon above the text, the
 * other has none, and both must expose the text as msg.
 */
fun Context.showTopBottomToast(@StringRes messageId: Int, iconVisibility: Boolean = false, duration: Int = Toast.LENGTH_SHORT) {
    val toast = Toast(this)
    val toastView = if (iconVisibility) {
        LayoutInflater.from(this).inflate(R.layout.view_center_toast_with_icon_top_2_bottom, null)
            .apply {
                val message = this.findViewById<TextView>(R.id.msg)
                // The qualified this is the Context receiver, because inside apply the plain this
                // is the inflated View.
                message.text = this@showTopBottomToast.getString(messageId)
            }
    } else {
        LayoutInflater.from(this).inflate(R.layout.view_center_toast_no_icon_top_2_bottom, null)
            .apply {
                val message = this.findViewById<TextView>(R.id.msg)
                message.text = this@showTopBottomToast.getString(messageId)
            }
    }
    toast.apply {
        view = toastView
        setGravity(Gravity.CENTER, 0, 0)
        this.duration = duration
    }.show()
}

/**
 * Builds the same kind of icon toast from another layout but returns it unshown, so the caller
 * decides when to call show or cancel.
 */
fun Context.showIconLeftToastNoShow(@StringRes messageId: Int, iconVisibility: Boolean = false, duration: Int = Toast.LENGTH_SHORT): Toast {
    val toast = Toast(this)
    val toastView = LayoutInflater.from(this).inflate(R.layout.view_center_toast_with_icon_left_3_right, null)
    val icon = toastView.findViewById<ImageView>(R.id.icon)
    val message = toastView.findViewById<TextView>(R.id.msg)
    icon.visibility = if (iconVisibility) View.VISIBLE else View.GONE
    message.text = getString(messageId)
    return toast.apply {
        view = toastView
        setGravity(Gravity.CENTER, 0, 0)
        this.duration = duration
    }
}

/**
 * The ride launch runs only after the user confirms; from a context that is not a CoreBaseActivity
 * nothing is launched, and null coordinates are passed on unchanged.
 */
fun Context.navigateToMap(name: String, from: Int, latitude: Double? = null, longitude: Double? = null) {
    showConfirmDialogIfActivity {
        DidiJumpLauncher.instance.openRideService(this, from, name, latitude, longitude)
    }
}

/**
 * ACTION_DIAL opens the dialer prefilled with the number, e.g. 12345 becomes tel:12345, without
 * placing the call.
 */
fun Context.createDialIntent(number: String): Intent {
    return Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$number")
    }
}

// Asks for confirmation before leaving the app; only shown when the context is a CoreBaseActivity
fun Context.showConfirmDialogIfActivity(onPositive: () -> Unit) {
    // The as? cast yields null for any other context, so the dialog call is skipped and onPositive
    // never runs.
    val baseActivity = this as? CoreBaseActivity
    baseActivity?.showCoreDialog { builder ->
        builder.content(baseActivity.getString(R.string.hh_stay_open_app_confirm))
        builder.positiveText(baseActivity.getString(R.string.hh_confirm))
        builder.negativeText(baseActivity.getString(R.string.hh_Cancel))
        builder.onNegative { dialog, _ -> dialog.dismiss() }
        // Only the positive button runs the callback; the negative button just dismisses.
        builder.onPositive { _, _ -> onPositive() }
    }
}

fun Context.showIconToast(
    message: String,
    @DrawableRes iconRes: Int = R.drawable.ic_toast_check_mark,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Inflated through the receiver Context, so its theme styles the view, while the Toast itself
    // is created on applicationContext.
    val viewToast = LayoutIncludeToastSuccessBinding.inflate(LayoutInflater.from(this), null, false)
    viewToast.toastText.text = message
    // Puts the icon at the start side at its intrinsic size, left in left-to-right layouts and
    // right in right-to-left ones.
    viewToast.toastText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    Toast(applicationContext).apply {
        setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        this.duration = duration
        view = viewToast.root
    }.show()
}

fun Context.hideKeyboard(view: View) {
    // Uses the window token of view, so view must be attached to the window whose keyboard should
    // close; flags 0 set no hide condition.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.openSystemSettings() {
    val intent = Intent(Settings.ACTION_SETTINGS)
    ContextCompat.startActivity(this, intent, null)
}

fun Context.showKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not directly made by the user; view should hold focus for
    // the keyboard to open.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.toggleKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED with toggle opens the keyboard when hidden and closes it when shown, without
    // naming a view.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * An Activity answers with its own window manager, any other context with the WINDOW_SERVICE
 * system service.
 */
fun Context.getWindowManager2(): WindowManager {
    return if (this is Activity) {
        windowManager
    } else {
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}

val Context.screenHeight: Int
    get() {
        val windowManager = getWindowManager2()
        val display = windowManager.defaultDisplay
        val size = Point()
        // getSize fills the point with the default display's size in pixels; y is read here, x in
        // screenWidth.
        display.getSize(size)
        return size.y
    }

fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the platform has no such dimension, so the positive check
    // selects the fallback.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        // Fallback of 24dp in pixels, e.g. 72px at density 3, truncated by toInt.
        dpToPx(24f).toInt()
    }
}

fun Context.getNavigationBarHeight(): Int {
    // Same lookup with 0 as fallback; this is the resource size whether or not a bar is shown,
    // which hasNavigationBar checks separately.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

val Context.screenWidth: Int
    get() {
        val windowManager = getWindowManager2()
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

/**
 * Integer division runs before the multiplication: a 2400px screen gives 480 * 3 = 1440, and
 * 2404px also gives 1440.
 */
val Context.approximateSoftKeyBoardHeight: Int
    get() = screenHeight / 5 * 3

/**
 * Multiplies dp by the display density, e.g. 16dp at density 2.5 gives 40px.
 */
fun Context.dpToPx(dp: Float): Float {
    val displayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        displayMetrics
    )
}

fun Context.spToPx(sp: Float): Float {
    // scaledDensity includes the user's font size setting; pxToSp divides by the same factor, so
    // the two invert each other.
    return sp * resources.displayMetrics.scaledDensity
}

fun Context.pxToDp(px: Float): Float {
    // Inverse of dpToPx: 40px at density 2.5 gives 16dp.
    return px / resources.displayMetrics.density
}

fun Context.pxToSp(px: Float): Float {
    return px / resources.displayMetrics.scaledDensity
}

/**
 * Any exception from starting the activity, such as no app handling the URI, is swallowed and
 * reported through cb, whose default does nothing.
 */
fun Context.openUrl(url: String, cb: () -> Unit = {}) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }
    try {
        ContextCompat.startActivity(this, intent, null)
    } catch (e: Exception) {
        cb()
    }
}

fun Context.openAppNotificationSettings() {
    val intent = Intent().also {
        // Action and extra are literal strings; NEW_TASK lets a non-activity context start the
        // screen, and a missing handler is not caught here.
        it.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        it.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    startActivity(intent)
}

fun Context.openAppStore(packageName: String = "cn.syvizo.android.hhonors") {
    // Does nothing when the package is not installed.
    val areInstalled = PackageUtils.isInstalled(this, packageName)
    if (areInstalled) {
        val marketUrl = "https://sj.qq.com/appdetail/$packageName"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(marketUrl)
        }
        // When no app handles the store URL, the catch opens the same URL in the in-app web
        // screen.
        try {
            ContextCompat.startActivity(this, intent, null)
        } catch (e: Exception) {
            WebViewScreenActivity.start(this, title = "示例应用", url = marketUrl)
        }
    }
}

fun Context.openPointsPromotion() {
    // Opens a fixed promotion page inside the app's web screen rather than an external browser.
    WebViewScreenActivity.start(
        context = this,
        title = "积分竞拍",
        url = "https://experiences.example/"
    )
}

fun Context.hasNavigationBar(): Boolean {
    val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    // && binds tighter than ||: true when the platform flag exists and is set, or when the device
    // has neither a permanent menu key nor a back key.
    return resourceId > 0 && resources.getBoolean(resourceId) || !hasMenuKey && !hasBackKey
}

/**
 * Starts a route request on a custom map scheme; ActivityNotFoundException from a missing handler
 * is not caught.
 */
fun Context.openAmapNavigation(name: String, latitude: Double, longitude: Double) {
    val intent = Intent(Intent.ACTION_VIEW).also {
        // The name is encoded for the query string; the coordinates are placed as passed.
        it.data = Uri.parse("androidamap://route?sourceApplication=DemoApp&dlat=$latitude&dlon=$longitude&dname=${Uri.encode(name)}&dev=0&m=0&t=4&showType=1")
    }
    ContextCompat.startActivity(this, intent, null)
}

fun Context.openBaiduNavigation(name: String, city: String, latitude: Double, longitude: Double) {
    val intent = Intent(Intent.ACTION_VIEW).also {
        // Combines the coordinates with the encoded name; coord_type declares them as gcj02,
        // region carries city as given, and src passes this app's package name.
        val destination = "destination=latlng:$latitude,$longitude|name:${Uri.encode(name)}"
        val packageName = packageName
        it.data = Uri.parse(
            "baidumap://map/direction?$destination&mode=driving&region=$city&coord_type=gcj02&src=$packageName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
        )
    }
    ContextCompat.startActivity(this, intent, null)
}

/**
 * Nullable receiver: returns an empty string for a null context, an unknown package or a null
 * versionName.
 */
fun Context?.getAppVersionName(): String {
    if (this == null) {
        return ""
    }
    val packageManager = this.packageManager
    return try {
        packageManager.getPackageInfo(this.packageName, 0)
            .versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}

fun Context.openDeviceInfoSettings() {
    val intent = Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)
    ContextCompat.startActivity(this, intent, null)
}

fun Context.areNotificationsEnabled2(): Boolean {
    return try {
        // Any exception is printed and reported as disabled, so callers get false instead of a
        // crash.
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun Context.getLocationManager(): LocationManager {
    return getSystemService(Context.LOCATION_SERVICE) as LocationManager
}

fun Context.buildSecondaryLinkText(@StringRes stringRes: Int, showUnderline: Boolean = false, onclick: ((String) -> Unit)? = null): SpannableString {
    // buildAnnotatedText with the secondary color as link color.
    return buildAnnotatedText(stringRes, R.color.secondaryColor, showUnderline, onclick)
}

fun Context.isPackageInstalled(targetPackage: String): Boolean {
    val pm = packageManager
    return try {
        // Only the throw matters: NameNotFoundException for an unknown package maps to false.
        pm.getApplicationInfo(targetPackage, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.copyToClipboard(label: String, text: String) {
    // Replaces the current primary clip; label describes the clip and is not part of its text.
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = ClipData.newPlainText(label, text)
    manager.setPrimaryClip(data)
}

//自定义toast
fun Context.showWeatherToast(
    message: String,
    position: String,
    duration: Int = Toast.LENGTH_SHORT
) {
    val toast = Toast(this)
    val toastView = LayoutInflater.from(this).inflate(R.layout.view_weather_toast, null)
    toastView.findViewById<TextView>(R.id.msg).text = message
    toast.apply {
        view = toastView
        // Offset from center by position: top moves 80dp up, center 20dp down, and any other
        // string 165dp down, e.g. 495px at density 3; the comparisons are case-sensitive.
        if (position == "top") {
            setGravity(Gravity.CENTER, 0, dpToPx(-80f).toInt())
        } else if (position == "center") {
            setGravity(Gravity.CENTER, 0, dpToPx(20f).toInt())
        } else {
            setGravity(Gravity.CENTER, 0, dpToPx(165f).toInt())
        }
        this.duration = duration
    }.show()
}

fun Context.showPositionedToast(
    @StringRes messageId: Int,
    position: String,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Resolves the string, then reuses the weather toast layout and its position offsets.
    showWeatherToast(getString(messageId), position, duration)
}

// Applies <annotation> spans of the string: style="bold" and click="<value>"
fun Context.buildAnnotatedText(@StringRes stringRes: Int,
                               @ColorRes linkColor: Int = R.color.secondaryColor,
                               showUnderline: Boolean = false,
                               onclick: ((String) -> Unit)? = null): SpannableString {
    // getText keeps styling, so a resource with markup such as annotation tags arrives as
    // SpannedString; a plain string is returned as an unstyled SpannableString.
    val text = getText(stringRes)
    if (text !is SpannedString) {
        return SpannableString(text)
    }
    // Start and end are read from the original and reused on the copy, which keeps the same
    // characters and offsets.
    val spans = text.getSpans(0, text.length, Annotation::class.java)
    val spannableText = SpannableString(text)
    // Keys other than style and click, and style values other than bold, are skipped; e.g. an
    // annotation with click="terms" makes its text a link that passes terms to onclick.
    spans.forEach { span ->
        when (span.key) {
            "style" -> if (span.value == "bold") {
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            "click" -> spannableText.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The color is resolved on each draw; the underline set by the superclass is
                    // removed unless showUnderline is true.
                    ds.color = ContextCompat.getColor(this@buildAnnotatedText, linkColor)
                    if (!showUnderline) {
                        ds.isUnderlineText = false
                    }
                }

                override fun onClick(widget: View) {
                    // With a null onclick the link is still colored, but clicking does nothing.
                    onclick?.invoke(span.value)
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannableText
}

/** The helpers above for callers that pass the context as an argument, Java callers included. */
object ContextUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float = context.spToPx(sp)

    @JvmStatic
    fun pxToDp(context: Context, px: Float): Float = context.pxToDp(px)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.screenWidth

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.screenHeight

    /** The screen height of [context], 0 without one. */
    @JvmStatic
    fun getDisplayHeight(context: Context?): Int = context?.screenHeight ?: 0

    @JvmStatic
    fun screenWidth(context: Context): Int = context.screenWidth

    @JvmStatic
    fun screenHeight(context: Context): Int = context.screenHeight

    @JvmStatic
    fun dp(context: Context, dp: Float): Float = context.dpToPx(dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = context.dpToPx(dp)

    @JvmStatic
    fun statusBarHeight(context: Context): Int = context.getStatusBarHeight()

    @JvmStatic
    fun navigationBarHeight(context: Context): Int = context.getNavigationBarHeight()

    @JvmStatic
    fun px2dp(context: Context, px: Float): Float = context.pxToDp(px)

    @JvmStatic
    fun callIntent(context: Context, number: String): Intent = context.createDialIntent(number)

    /**
     * Takes the defaults of buildSecondaryLinkText: no underline and no click handler.
     */
    @JvmStatic
    fun buildLinkText(context: Context, @StringRes stringRes: Int): SpannableString = context.buildSecondaryLinkText(stringRes)

    /** Names [view] to accessibility services with [label]. */
    @JvmStatic
    fun setAccessibilityLabel(view: View, label: String) {
        view.contentDescription = label
    }

    /** Starts the installed app [packageName]; nothing happens when it is not installed. */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        // getLaunchIntentForPackage returns null for a package without a launch entry, not
        // installed included, which ends the call; NEW_TASK allows a non-activity context.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the system settings page of this app. */
    @JvmStatic
    fun openSettings(context: Context) {
        // The data URI reads package:<name>, which tells the details screen which app to show.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Hides the keyboard from [view], or from the focused view of an activity context. */
    @JvmStatic
    fun hideSoftInput(context: Context, view: View? = null) {
        // An explicit view wins; otherwise an activity gives its focused view or, with none
        // focused, its decor view; a non-activity context without a view returns without acting.
        val target = view ?: (context as? Activity)?.let { it.currentFocus ?: it.window.decorView } ?: return
        context.hideKeyboard(target)
    }

    @JvmStatic
    fun showToast(context: Context, @StringRes messageId: Int) = context.showToastRes(messageId)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

    @JvmStatic
    fun approximateSoftKeyboardHeight(context: Context): Int = context.approximateSoftKeyBoardHeight

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

    @JvmStatic
    fun createDialIntent(context: Context, number: String): Intent = context.createDialIntent(number)

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) = context.copyToClipboard(label, text)

    /**
     * The nullable context passes through, so a null from Java yields an empty string.
     */
    @JvmStatic
    fun getAppVersionName(context: Context?): String = context.getAppVersionName()

    @JvmStatic
    fun showToastText(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
        context.showToastText(message, duration)

    /**
     * Uses the default check-mark icon and short duration.
     */
    @JvmStatic
    fun showIconToast(context: Context, message: String) = context.showIconToast(message)

    /**
     * Short duration; position follows the offsets of showWeatherToast.
     */
    @JvmStatic
    fun showPositionedToast(context: Context, @StringRes messageId: Int, position: String) =
        context.showPositionedToast(messageId, position)

    @JvmStatic
    fun openPointsPromotion(context: Context) = context.openPointsPromotion()

    @JvmStatic
    fun openAppNotificationSettings(context: Context) = context.openAppNotificationSettings()

    @JvmStatic
    fun areNotificationsEnabled2(context: Context): Boolean = context.areNotificationsEnabled2()

    @JvmStatic
    fun getLocationManager(context: Context): LocationManager = context.getLocationManager()

    /** A height spec that lets a view grow to at most the screen's height. */
    @JvmStatic
    fun heightMeasureSpec(activity: Activity): Int =
        View.MeasureSpec.makeMeasureSpec(activity.screenHeight, View.MeasureSpec.AT_MOST)
}
