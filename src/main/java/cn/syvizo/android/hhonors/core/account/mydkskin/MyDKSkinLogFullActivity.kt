/*
 * Shows one CollectionsItem's art full screen and lets the user save it. The item travels as a
 * Parcelable extra under EXTRA_KEY, written by start and read lazily by getItemExtra the first
 * time the composition reads it. SkinLogFullScreen gets the image URL, the view model's
 * savingState and three callbacks: prompt then finish, save then prompt then finish, and finish at
 * once.
 */
package cn.syvizo.android.hhonors.core.account.mydkskin

import androidx.compose.ui.Modifier
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.CollectionsItem
import unnamed.SkinLogFullScreen

class MyDKSkinLogFullActivity : CoreBaseActivity() {

    // item passed in the launching intent
    private val item: CollectionsItem? by lazy { getItemExtra() }
    /**
     * Scoped to this activity, so it is a different instance from the list screen's view model.
     */
    private val viewModel: MyDKSkinLogViewModel by viewModels()

    companion object Launcher {

        const val EXTRA_KEY = "DK_SKIN_LOG"

        fun start(context: Context, dkeySkin: CollectionsItem) {
            context.startActivity(
                Intent(context, MyDKSkinLogFullActivity::class.java).putExtra(
                    EXTRA_KEY, dkeySkin
                )
            )
        }

    }

    /**
     * get data from previous screen
     */
    private fun getItemExtra(): CollectionsItem? {
        // Yields null when the intent has no extras or the key is absent; the lazy item then stays
        // null because it is computed once.
        intent?.let {intent ->
            intent.extras?.let { bundle ->
                return bundle.getParcelable(EXTRA_KEY)
            }
        }
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Calling toString on the nullable chain turns a missing item, art or URL into the
            // text "null".
            SkinLogFullScreen(Modifier, item?.art?.imageUrl.toString(),viewModel.savingState, {
                exitWithConfirm()

            }, {
                loadItemAndShow()
            }, {
                finishOnClose()
            })

        }
    }

    /**
     * run the base activity's prompt, then finish
     */
    private fun exitWithConfirm() {
        runAfterPrompt {
            finishOnBack()
        }
    }

    /**
     * save the skin image of the item, then close the screen
     */
    private fun loadItemAndShow() {
        // item may be null here, and the exit path runs only when saveSkinImage invokes the
        // trailing lambda.
        viewModel.saveSkinImage(this,item) {
            exitAfterConfirm()
        }
    }

    /**
     * run the base activity's prompt, then finish
     */
    private fun exitAfterConfirm() {
        runAfterPrompt {
            finishOnNav()
        }
    }


    private fun finishOnBack() {
        this.finish()
    }

    private fun finishOnClose() {
        this.finish()
    }

    private fun finishOnNav() {
        this.finish()
    }

    private fun finishOnDismiss() {
        this.finish()
    }

    private fun finishOnSave() {
        this.finish()
    }

    private fun finishOnCancel() {
        this.finish()
    }

}
