/*
 * Hosts an overlay that shows a tier meter, a message and a detail line over a background image,
 * and moves a tier meter between its own position and the top of the overlay. Callers must call
 * bindViewModels first, because every meter update or reset reads the stored status view model.
 * animateTierToTop computes translationOffset and slides the tier up, then reveals the text and
 * fades the overlay in, which refreshes the meter. animateTierBack reuses that same offset to move
 * the meter back, then fades the overlay out and resets the meter, so it should follow a call to
 * animateTierToTop.
 */
package cn.syvizo.android.hhonors.account.custom.mystatus

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import cn.syvizo.android.hhonors.R
import app.lib.shared.modules.account.ui.mystatus.MyStatusViewModel
import unnamed.AccountMeterOverlayBinding
import app.lib.shared.modules.core.screen.AccountScreenContract
import app.lib.shared.modules.core.image.BackgroundImageHelper
import cn.syvizo.android.hhonors.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.model.Tier
import io.embrace.android.embracesdk.ViewSwazzledHooks
import org.json.JSONArray

class MeterOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener, AccountScreenContract {

  private lateinit var mBinding: AccountMeterOverlayBinding
  /**
   * Assigned only in bindViewModels; resetMeter or updateMeter before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mMyStatusViewModel: MyStatusViewModel

  private lateinit var tierMeter: TierMeterView
  private lateinit var meterMarkers: MeterMarkersView

  /**
   * Written by animateTierToTop and read by animateTierBack, so the return move uses the distance
   * of the last upward move.
   */
  private var translationOffset: Float = 0F

  init {
    inflateBinding(context)
  }

  private fun handleClick(view: View) {
  }

  fun currentClickGuardKey(): Long = clickGuardKey

  private fun fadeIn() {
    // Runs for 100 ms; the overlay becomes VISIBLE and the meter is refreshed only when this
    // animation ends.
    val fade = ObjectAnimator.ofFloat(this, "alpha", 0F, 1F)
    fade.duration = 100
    fade.interpolator = DecelerateInterpolator()
    fade.addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) {
        updateMeter()
        visibility = View.VISIBLE
      }

      override fun onAnimationRepeat(animation: Animator) {}
      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationStart(animation: Animator) {
      }
    })
    fade.start()
  }

  private fun fadeOut() {
    val fade = ObjectAnimator.ofFloat(this, "alpha", 1F, 0F)
    fade.duration = 100
    fade.interpolator = DecelerateInterpolator()
    fade.addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) {
        // Resetting after the fade means the meter does not visibly jump back while the overlay is
        // still showing.
        resetMeter()
        visibility = View.GONE
      }

      override fun onAnimationRepeat(animation: Animator) {}
      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationStart(animation: Animator) {
      }
    })
    fade.start()
  }

  private fun inflateBinding(context: Context) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Attaching to this makes the inflated layout a child of the FrameLayout, so no separate
    // addView call is needed.
    mBinding = AccountMeterOverlayBinding.inflate(inflater, this, true)
    // Runs from init, so the child references exist before any public method can be called.
    bindViews()
  }

  private fun bindViews() {
    tierMeter = mBinding.tierMeter
    meterMarkers = mBinding.meterMarkersOverlay
  }

  private fun setInfoOverlayText(text: String?) {
    // A null text keeps the message that is already shown instead of clearing it.
    if (text == null) return
    mBinding.message.text = text
  }

  fun onTierSelected(tier: Tier) {
  }

  override fun onClick(view: View) {
    // The click is reported to Embrace only while the guard key is unchanged
    if (currentClickGuardKey() != clickGuardKey) {
      handleClick(view)
      return
    }
    ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
    handleClick(view)
  }

  fun bindViewModels(
    owner: LifecycleOwner,
    screenViewModel: AccountScreenViewModel,
    myStatusViewModel: MyStatusViewModel,
    milestonesJson: JSONArray?
  ) {
    // Kept so that updateMeter and resetMeter can reach the meter layout parameter later.
    this.mMyStatusViewModel = myStatusViewModel
    mBinding.setScreenViewModel(screenViewModel)
    mBinding.setMyStatusViewModel(myStatusViewModel)
    mBinding.meterMarkersOverlay.bind(owner, screenViewModel, myStatusViewModel)
    mBinding.tierMeter.bind(
      owner,
      screenViewModel,
      myStatusViewModel,
      milestonesJson,
    )
    // Set last so that LiveData-backed binding expressions start observing once all the view
    // models are in place.
    mBinding.setLifecycleOwner(owner)
  }

  fun resetMeter() {
    // Does nothing while the LiveData holds no layout parameter yet.
    mMyStatusViewModel.meterLayoutParameter.value?.let { meterLayoutParameter ->
      meterLayoutParameter.reset()
    }
  }

  fun fadeInView() {
    // The view becomes visible when the 500 ms fade starts so the fade-in can be seen, while
    // fadeOutView hides it only after the fade ends.
    animate().alpha(1F).setDuration(500L).withStartAction {
      visibility = View.VISIBLE
    }
  }

  fun fadeOutView() {
    animate().alpha(0F).setDuration(500L).withEndAction {
      visibility = View.GONE
    }
  }

  fun updateMeter() {
    // Pushes the meter data, the selected tier, the current tier and the tier progress into the
    // layout parameter, but only if one is present.
    mMyStatusViewModel.meterLayoutParameter.value?.let {
      it.update(
        mMyStatusViewModel.meterData,
        mMyStatusViewModel.selectedTier.value,
        mMyStatusViewModel.currentTier,
        mMyStatusViewModel.tierProgress,
      )
    }
    // The background is left unchanged when the helper returns no bitmap.
    BackgroundImageHelper.getBackgroundBitmap(context)?.let {
      mBinding.bg.background = BitmapDrawable(resources, it)
    }
  }

  fun setOverlayVisible(visible: Boolean) {
  }

  fun animateTierToTop(
    tier: TierMeterView,
    marker: InfoMarkerView,
    orgTranslationY: Int,
    background: View?
  ) {
    // For example, with a tier offset of 200 px, an overlay offset of 50 px and orgTranslationY
    // 30, the offset is 120 and the tier moves to translationY -120.
    translationOffset =
      context.resources.getDimension(R.dimen.tier_meter_top_offset) - context.resources.getDimension(R.dimen.meter_overlay_top_offset) - orgTranslationY
    tier.animate().translationY(translationOffset * -1).setInterpolator(
      AnticipateInterpolator()
    ).setDuration(300)
      .withStartAction {
        // The info marker is hidden and the meter's translation is cleared before the tier starts
        // to move.
        marker.setInfoVisible(false)
        mBinding.meter.translationY = 0f
      }.withEndAction {
        mBinding.message.visibility = View.VISIBLE
        mBinding.detail.visibility = View.VISIBLE
        // The background is applied only if the caller passed a view.
        background?.let {
          BackgroundImageHelper.applyBackground(context, it)
        }
        fadeIn()
      }
  }

  fun animateTierBack(
    tier: TierMeterView,
    marker: InfoMarkerView,
  ) {
    // Moves the meter by the positive offset that animateTierToTop stored, with an overshoot at
    // the end.
    mBinding.meter.animate().translationY(translationOffset).setInterpolator(
      OvershootInterpolator()
    ).setDuration(300)
      .withStartAction {
        mBinding.message.visibility = View.INVISIBLE
        mBinding.detail.visibility = View.INVISIBLE
      }
      .withEndAction {
        // The tier's upward translation is cleared before the overlay fades out and the meter is
        // reset.
        tier.translationY = 0f
        fadeOut()
      }
  }

  companion object {
    @JvmField
    var clickGuardKey: Long = 61773902L
  }
}
