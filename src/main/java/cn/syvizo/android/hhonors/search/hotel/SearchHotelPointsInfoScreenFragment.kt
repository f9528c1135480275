/*
 * Shows a full-screen information page with an animated image from the app's assets and, when one
 * is saved, a custom background bitmap, and hides the host's navigation while it is open. The
 * close button and the system back button both pop the parent fragment manager's back stack. A
 * login button appears only when the host's view model reports no logged-in user, and it leaves
 * this screen before asking the host to open login.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.home.BackgroundImageHelper
import unnamed.FragmentSearchHotelPointsInfoBinding
import com.bumptech.glide.Glide

class SearchHotelPointsInfoScreenFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: FragmentSearchHotelPointsInfoBinding

    // ViewModel 作用域为宿主 Activity
    private val viewModel: MainViewModel
        get() = (hostActivity() as MainActivity).accountSettingViewModel

    /**
     * Built once on first access and always enabled, so while this fragment is active every back
     * press runs goBack instead of the activity's default handling.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as owner ties the callback to its lifecycle, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSearchHotelPointsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this

        initViews()

        hostActivity().hideNavigation()
    }

    private fun initViews() {
        binding.closeButton.setOnClickListener {
            goBack()
        }
        // Login state is read once when the view is built, so the button does not change if the
        // user logs in while the screen is open.
        if (viewModel.isLoggedIn()) {
            binding.loginButton.visibility = View.GONE
        } else {
            binding.loginButton.visibility = View.VISIBLE
            binding.loginButton.setOnClickListener {
                // This screen is popped first so that it is not left on the stack beneath the
                // login screen.
                goBack()
                hostActivity().navigateToLogin(NavGraphIds.FORWARD_NAV_OPTIONS_BUILDER.build())
            }
        }

        val imageRequest = Glide.with(this).load("file:///android_asset/image_hotel_search_pam_info.gif")
        imageRequest.into(binding.infoImage)

        // 设置背景图片
        val bgBitmap = BackgroundImageHelper.loadBackground(requireContext())
        // With no saved background, the layout's own background is kept.
        if (bgBitmap != null) {
            view?.background = BitmapDrawable(resources, bgBitmap)
        }
    }

    private fun goBack() {
        // The pop is asynchronous, so it takes effect after this call returns.
        parentFragmentManager.popBackStack()
    }
}
