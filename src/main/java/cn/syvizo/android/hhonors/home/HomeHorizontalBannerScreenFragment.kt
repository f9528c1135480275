/*
 * Shows promotion banners in a recycler and acts as its view model's Navigator, handling back
 * navigation and banner clicks. The fragment binds the view model to the layout, attaches an
 * adapter built from the view model's items, registers itself as navigator and asks the banner
 * presenter to load. A click opens the banner's link and reports the click index to the presenter.
 */
package cn.syvizo.android.hhonors.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.home.BannerAdapter
import com.bumptech.glide.Glide
import lib.mobile.android.app.core.model.PromotionItem
import unnamed.FragmentHomeHorizontalBannerBinding
import unnamed.openUrl

class HomeHorizontalBannerScreenFragment : BaseFragment2(), HomeHorizontalBannerScreenViewModel.Navigator {
    private val viewModel: HomeHorizontalBannerScreenViewModel by viewModels { viewModelFactory }
    private val adapter: BannerAdapter<PromotionItem> by lazy {
        // The adapter is built once, on first access in onViewCreated, and receives the list that
        // viewModel.items returns at that moment.
        BannerAdapter(Glide.with(this), viewModel.items, PromotionItem::listImageUrl, PromotionItem::title, viewModel::onItemClick)
    }
    private val bannerPresenter: HomeBannerPresenter by lazy {
        // The presenter comes from the host activity's component, so it is resolved lazily, only
        // once the fragment has a host.
        requireHostActivity().getComponent().bannerPresenter()
    }
    /**
     * This is assigned in onCreateView, so any access before that throws.
     */
    private lateinit var mBinding: FragmentHomeHorizontalBannerBinding

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentHomeHorizontalBannerBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        // Using the view's lifecycle keeps the binding's observers tied to this view rather than
        // to the fragment.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        mBinding.recycler.adapter = adapter
        bannerPresenter.load()
    }

    override fun openBannerUrl(url: String?, index: Int) {
        // A null link is passed on as an empty string.
        requireActivity().openUrl(url ?: "")
        bannerPresenter.trackBannerClick(index)
    }
}
