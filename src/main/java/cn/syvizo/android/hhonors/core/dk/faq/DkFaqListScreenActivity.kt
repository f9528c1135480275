/*
 * Lists FAQ entries fetched through DkPageViewModel; tapping a row is handled by FaqAdapter.
 * onCreate inflates the layout, subscribes handleUiState to the view model's faqState LiveData,
 * and then calls loadFaq. Loading states toggle the layout's loading widget, and a success appends
 * the data to faqItems. The adapter holds faqItems by reference and is attached only at that
 * point. A failure shows a dialog whose confirm button calls loadFaq again, which feeds back
 * through the same observer.
 */
package cn.syvizo.android.hhonors.core.dk.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQ
import cn.syvizo.android.hhonors.core.dk.DkPageViewModel
import unnamed.CampaignLoadingStarted
import unnamed.FailException
import unnamed.FaqListScreenBinding
import unnamed.Resource
import unnamed.StabilityMarker
import unnamed.Success
import unnamed.setClickListener

/**
 * DK Faq page.
 */
class DkFaqListScreenActivity : CoreBaseActivity() {
    private lateinit var binding: FaqListScreenBinding
    private val viewModel: DkPageViewModel by viewModels()
    /**
     * The same list instance is passed to faqAdapter, so items added here are the ones the adapter
     * shows.
     */
    private val faqItems: ObservableArrayList<DKeyFAQ> = ObservableArrayList()
    /**
     * Created on first use, which is the first Success, so the list view has no adapter until data
     * arrives.
     */
    private val faqAdapter: FaqAdapter by lazy {
        FaqAdapter(faqItems, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarLightMode(true)

        binding = FaqListScreenBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.close.setClickListener { finishScreen() }

        viewModel.faqState.liveData.observe(this, ::handleUiState)

        viewModel.loadFaq()
    }

    /**
     * These override the base class loading hooks and route them to the loading widget in this
     * layout.
     */
    override fun showLoading() {
        binding.loading.showLoading()
    }

    override fun hideLoading() {
        binding.loading.hideLoading()
    }

    private fun handleUiState(
        state: Resource<List<DKeyFAQ>>
    ) {
        // StabilityMarker is ignored, and any state not matched below falls through to else, which
        // only hides the loader.
        when (state) {
            is StabilityMarker -> Unit
            is CampaignLoadingStarted -> {
                showLoading()
            }
            is Success -> {
                hideLoading()

                // Items are added before the adapter is attached, so the first bind already sees
                // the fetched entries.
                faqItems.addAll(state.data)
                binding.list.adapter = faqAdapter
            }
            is FailException -> {
                hideLoading()

                // Tapping outside does not dismiss the dialog, so the user must confirm, and
                // confirming retries the load.
                showMaterialDialog {
                    content(R.string.error_unknown)
                    positiveText(R.string.hh_confirm)
                    positiveColor(ContextCompat.getColor(this@DkFaqListScreenActivity, R.color.secondaryColor))
                    autoDismiss(true)
                    canceledOnTouchOutside(false)
                    onPositive { _, _ ->
                        viewModel.loadFaq()
                    }
                }
            }
            else -> {
                hideLoading()
            }
        }
    }

    companion object LAUNCHER {
        fun Context.start() {
            startActivity(createIntent(this))
        }

        /**
         * Public so callers can obtain the intent without starting it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DkFaqListScreenActivity::class.java)
        }
    }

    private fun finishScreen() {
        finish()
    }
}
