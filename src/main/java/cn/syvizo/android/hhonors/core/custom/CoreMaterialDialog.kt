/*
 * Builds MaterialDialog instances with shared colours, typeface, an OK button and no cancel on
 * outside touch, and ties each one to a LifecycleOwner so it is dismissed when that owner is
 * destroyed. DialogBuilder.create applies the defaults first and the caller's block after them,
 * then registers the new dialog as an observer of the owner's lifecycle. createAndShow builds with
 * priority 0, then either shows at once or defers showing until the owner is started.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.PriorityDialog

class CoreMaterialDialog(builder: DialogBuilder, override val priority: Int = 0) :
    MaterialDialog(builder), LifecycleObserver, PriorityDialog {

    /**
     * The activity argument is not used; the dialog simply shows itself.
     */
    override fun showInActivity(activity: CoreBaseActivity) = show()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun autoDismiss() = dismiss()

    class DialogBuilder(context: Context) : MaterialDialog.Builder(context) {

        fun create(
            func: DialogBuilder.() -> Unit,
            owner: LifecycleOwner,
            priority: Int = 0
        ) = CoreMaterialDialog(
            apply {
                typeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
                contentColor(ContextCompat.getColor(context, R.color.hh_black))
                positiveColor(ContextCompat.getColor(context, R.color.text_primary))
                negativeColor(ContextCompat.getColor(context, R.color.hh_error))
                canceledOnTouchOutside(false)
                positiveText(R.string.hh_OK)
                // Runs after the defaults above, so any setting made in the caller's block
                // replaces the matching default.
                func()
            },
            priority
        ).apply { owner.lifecycle.addObserver(this) }


        // Shows at once if the owner has reached leastState; without a state, waits until the owner is started.
        fun createAndShow(
            func: DialogBuilder.() -> Unit,
            owner: LifecycleOwner,
            leastState: Lifecycle.State?
        ) = create(func, owner, 0).apply {
            if (leastState != null) {
                // When the owner is still below leastState, the dialog is returned without being
                // shown.
                if (owner.lifecycle.currentState.isAtLeast(leastState)) show()
            } else {
                // launchWhenStarted suspends until the owner reaches STARTED, so show runs only
                // once the owner is visible.
                owner.lifecycleScope.launchWhenStarted { show() }
            }
        }
    }
}
