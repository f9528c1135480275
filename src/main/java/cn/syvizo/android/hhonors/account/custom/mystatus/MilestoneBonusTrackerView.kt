/*
 * Shows a milestone bonus progress bar by setting the width of a foreground bar from the positions
 * of marker views in the inflated layout and from counts in MyStatusViewModel. bindViewModel binds
 * the view model and lifecycle owner, then waits 300 ms in the owner's lifecycle scope before
 * sizing the bar, because view positions are only known after layout. After sizing the bar, it
 * passes the current milestone back to the view model. setViewModel only rebinds the data-binding
 * variable and does not resize the bar.
 */
package cn.syvizo.android.hhonors.account.custom.mystatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lib.shared.modules.account.ui.mystatus.MyStatusViewModel
import unnamed.AccountMilestoneBonusBinding
import app.lib.shared.modules.core.screen.AccountScreenContract
import app.lib.shared.modules.core.util.orDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MilestoneBonusTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AccountScreenContract {

    lateinit var myViewModelBinding: AccountMilestoneBonusBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflated layout is attached to this view, and the binding is assigned in init so it
        // exists before any binding call.
        myViewModelBinding = AccountMilestoneBonusBinding.inflate(inflater, this, true)
    }

    private fun applyMilestone(myStatusViewModel: MyStatusViewModel?) {
        // Acts only when both the view model and its current milestone value are present.
        myStatusViewModel?.let {
            myStatusViewModel.currentMilestone.value?.let {
                myStatusViewModel.updateMilestone(it)
            }
        }
    }

    private fun updateProgress(myStatusViewModel: MyStatusViewModel?) {
        myStatusViewModel?.let {
            with(myViewModelBinding) {
                val foreground = progress2
                val params = foreground.layoutParams
                val overallProgressCount = myStatusViewModel.overallProgressCount.value.orDefault()
                val progressState = myStatusViewModel.milestoneProgress.value
                // The first milestone in the progress state is treated as the next target.
                val nextMilestone = progressState?.milestones?.firstOrNull()
                val milestoneBonusQualifyCountList = nextMilestone?.qualifyCount.orDefault()

                // Below the target, the bar grows in proportion across the whole track, for
                // example 3 of 10 over 400 px gives 120 px; the division is an integer division,
                // so the result is truncated.
                params.width = if (overallProgressCount < milestoneBonusQualifyCountList) {
                    val parentMaxWidth = next1.left - progress.left
                    overallProgressCount * parentMaxWidth / milestoneBonusQualifyCountList
                } else {
                    // At or past the target, the bar starts at the current marker and fills part
                    // of the gap to the next marker.
                    val initialWidth = current.right - progress.left
                    val maxWidth = next1.left - current.right
                    val previousMilestoneQualifyCount =
                        myStatusViewModel.previousQualifyCount.value.orDefault()
                    val currentQualifyCount =
                        myStatusViewModel.currentMilestone.value?.qualifyCount.orDefault()
                    // Equal counts give width 0, which also avoids dividing by zero below.
                    if (previousMilestoneQualifyCount == currentQualifyCount) {
                        0
                    } else {
                        val currentQualifyProgress =
                            overallProgressCount - previousMilestoneQualifyCount
                        val previousMilestoneQualify =
                            currentQualifyCount - previousMilestoneQualifyCount
                        // For example, an initial width of 200, a gap of 300, a previous count of
                        // 10, a current count of 20 and an overall count of 15 give 200 + 5*300/10
                        // = 350.
                        initialWidth + (currentQualifyProgress * maxWidth / previousMilestoneQualify)
                    }
                }
                // Assigning the params back applies the new width to the view.
                foreground.layoutParams = params
            }
        }
    }

    fun bindViewModel(lifecycleOwner: LifecycleOwner?, myStatusViewModel: MyStatusViewModel?) {
        myViewModelBinding.setViewModel(myStatusViewModel)
        myViewModelBinding.setLifecycleOwner(lifecycleOwner)
        // With a null owner nothing is launched, so the bar is never sized; the job is cancelled
        // when the owner is destroyed.
        lifecycleOwner?.lifecycleScope?.launch {
            // Let the layout settle before reading view positions
            delay(300)
            updateProgress(myStatusViewModel)
            // The milestone is applied only after the bar has been sized.
            applyMilestone(myStatusViewModel)
        }
    }

    fun setViewModel(myStatusViewModel: MyStatusViewModel?) {
        myViewModelBinding.setViewModel(myStatusViewModel)
    }


    companion object {
        const val DEFAULT_LIMIT = 60
    }
}
