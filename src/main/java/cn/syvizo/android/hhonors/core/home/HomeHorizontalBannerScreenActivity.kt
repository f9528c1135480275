/*
 * Shows the home page's commercial banners as a list and acts as the Navigator for
 * HomeHorizontalBannerScreenViewModel. A banner click goes from BannerAdapter to
 * viewModel.onItemClicked, which finds the banner's index and calls onBannerClicked here to open
 * its URL and track the click. onCreate must attach the navigator before any click or close
 * reaches the view model, because the view model's navigator is lateinit.
 */
package cn.syvizo.android.hhonors.core.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.AppContainer
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.model.BannerItem
import com.bumptech.glide.Glide
import unnamed.HomeHorizontalBannerBinding
import unnamed.openUrl

@StabilityInferred(parameters = 0)
class HomeHorizontalBannerScreenActivity : BaseNewActivity(), HomeHorizontalBannerScreenViewModel.Navigator {

    private val viewModel by viewModels<HomeHorizontalBannerScreenViewModel>()
    lateinit var binding: HomeHorizontalBannerBinding
    /**
     * Created lazily on first access in onCreate, so it gets the banners list that the view model
     * builds at that moment.
     */
    private val adapter by lazy { BannerAdapter(Glide.with(this), viewModel.banners, BannerItem::imageUrl, onClick = viewModel::onItemClicked) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeHorizontalBannerBinding.inflate(this.layoutInflater, null, false)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.attachNavigator(this@HomeHorizontalBannerScreenActivity)


        binding.bannerList.adapter = adapter

        AppContainer.Companion.getInstance().tracker.trackScreenShown()
    }

    override fun onClose() {
        finish()
    }

    override fun onBannerClicked(url: String?, index:Int) {
        // A null URL is passed on as an empty string.
        openUrl(url?:"")
        AppContainer.Companion.getInstance().tracker.trackBannerClicked(index)
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, HomeHorizontalBannerScreenActivity::class.java)
        }
    }
}
