/*
 * A settings screen that shows a guest's hotel benefit options and lets a view model track and
 * save the guest's changes. The Guest parcel from the intent seeds the view model, whose options,
 * loading and hasChanges LiveData drive the list adapter, the loading view and the confirm button.
 * The view model calls back through Navigator to open a brand fragment, leave, open the terms link
 * or report save results in dialogs. Back pops any open fragment before cancel runs, and cancel
 * asks for confirmation while unsaved changes exist. The activity also acts as a Comparator that
 * orders options by Chinese header pinyin, while the list itself is sorted with
 * BrandCodeComparator.
 */
package cn.syvizo.android.hhonors.core.account.myway

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.HotelBenefitOption
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import com.github.promeg.pinyinhelper.Pinyin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AccountHelper
import unnamed.LocaleChecker
import unnamed.MyWayBenefitsAdapter
import unnamed.MyWayScreenBinding
import unnamed.ServiceLocator
import unnamed.isTrue
import unnamed.orZeroInt

internal class MyWayScreenActivity : CoreBaseActivity(), Comparator<HotelBenefitOption>, MyWayScreenViewModel.Navigator {

    /**
     * Read on first access in onCreate; null when the intent has no guest extra, and the view
     * model is then given null options and preferences.
     */
    private val guest: Guest? by lazy { getGuestFromIntent(this) }
    /**
     * Built on first use, wrapping the same view model the screen observes.
     */
    private val adapter: MyWayBenefitsAdapter by lazy { createAdapter(this) }
    /**
     * Assigned in onCreate; every Navigator callback and observer uses it, so none may run before
     * onCreate.
     */
    private lateinit var mBinding: MyWayScreenBinding
    private val viewModel: MyWayScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MyWayScreenBinding.inflate(layoutInflater, null, false).apply {
            setContentView(root)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A non-empty fragment list means a brand fragment from selectOption is showing,
                // so back removes it instead of leaving.
                if (supportFragmentManager.fragments.isEmpty()) {
                    cancel()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })
        viewModel.apply {
            initialize(guest?.hotelBenefitOptions, guest?.preferences?.benefitprefs)
            setNavigator(this@MyWayScreenActivity)
            mBinding.viewModel = this
        }
        with(mBinding) {
            recycler.adapter = adapter
            recycler.setHasFixedSize(true)
            confirmButton.setOnClickListener { this@MyWayScreenActivity.viewModel.submitPreferences() }
            // Without a lifecycle owner, data-binding expressions that read the view model's
            // LiveData would not refresh.
            lifecycleOwner = this@MyWayScreenActivity
        }
        viewModel.loading.observe(this) {
            toggleLoading(this, it)
        }
        viewModel.hasChanges.observe(this) {
            updateButtonEnabled(this, it)
        }
        viewModel.options.observe(this) {
            submitBenefitOptions(this, it)
        }
        // Tracking starts once per onCreate, so it runs again after the activity is recreated.
        ServiceLocator.instance.tracker.startTracking()
    }

    fun createTracker() {
        ServiceLocator.instance.tracker.trackAction()
    }

    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    override fun selectOption(item: HotelBenefitOption) {
        val tier = AccountHelper.instance.tier
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.mywayBrandBenefitFragment, MyWayBrandBenefitScreenFragment.newInstance(tier, item))
        // Putting the fragment on the back stack lets the back callback pop it and return to the
        // list.
        transaction.addToBackStack("MyWayBrandBenefitScreenFragment")
        transaction.commit()
    }

    override fun closeWithResult() {
        // The view model's wwOption goes to the universal-benefit screen, and this activity is not
        // finished here.
        MyWayUniversalBenefitScreenActivity.start(this, viewModel.wwOption)
    }

    override suspend fun onSaveSuccess() {
        // Switches to the main dispatcher whichever dispatcher the caller uses, because the dialog
        // must be built on the main thread.
        withContext(Dispatchers.Main) {
            showMaterialDialog {
                title(R.string.myway_s3_1)
                content(R.string.myway_s3_2)
                positiveText(R.string.hh_OK)
                // With auto-dismiss off, the dialog closes only through onPositive: here it then
                // finishes the screen, while the failure dialog keeps the user on it to retry.
                autoDismiss(false)
                onPositive { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            }
        }
    }

    override suspend fun onSaveFailure() {
        withContext(Dispatchers.Main) {
            showMaterialDialog {
                title(R.string.myway_s4_1)
                content(R.string.myway_s4_2)
                positiveText(R.string.hh_OK)
                autoDismiss(false)
                onPositive { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
    }

    override fun cancel() {
        if (viewModel.hasChanges.value.isTrue()) {
            showSettingsDialog {
                finishActivity(this)
            }
        } else {
            finish()
        }
    }

    override fun resetToDefaults() {
        // Mainland users get the terms page in the in-app web view. Others get an external
        // ACTION_VIEW intent.
        if (LocaleChecker.isMainland(this)) {
            WebViewScreenActivity.start(this, getString(R.string.arguments_title_terms), getString(R.string.arguments_url_terms))
        } else {
            val url = getString(R.string.arguments_url_terms)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent, null)
            } catch (e: Exception) {
                // No app can open the link; the tap is ignored.
            }
        }
    }

    // Headers like "中文 (Name)" come first, ordered by the pinyin initials of their Chinese part;
    // the rest are ordered by their first character.
    override fun compare(o1: HotelBenefitOption?, o2: HotelBenefitOption?): Int {
        // Matches a run of CJK ideographs (U+4E00 to U+9FA5), one or more spaces, then text in
        // parentheses, such as "中文 (Name)".
        val pattern = Regex("([\\u4e00-\\u9fa5]+)[ ]+\\((.*)\\)")
        val ma = pattern.find(o1?.brandHeaderText ?: "")
        val mb = pattern.find(o2?.brandHeaderText ?: "")
        if (ma != null && mb != null) {
            // zip pairs characters by position up to the shorter header and finds the first pair
            // whose pinyin initials differ. For "酒店" against "饭店", 酒 gives J and 饭 gives F, and
            // 'J' minus 'F' is 4, so "酒店" sorts after.
            val pair = ma.groupValues[1].zip(mb.groupValues[1]).find {
                Pinyin.toPinyin(it.first).first() != Pinyin.toPinyin(it.second).first()
            }
            // When no pair differs, for example when one header is a prefix of the other, pair is
            // null and orZeroInt gives the result.
            return pair?.let { Pinyin.toPinyin(it.first).first() - Pinyin.toPinyin(it.second).first() }.orZeroInt()
        } else if (ma != null) {
            return -1
        } else if (mb != null) {
            return 1
        }
        // Neither header matches the pattern, so the first character codes are compared; "B…"
        // against "A…" gives 66 minus 65, which is 1.
        return o1?.brandHeaderText?.first()?.code.orZeroInt() - o2?.brandHeaderText?.first()?.code.orZeroInt()
    }

    companion object {

        /**
         * Key shared by createIntent, which writes the Guest extra, and getGuestFromIntent, which
         * reads it.
         */
        const val GUEST_KEY = "guest"

        fun launch(context: Context, guest: Guest?) {
            val intent = createIntent(context, guest)
            context.startActivity(intent)
        }

        fun createIntent(context: Context, guest: Guest?): Intent {
            val intent = Intent(context, MyWayScreenActivity::class.java)
            intent.putExtra(GUEST_KEY, guest)
            return intent
        }

        private fun createAdapter(activity: MyWayScreenActivity) = MyWayBenefitsAdapter(activity.viewModel)

        private fun getGuestFromIntent(activity: MyWayScreenActivity): Guest? {
            val intent = activity.intent
            // From API 33 the typed getParcelable is used; earlier versions use the deprecated
            // untyped form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getParcelable(GUEST_KEY, Guest::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.extras?.getParcelable(GUEST_KEY)
            }
        }

        private fun toggleLoading(activity: MyWayScreenActivity, loading: Boolean) {
            if (loading) {
                activity.showLoading()
            } else {
                activity.hideLoading()
            }
        }

        private fun updateButtonEnabled(activity: MyWayScreenActivity, hasChanges: Boolean) {
            // Saving is only possible while the view model reports unsaved changes.
            activity.mBinding.confirmButton.isEnabled = hasChanges
        }

        private fun submitBenefitOptions(activity: MyWayScreenActivity, options: List<HotelBenefitOption>?) {
            // sortedWith is stable, so options whose brands have the same grid index keep their
            // incoming order. Null options reach the adapter as null.
            activity.adapter.updateData(options?.sortedWith(BrandCodeComparator()), activity.viewModel.wwOption)
        }

        private fun finishActivity(activity: MyWayScreenActivity) {
            activity.finish()
        }
    }
}
