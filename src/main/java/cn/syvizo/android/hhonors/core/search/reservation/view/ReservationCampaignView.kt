/*
 * Shows a campaign opt-in row with a checkbox and a booking banner built from the marketing data.
 * The checked state lives in isChecked, a LiveData that callers can observe. initView seeds both
 * isChecked and the checkbox, and a tap on the check layout flips both. The banner stays hidden
 * until the preview image loads, and then the same URL is loaded into the banner image.
 */
package cn.syvizo.android.hhonors.core.search.reservation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import unnamed.ImageLoader
import unnamed.ReservationCampaignBinding

class ReservationCampaignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Observable opt-in state, starting false, kept in step with campaignCheckBox by initView and
     * by the click listener in init.
     */
    val isChecked = MutableLiveData(false)
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child; the init
     * block reads binding, so inflation happens during construction.
     */
    private val binding: ReservationCampaignBinding by lazy {
        ReservationCampaignBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun initView(activity: ReservationFormScreenActivity, marketingActivity: MarketingActivity, isCampaignChecked: Boolean) {
        // postValue delivers the value later on the main thread, while the checkbox below is
        // updated at once.
        isChecked.postValue(isCampaignChecked)
        binding.campaignCheckBox.isChecked = isCampaignChecked
        ImageLoader.loadImage(
            activity,
            marketingActivity.data?.bookingBannerUrl?.asset.orEmpty(),
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.campaignBannerLayout.isVisible = false
                    // Returning true tells Glide the failure is handled, so no error drawable is
                    // applied to the preview target; the banner simply stays hidden.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Show the banner only once the preview image has loaded
                    binding.campaignBannerLayout.isVisible = true
                    // The preview load has succeeded, so the same URL is loaded again into the
                    // full banner image, tied to the activity's Glide lifecycle.
                    Glide.with(activity)
                        .load(marketingActivity.data?.bookingBannerUrl?.asset.orEmpty())
                        .into(binding.campaignBannerImage)
                    // Returning false lets Glide place the drawable into the preview target as
                    // usual.
                    return false
                }
            },
            binding.campaignPreviewImage,
        )
    }

    init {
        binding.campaignCheckLayout.setOnClickListener {
            // Example: with value true, a tap posts false and unchecks the box; a null value skips
            // the toggle entirely.
            isChecked.value?.let {
                isChecked.postValue(!it)
                binding.campaignCheckBox.isChecked = !it
            }
        }
    }
}
