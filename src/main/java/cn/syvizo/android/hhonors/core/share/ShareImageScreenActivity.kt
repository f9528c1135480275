/*
 * Shows a hotel's details and, when asked to share, renders a share card image and passes it to
 * WeChatHelper. The details arrive as string extras built by createIntent; onCreate copies them
 * into the view model and registers itself as that model's Navigator. The model's shareImage leads
 * to loadHotelImage, which loads the hotel picture with a placeholder and passes it to
 * renderShareImage. That method fills a detached card layout, sizes it to the screen and draws it
 * onto a white bitmap. It closes the screen if the share call succeeds and shows an error dialog
 * if it fails.
 */
package cn.syvizo.android.hhonors.core.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.ActivityShareImageScreenBinding
import unnamed.BitmapUtils
import unnamed.ContextUtils
import unnamed.HtmlFormatter
import unnamed.ShareImageContentBinding
import unnamed.WeChatHelper

/*
  分享Activity
 */
class ShareImageScreenActivity : CoreBaseActivity(), ShareImageScreenViewModel.Navigator {

    /**
     * Assigned at the start of onCreate, and everything else reads it only after that.
     */
    lateinit var mBinding: ActivityShareImageScreenBinding
    val viewModel: ShareImageScreenViewModel by ViewModelLazy(
        ShareImageScreenViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityShareImageScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // Must be set before the view model is bound on the next lines, because mNavigator is
        // lateinit and any call through it before this point would throw.
        viewModel.mNavigator = this

        // Reading these lazy properties here is the first access to the intent; any missing extra
        // becomes an empty string.
        viewModel.setHotelDetails(hotelName,hotelAddress,hotelPhone,hotelImage,hotelPrice,hotelState)

        mBinding.lifecycleOwner = this
        mBinding.setViewModel(viewModel)
        // Runs after setHotelDetails because it reads stateLiveData, which holds "" until then.
        updateStateVisibility(mBinding.hotelState2Title,mBinding.hotelState3Title,mBinding.qrTitle)
    }

    /**
     * Lazy delays the read until onCreate first uses it; a null intent or absent extra both give
     * "".
     */
    private val hotelName: String by lazy { intent?.getStringExtra(NAME_KEY) ?: "" }
    private val hotelAddress: String by lazy { intent?.getStringExtra(ADDRESS_KEY) ?: "" }
    val hotelPhone: String by lazy { intent?.getStringExtra(PHONE_KEY) ?: "" }
    val hotelImage: String by lazy { intent?.getStringExtra(IMAGE_KEY) ?: "" }
    val hotelPrice: String by lazy { intent?.getStringExtra(PRICE_KEY) ?: "" }
    val hotelState: String by lazy { intent?.getStringExtra(STATE_KEY) ?: "" }

    override fun loadHotelImage() {
        val rcId = R.drawable.search_hotel_brand_placeholder_others
        // The loading view stays up until the image callback fires, whether the image loaded or
        // the placeholder is used.
        mBinding.loadingView.showLoading()
        WeChatHelper.loadImage(this,viewModel.imageLiveData.value,rcId){ bitmap ->
            mBinding.loadingView.hideLoading()
            // The non-null assertion throws if the callback delivers a null bitmap.
            renderShareImage(bitmap!!)
        }
    }

    fun renderShareImage(bitmap:Bitmap){
        val binding = ShareImageContentBinding.inflate(LayoutInflater.from(this))
        // Both corner radii come from half of arc: 16f * 0.5f = 8f, passed through dpToPx before
        // rounding.
        val arc = 16f //圆角
        val left = ContextUtils.dpToPx(this, arc*0.5f)
        val top = ContextUtils.dpToPx(this, arc*0.5f)
        val arc8Bitmap = BitmapUtils.roundCorners(bitmap, left, top)
        binding.hotelImageView.setBackgroundDrawable(BitmapDrawable(resources, arc8Bitmap))

        binding.hotelName.setText(viewModel.nameLiveData.value)
        binding.hotelAddress.setText(viewModel.addressLiveData.value)
        binding.hotelPhone.setText(viewModel.phoneLiveData.value)
        updateStateVisibility(binding.hotelState2Title,binding.hotelState3Title,binding.qrTitle)

        val child = binding.shareContent
        // The card is never attached to a window, so EXACTLY specs at screen size force its
        // dimensions. Without measure and layout its width and height stay 0, and createBitmap
        // rejects a zero size.
        val width = View.MeasureSpec.makeMeasureSpec(ContextUtils.getScreenWidth(this),View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(ContextUtils.getScreenHeight(this),View.MeasureSpec.EXACTLY)
        child.measure(width, height)
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
        // RGB_565 has no alpha channel, and the white fill keeps transparent parts of the card
        // from showing the bitmap's initial black.
        val screenBitmap = Bitmap.createBitmap(child.width, child.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(screenBitmap)
        canvas.drawColor(Color.WHITE)
        child.draw(canvas)

        // Only the boolean result decides the outcome: true finishes the screen, false keeps it
        // open and shows the error dialog.
        val result = WeChatHelper.getInstance().shareImage(screenBitmap, 1)
        if(result){
            // 分享成功关闭界面
            finish()
        }else{
            showShareError()
        }
    }


    /**
     * Shared by the on-screen layout and the share card, so both show the same state titles.
     */
    fun updateStateVisibility(
         state2Title:View,
         state3Title:View,
         qrTitle:TextView
    ){
        // For "UNAVAILABLE" the state 2 title is shown and state 3 hidden. Any value other than
        // the three listed, including "", leaves both visibilities as the layout set them.
        when(viewModel.stateLiveData.value){
            "OPEN" -> {
                state2Title.visibility = View.GONE
                state3Title.visibility = View.GONE
            }
            "UNAVAILABLE" -> {
                state2Title.visibility = View.VISIBLE
                state3Title.visibility = View.GONE
            }
            "NOT_OPEN" -> {
                state2Title.visibility = View.GONE
                state3Title.visibility = View.VISIBLE
            }
        }
        // The QR caption is set on every call, whatever the state.
        qrTitle.setText(HtmlFormatter.fromHtml(getString(R.string.share_hotel_image_2)))
    }

    override fun close() {
        finish()
    }

    private fun showShareError() {
        showMaterialDialog {
            title(R.string.share)
            content(R.string.share_failed)
            positiveText(R.string.hh_OK)
        }
    }

    /**
     * These keys are written by createIntent and read by the lazy properties, so both sides must
     * use the same constants.
     */
    companion object {
        const val NAME_KEY = "KEY_NAME"
        const val ADDRESS_KEY = "KEY_ADDRESS"
        const val PHONE_KEY = "KEY_PHONE"
        const val IMAGE_KEY = "KEY_IMAGE"
        const val PRICE_KEY = "KEY_PRICE"
        const val STATE_KEY = "KEY_STATE"

        fun start(
            context: Context,
            name: String,
            address: String,
            phone: String,
            image: String,
            price: String,
            state: String
        ) {
            context.startActivity(
                createIntent(context,name,address,phone,image,price,state)
            )
        }

        /**
         * Every argument is stored under its own key; start is just this intent passed to
         * startActivity.
         */
        fun createIntent(
            context: Context,
            name: String,
            address: String,
            phone: String,
            image: String,
            price: String,
            state: String
        ): Intent {
            return Intent(context, ShareImageScreenActivity::class.java).apply {
                putExtra(NAME_KEY, name)
                putExtra(ADDRESS_KEY, address)
                putExtra(PHONE_KEY, phone)
                putExtra(IMAGE_KEY, image)
                putExtra(PRICE_KEY, price)
                putExtra(STATE_KEY, state)
            }
        }
    }
}
