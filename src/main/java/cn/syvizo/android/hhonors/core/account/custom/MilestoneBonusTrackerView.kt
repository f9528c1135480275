/*
 * Shows progress toward a nights milestone: a label with the nights stayed, a progress bar sized
 * between layout markers, and a count of nights still needed for the next tier. bind attaches the
 * view model and lifecycle owner to the binding. After a 300 ms coroutine delay it fills in the
 * progress and then the nights-to-next text. The bar width is computed from marker positions in a
 * posted block. The nights-to-next text is refreshed whenever the tier LiveData changes.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.orZero
import unnamed.MilestoneBonusTrackerBinding
import unnamed.Logger2

class MilestoneBonusTrackerView : ConstraintLayout, Logger2 {

    companion object {
        const val SPECIAL_TIER = 60
    }

    lateinit var myViewModelBinding: MilestoneBonusTrackerBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        myViewModelBinding = MilestoneBonusTrackerBinding.inflate(layoutInflater, this, true)
    }

    private fun initChosen(viewModel: MyStatusViewModel?) {
        viewModel?.apply {
            selectedTierLive.value?.apply {
                selectTier(this)
            }

            // Relies on bind having already set the binding's lifecycle owner; bind launches this
            // work only when an owner exists.
            tierLive.observe(myViewModelBinding.lifecycleOwner!!) { tiers ->
                if (tiers != null) {
                    // Example: a tier needing 40 nights with 25 stayed gives 15. With 45 stayed
                    // the result is negative, and the text shows 0.
                    val nightsToNext = orZero(tierLive.value?.nights) - orZero(viewModel.nightsLive.value)

                    val nightsLabel = nightsLabelLive.value ?: ""

                    myViewModelBinding.nightsToNext.text = when {
                        nightsToNext < 0 -> {
                            Html.fromHtml(
                                context.getString(R.string.account_milestone_bonus_tracker_nights_to_next, "0", nightsLabel)
                            )
                        }

                        else -> {
                            Html.fromHtml(
                                context.getString(R.string.account_milestone_bonus_tracker_nights_to_next, "$nightsToNext", nightsLabel)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initProgress(viewModel: MyStatusViewModel?) {
        viewModel?.apply {
            val nights = orZero(nightsLive.value)

            myViewModelBinding.progressText.text = Html.fromHtml(
                context.getString(R.string.account_milestone_bonus_tracker_nights_1, "$nights")
            )

            // The width is computed in a block posted 16 ms later, so the marker edges are read
            // when that block runs rather than during this call.
            myViewModelBinding.progressText.postDelayed({
                val layoutParams = myViewModelBinding.progressBar.layoutParams
                val maxNights = orZero(milestoneLive.value?.tiers?.firstOrNull()?.nights)
                layoutParams.width = when {
                    // Below the first milestone tier, the bar scales across the whole start-to-end
                    // span. For example, a 300 px span with 20 of 60 nights gives 100 px. A
                    // maxNights of 0 never reaches this division.
                    nights < maxNights -> {
                        (myViewModelBinding.endMarker.left - myViewModelBinding.startMarker.left) * nights / maxNights
                    }

                    else -> {
                        // At or past that tier, the bar covers start-to-mid fully and fills
                        // mid-to-end by progress from the start nights to the selected tier's
                        // nights. Example: start 0, mid right 200, end 300, positions 60 and 100,
                        // and 80 nights give 100*20/40+200 = 250.
                        val lengthFrom0 = myViewModelBinding.endMarker.left - myViewModelBinding.midMarker.right
                        val lengthFrom70 = myViewModelBinding.midMarker.right - myViewModelBinding.startMarker.left

                        val position0 = orZero(startNightsLive.value)
                        val position1 = orZero(selectedTierLive.value?.nights)
                        // Equal positions would divide by zero, so the width is set to 0 instead.
                        if (position0 == position1) {
                            0
                        } else {
                            lengthFrom0 * (nights - position0) / (position1 - position0) + lengthFrom70
                        }
                    }
                }

                myViewModelBinding.progressBar.layoutParams = layoutParams
            }, 16)
        }
    }

    fun bind(owner: LifecycleOwner?, j: MyStatusViewModel?) {
        myViewModelBinding.viewModel = j
        myViewModelBinding.lifecycleOwner = owner

        owner?.lifecycleScope?.let {
            it.launch {
                // Progress is filled before the tier observer is registered. Both run on the
                // lifecycle scope's main dispatcher, and the job is cancelled if the owner is
                // destroyed during the delay.
                delay(300)
                initProgress(j)
                initChosen(j)
            }
        }
    }
}
