/*
 * Shows the skin log list through the Compose skinLogScreen, backed by a MyDKSkinLogViewModel that
 * survives configuration changes. onCreate sets the content with two callbacks, one opening the
 * full view of a tapped CollectionsItem and one finishing. It then watches the view model's
 * loadFailed flag and starts loading. A true flag hands finishing to the base class's
 * runAfterPrompt.
 */
package cn.syvizo.android.hhonors.core.account.mydkskin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.CollectionsItem
import unnamed.AppContainer
import unnamed.skinLogScreen

class MyDKSkinLogActivity : CoreBaseActivity() {

    private val viewModel: MyDKSkinLogViewModel by viewModels()

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, MyDKSkinLogActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            skinLogScreen(viewModel = viewModel, naToDetail = {
                // go to full log screen
                openFullLog(it)
            }, naToBack = {
                // come back to previous screen
                finishOnClose()
            })
        }

        // Runs on every onCreate, so after recreation the observer is added again and
        // loadCollections is called again on the same view model instance.
        observeViewModel()
    }

    /**
     * Observe the load failure flag and start loading the collections
     */
    private fun observeViewModel() {
        viewModel.loadFailed.observe(this) {
            // False values are ignored, so only a reported failure leads to closing.
            if (it) {
                runAfterPrompt {
                    finishOnDismiss()
                }
            }
        }
        viewModel.loadCollections()
    }

    /**
     * open the full log screen for the given item
     */
    private fun openFullLog(item: CollectionsItem) {
        MyDKSkinLogFullActivity.start(this, item)
        // Recorded once per tap, after the full screen has been asked to start.
        AppContainer.ServiceLocatorInstance.getInstance().tracker.onSkinLogItemOpened()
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

}
