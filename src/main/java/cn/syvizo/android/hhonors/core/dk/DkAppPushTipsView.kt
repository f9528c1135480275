/*
 * Shows a banner with a push switch and a close button. The banner is visible only while the
 * locally stored app-push flag is off. Toggling the switch saves the new flag, refreshes the push
 * subscription manager and reloads the push registry, then hides the banner a moment later. The
 * close button hides it at once. Visibility is decided once, when the view is built.
 */
package cn.syvizo.android.hhonors.core.dk

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.PrefsHolder
import unnamed.PushSubscriptionManager
import unnamed.ServiceLocatorInstance
import unnamed.isEnableAppPush
import unnamed.setEnableAppPush
import unnamed.pushRegistry

@StabilityInferred(parameters = 0)
class DkAppPushTipsView : FrameLayout {

    private lateinit var pushSwitch: SwitchCompat
    private lateinit var close: View

    /**
     * Initialized before the constructor bodies run, so initView can already read it.
     */
    val appLocalStorage = PrefsHolder.appLocalStorage()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here, so the layout is inflated and wired only once per
     * instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dk_app_push_tips_view, this)

        pushSwitch = findViewById(R.id.pushSwitch)
        close = findViewById(R.id.close)

        pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onPushSwitchChanged(buttonView, isChecked)
        }

        close.setOnClickListener {
            onCloseClick(it)
        }

        // The flag is checked only here, so a later change to it elsewhere does not show or hide a
        // view that is already built.
        if (appLocalStorage.isEnableAppPush()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }

    private fun onPushSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Turning the switch off also hides the banner, so either direction of the toggle ends
        // with the banner gone.
        appLocalStorage.setEnableAppPush(isChecked)
        PushSubscriptionManager.refresh()
        val delayMillis = 150L
        // Hiding is posted 150 ms later on the switch's queue, while the registry reload below
        // runs right away.
        pushSwitch.postDelayed({
            hidePushTips()
        }, delayMillis)
        ServiceLocatorInstance.getInstance().pushRegistry.reload()
    }

    private fun onCloseClick(v: View) {
        hidePushTips()
    }

    private fun hidePushTips() {
        visibility = View.GONE
    }
}
