/*
 * Card shown as a map info window, which inflates its own layout into itself on first use. bind
 * wires the open-map and copy rows to caller lambdas, and setData fills name, address and icon and
 * routes clicks on the whole card through onClick to an InfoWindowClickListener. Either call
 * triggers the inflation, and onClick does nothing until setData has stored a listener.
 */
package cn.syvizo.android.hhonors.core.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import unnamed.ContextUtils
import unnamed.HotelDetailsMapInfoWindowBinding
import unnamed.InfoWindowClickListener
import unnamed.Logger2
import unnamed.setClickListener
import kotlin.math.abs

class HotelDetailsMapInfoWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Logger2, View.OnClickListener {
    private val mBinding: HotelDetailsMapInfoWindowBinding by lazy {
        HotelDetailsMapInfoWindowBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            // Width is nine tenths of the screen, divided in integers first: 1080px gives 108*9 =
            // 972. The -2 lets the height wrap the content.
            this.root.layoutParams = LayoutParams(ContextUtils.getScreenWidth(context) / 10 * 9, -2)
        }
    }
    private var mListener: InfoWindowClickListener? = null

    private var mStartXCopy = 0f
    private var mStartYCopy = 0f
    private var mStartXOpenApp = 0f
    private var mStartYOpenApp = 0f

    fun bind(
        owner: LifecycleOwner,
        openMap: () -> Unit,
        copy: () -> Unit
    ) {
        this.mBinding.openMapLayout.setClickListener {
            openMap.invoke()
        }
        this.mBinding.copyLayout.setClickListener {
            copy.invoke()
        }

        // Gives the data-binding layout a lifecycle owner so its bound observables follow the
        // screen's lifecycle.
        this.mBinding.lifecycleOwner = owner
    }

    fun setData(name: String, address: String, iconResId: Int, listener: InfoWindowClickListener) {
        this.mBinding.nameText.text = name
        this.mBinding.addressText.text = address
        this.mBinding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
                context, iconResId
            )
        )
        this.mListener = listener

        // Registry region - Event handle
        this.mBinding.root.setClickListener(this)
    }

    /**
     * True only when the movement on both axes is at most CLICK_ACTION_THRESHOLD, so moving 150 on
     * x and 250 on y gives false.
     */
    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = abs(startX - endX)
        val differenceY = abs(startY - endY)
        return !(differenceX > CLICK_ACTION_THRESHOLD) && !(differenceY > CLICK_ACTION_THRESHOLD)
    }

    override fun onClick(v: View?) {
        mListener?.onInfoWindowClick()
    }

    override fun verbose(any: Any?) {
    }

    override fun debug(any: Any?) {
    }

    override fun error2(any: Any?) {
    }

    companion object {
        private const val CLICK_ACTION_THRESHOLD = 200
    }
}
