/*
 * Runs the rate code entry screen for promotion, group and corporate codes, showing each field in
 * upper case while the typed text keeps its own case. On submit, openPromotionInfo checks each
 * code in upper case, keeps a code only if it passes, and either shows a conflict dialog or saves
 * the codes to both view models and pops the screen. The binding is created in onCreateView before
 * onViewCreated uses it. The back callback is registered in onCreate, and the presenter is told
 * when the screen is shown and when codes are submitted.
 */
package cn.syvizo.android.hhonors.search.rate

import android.graphics.Rect
import android.os.Bundle
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import java.util.Locale
import unnamed.buildAnnotatedText as getFormattedText
import unnamed.approximateSoftKeyBoardHeight
import unnamed.TextComparator as EmailValidator
import unnamed.FragmentSearchRateCodeScreenBinding
import cn.syvizo.android.hhonors.common.AppUtils

class SearchRateCodeScreenFragment : BaseFragment2(), SearchRateCodeScreenViewModel.Navigator {
    /**
     * Set in onCreateView; any use before then throws, because it is lateinit.
     */
    private lateinit var mBinding: FragmentSearchRateCodeScreenBinding

    // Shows the wrapped text in upper case without changing the typed input
    class UpperCaseCharSequence(val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            // Maps one char at a time, so the length always equals the source length and positions
            // stay aligned with the typed text, which whole-string uppercasing could break.
            return source[index].uppercaseChar()
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            // Wraps the slice again so that substrings also read in upper case.
            return UpperCaseCharSequence(source.subSequence(startIndex, endIndex))
        }

        /**
         * Builds a new String from the mapped chars, so "ab1" becomes "AB1".
         */
        override fun toString(): String = String(CharArray(length) { get(it) })
    }

    /**
     * Owned by hostActivity() rather than this fragment, so codes set here reach the host after this
     * screen is popped.
     */
    private val dialogViewModel: SearchDialogViewModel by viewModels({ hostActivity() }) { viewModelFactory }

    private val viewModel: SearchRateCodeScreenViewModel by viewModels { viewModelFactory }

    /**
     * Changes only what the field shows; the view model keeps the typed case, which is why
     * openPromotionInfo uppercases the values before checking them.
     */
    private val maskTransformation = object : TransformationMethod {
        override fun getTransformation(source: CharSequence, view: View?): CharSequence =
            UpperCaseCharSequence(source)

        override fun onFocusChanged(
            p0: View?,
            p1: CharSequence?,
            p2: Boolean,
            p3: Int,
            p4: Rect?
        ) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSearchRateCodeScreenBinding.inflate(inflater, container, false).apply {
        vm = viewModel
        setLifecycleOwner(this@SearchRateCodeScreenFragment)
        mBinding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.promotion.transformationMethod = maskTransformation
        mBinding.group.transformationMethod = maskTransformation
        mBinding.corporate.transformationMethod = maskTransformation
        // Lets the view model call back into this fragment for navigation and spacer changes.
        viewModel.setNavigator(this)
        bindFooter()
        rateCodePresenter.onScreenShown()
    }

    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A null pending-changes value counts as no changes and pops at once; true first
                // asks through the discard dialog, whose action pops.
                if (viewModel.hasPendingChanges.value == true) showDiscardChangesDialog {
                    openCorporateInfo()
                } else openCorporateInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback stops intercepting back presses once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private fun bindFooter() {
        mBinding.footer.text = requireContext().getFormattedText(
            R.string.rate_code_footer
        )
        AppUtils.setAccessibilityLabel(mBinding.footer, "mBinding.footer")
    }

    override fun openPromotionInfo() {
        // The uppercased copy is only checked; the stored value keeps its case, so "abc" is
        // checked as "ABC" and kept as "abc".
        val rateCode = if (EmailValidator.isValidPromotionCode(
                viewModel.promotionCode.value?.uppercase(Locale.getDefault())
            )
        ) viewModel.promotionCode.value else null
        val groupCode = if (EmailValidator.isValidGroupCode(
                viewModel.groupCode.value?.uppercase(Locale.getDefault())
            )
        ) viewModel.groupCode.value else null
        val corporateCode = if (EmailValidator.isValidCorporateCode(
                viewModel.corporateCode.value?.uppercase(Locale.getDefault())
            )
        ) viewModel.corporateCode.value else null
        // Only a valid promotion code together with a valid corporate code conflicts; a group code
        // may be combined with either. On conflict nothing is saved and the screen stays open.
        if (rateCode != null && corporateCode != null) {
            showDialog {
                title(
                    getString(
                        R.string.rate_code_conflict_title
                    )
                )
                positiveText(
                    getString(
                        R.string.dialog_confirm
                    )
                )
            }
        } else {
            // 设置ViewModel中的值
            viewModel.saveCodes(rateCode, groupCode, corporateCode)
            // Goes to the activity-scoped model so the host receives the codes after the pop.
            dialogViewModel.setRateCodes(rateCode, groupCode, corporateCode)
            openCorporateInfo()
        }
        // Runs in both branches, so the presenter also hears about conflicting submissions.
        rateCodePresenter.onCodesSubmitted(rateCode, groupCode, corporateCode)
    }

    override fun openCorporateInfo() {
        // The pop is handed to runDelayed instead of happening directly.
        runDelayed {
            findNavController().popBackStack()
        }
    }

    override suspend fun collapseSpace() {
        // A height of zero collapses the spacer; expandSpace restores it to roughly the soft
        // keyboard's height.
        mBinding.space.layoutParams =
                LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0)
    }

    override suspend fun expandSpace() {
        mBinding.space.layoutParams =
            LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                requireContext().approximateSoftKeyBoardHeight
            )
    }

    /**
     * Created on first use, in onViewCreated, when hostActivity() is first called here.
     */
    private val rateCodePresenter by lazy {
        hostActivity().appComponent().allocateRepository()
    }

}
