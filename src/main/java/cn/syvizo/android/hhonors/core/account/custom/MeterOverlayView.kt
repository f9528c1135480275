/*
 * Hosts the tier meter and the meter markers in an inflated overlay layout, and shows or hides
 * that overlay around the program-detail transition. Construction inflates the binding and caches
 * its children. bind must then be called to hand in the view models, because the fade-in and
 * fade-out moves read them. moveBeforeFadeIn refreshes the meter layout from the status view model
 * and applies a loaded bitmap background before making the view visible. moveBeforeFadeOut hides
 * the overlay, resets the layout and removes the view from layout.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import n4.AccountNavigator
import org.json.JSONArray
import unnamed.MeterOverlayBinding
import unnamed.Logger2

class MeterOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, Logger2 {

    private lateinit var mAccountTierMeter: TierMeterView
    private lateinit var mAccountMeterMarkers: MeterMarkersView
    private lateinit var mBinding: MeterOverlayBinding
    /**
     * Set only in bind. initializeViews and cleanViews read it, so calling either fade move before
     * bind throws for an uninitialized lateinit property.
     */
    private lateinit var mMyStatusViewModel: MyStatusViewModel

    init {
        init(context)
    }

    private fun cleanViews() {
        mMyStatusViewModel.meterLayoutLive.value?.reset()
    }

    private fun init(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout.
        mBinding = MeterOverlayBinding.inflate(layoutInflater, this, true)
        initializeViewReferences()
    }

    private fun initializeViewReferences() {
        mAccountTierMeter = mBinding.tierMeter
        mAccountMeterMarkers = mBinding.meterMarkers
    }

    private fun initializeViews() {
        // Passes the membership mode, both the live and the plain current tier, and the next tier.
        // Nothing happens while the meter layout LiveData holds no value.
        mMyStatusViewModel.meterLayoutLive.value?.update(
            mMyStatusViewModel.membershipMode,
            mMyStatusViewModel.currentTierLive.value,
            mMyStatusViewModel.currentTier,
            mMyStatusViewModel.nextTier
        )
        // The background is replaced only when a bitmap is returned; otherwise the previous
        // background stays.
        AccountNavigator.loadBitmap(context)?.let {
            val resources = resources
            mBinding.backgroundView.background = BitmapDrawable(resources, it)
        }
    }

    fun bind(owner: LifecycleOwner, screenViewModel: AccountScreenViewModel, myStatusViewModel: MyStatusViewModel, arr: JSONArray?) {
        mMyStatusViewModel = myStatusViewModel

        mBinding.screenViewModel = screenViewModel
        mBinding.myStatusViewModel = myStatusViewModel

        mBinding.meterMarkers.bind(owner, screenViewModel, myStatusViewModel)
        mBinding.tierMeter.bind(owner, screenViewModel, myStatusViewModel, arr)

        // Setting the owner lets the binding's expressions observe LiveData for as long as the
        // owner's lifecycle is active.
        mBinding.lifecycleOwner = owner
    }

    fun fadeInForProgramDetail() {
        visibility = View.VISIBLE
    }

    fun fadeOutForProgramDetail() {
        visibility = View.GONE
    }

    fun moveBeforeFadeIn(tier: TierMeterView, marker: InfoMarkerView, bg: View?) {
        marker.setInfoVisible(false)
        mBinding.overlay.visibility = View.VISIBLE
        if (bg != null) {
            AccountNavigator.applyBackground(context, bg)
        }

        initializeViews()

        visibility = View.VISIBLE
    }

    fun moveBeforeFadeOut(tier: TierMeterView, marker: InfoMarkerView) {
        mBinding.overlay.visibility = View.INVISIBLE
        // Resets the tier meter's vertical offset, so the next fade-in starts from its laid-out
        // position.
        tier.translationY = 0f

        cleanViews()

        visibility = View.GONE
    }

    override fun onClick(view: View) {

    }
}
