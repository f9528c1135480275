/*
 * Shows a hotel's details on a data-bound screen and turns them into a shareable picture.
 * onViewCreated registers the fragment as the view model's Navigator, passes the argument strings
 * to setHotelDetails and applies the state-based visibility. loadHotelImage and close are the
 * fragment's Navigator overrides. loadHotelImage fetches the hotel picture asynchronously, and
 * createShareImage then builds a detached copy of the details layout, draws it into a bitmap,
 * passes it to WeChatHelper and pops the back stack. updateStateViews serves both layouts, so the
 * screen and the shared picture hide the same fields.
 */
package cn.syvizo.android.hhonors.core.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import unnamed.WeChatHelper
import unnamed.FragmentShareImageScreenBinding
import unnamed.ViewShareImageScreenContentBinding
import unnamed.BitmapUtils
import cn.syvizo.android.hhonors.core.util.ScreenUtils

class ShareImageScreenFragment : BaseFragment2(), ShareImageScreenViewModel.Navigator {

    private lateinit var binding: FragmentShareImageScreenBinding

    private val viewModel: ShareImageScreenViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun close() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShareImageScreenBinding.inflate(inflater, container, false) as FragmentShareImageScreenBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the details are set and the binding is attached, so Navigator calls
        // such as loadHotelImage and close reach this fragment.
        viewModel.mNavigator = this
        // With no arguments an empty Bundle is used, so every detail defaults to an empty string
        // instead of null.
        val args = arguments ?: Bundle()
        viewModel.setHotelDetails(
            args.getString(ShareImageScreenActivity.NAME_KEY, ""), args.getString(ShareImageScreenActivity.ADDRESS_KEY, ""),
            args.getString(ShareImageScreenActivity.PHONE_KEY, ""), args.getString(ShareImageScreenActivity.IMAGE_KEY, ""),
            args.getString(ShareImageScreenActivity.PRICE_KEY, ""), args.getString(ShareImageScreenActivity.STATE_KEY, "")
        )

        // Without a lifecycle owner, data binding would not observe the view model's LiveData and
        // the bound views would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The state is read once here and not observed, so a later state change does not re-run
        // these visibility rules.
        updateStateViews(
            binding.hotelPriceTitle,
            binding.hotelPriceLabelTitle,
            binding.hotelState2Title,
            binding.hotelState3Title,
            binding.qrTitle
        )

    }

    override fun loadHotelImage() {
        val imageRes = R.drawable.share_hotel_image
        val selfActivity = requireHostActivity()
        // The loading indicator stays up until the callback runs and is hidden there, whether or
        // not the image is then used.
        selfActivity.showLoading()
        WeChatHelper.loadImage(
            selfActivity,
            viewModel.imageLiveData.value,
            imageRes
        ) { bitmap ->
            selfActivity.hideLoading()
            // If the fragment is no longer resumed when the image arrives, nothing is drawn or
            // shared and the screen stays open.
            if (isResumed()) {
                createShareImage(bitmap!!)
            }
        }
    }

    private fun createShareImage(hotelBitmap: Bitmap) {

        // Inflated with no parent and never attached to a window; it exists only to be measured
        // and drawn into a bitmap.
        val contentBinding = ViewShareImageScreenContentBinding.inflate(LayoutInflater.from(requireContext()))

        // Both corner radii are 8 dp converted to pixels.
        contentBinding.hotelImage.setBackgroundDrawable(BitmapDrawable(
            resources, BitmapUtils.roundCorners(hotelBitmap, ScreenUtils.dp2px(requireContext(), 8.0f), ScreenUtils.dp2px(requireContext(), 8.0f))
        ))

        // The detached layout is filled by hand from the current LiveData values.
        contentBinding.hotelNameTitle.text = viewModel.nameLiveData.value
        contentBinding.hotelAddressTitle.text = viewModel.addressLiveData.value
        contentBinding.hotelPhoneTitle.text = viewModel.phoneLiveData.value
        contentBinding.hotelPriceTitle.text = viewModel.priceLiveData.value

        // The same rules as on screen, so the shared picture shows the same fields for the hotel's
        // state.
        updateStateViews(
            contentBinding.hotelPriceTitle,
            contentBinding.hotelPriceLabelTitle,
            contentBinding.hotelState2Title,
            contentBinding.hotelState3Title,
            contentBinding.qrTitle
        )

        // Lay out the off-screen share layout at screen size and render it into a bitmap
        contentBinding.imageLayout
            .measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(requireContext()), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec( ScreenUtils.getScreenHeight(requireContext()), View.MeasureSpec.EXACTLY))
        // Measuring alone does not set width and height; without this layout pass both stay 0 and
        // Bitmap.createBitmap would throw.
        contentBinding.imageLayout.layout(0, 0, contentBinding.imageLayout.measuredWidth, contentBinding.imageLayout.measuredHeight)
        // RGB_565 uses 2 bytes per pixel and has no alpha, e.g. 1080 × 2340 needs 5,054,400 bytes.
        // The white fill below sets the background.
        val bitmap = Bitmap.createBitmap(contentBinding.imageLayout.width, contentBinding.imageLayout.height,
            Bitmap.Config.RGB_565)
        val bitmapCanvas = Canvas(bitmap)
        bitmapCanvas.drawColor(Color.WHITE)
        contentBinding.imageLayout.draw(bitmapCanvas)

        WeChatHelper.getInstance().shareImage(bitmap, 1)

        // The screen closes right after handing the bitmap to WeChatHelper.
        close()

    }

    private fun updateStateViews(
        hotelPriceTitle: View,
        hotelPriceLabelTitle: View,
        hotelState2Title: View,
        hotelState3Title: View,
        qrTitle: TextView
    ) {
        // A state other than these three, including the empty-string default or null, matches no
        // branch and leaves every visibility unchanged; the QR text is still set.
        when (viewModel.stateLiveData.value) {
            "OPEN" -> {
                hotelPriceTitle.visibility = View.VISIBLE
                hotelPriceLabelTitle.visibility = View.VISIBLE
                hotelState2Title.visibility = View.GONE
                hotelState3Title.visibility = View.GONE
            }
            "PRE_SELL" -> {
                hotelPriceTitle.visibility = View.GONE
                hotelPriceLabelTitle.visibility = View.GONE
                hotelState2Title.visibility = View.GONE
                hotelState3Title.visibility = View.VISIBLE
            }
            "UNAVAILABLE" -> {
                hotelPriceTitle.visibility = View.GONE
                hotelPriceLabelTitle.visibility = View.GONE
                hotelState2Title.visibility = View.VISIBLE
                hotelState3Title.visibility = View.GONE
            }
        }
        // The string resource is parsed as HTML, so any markup in it renders as styled text.
        qrTitle.text = HtmlHelper.fromHtml(getString(R.string.share_hotel_image_2))
    }

}
