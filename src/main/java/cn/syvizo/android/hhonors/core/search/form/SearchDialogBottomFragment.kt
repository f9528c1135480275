/*
 * Shows the search form in a bottom sheet by inflating a data-bound layout and filling its compose
 * view with SearchComposeHelper content. The helper is built in onViewCreated with the host
 * activity, a callback that dismisses this sheet, and the bottom-sheet flag. It is attached before
 * the content is set.
 */
package cn.syvizo.android.hhonors.core.search.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.FragmentSearchDialogBottomBinding
import unnamed.SearchComposeHelper

class SearchDialogBottomFragment : BaseBottomSheetDialogFragment() {

  /**
   * Assigned in onCreateView, so reading it any earlier throws an uninitialized-property error.
   */
  lateinit var mBinding: FragmentSearchDialogBottomBinding

  private var composeHelper: SearchComposeHelper? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_dialog_bottom, container, false)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The host activity is cast to CoreBaseActivity, so showing this sheet from any other activity
    // type throws a ClassCastException.
    composeHelper = SearchComposeHelper(requireActivity() as CoreBaseActivity, { dismissAllowingStateLoss() }, isBottomSheet = true).apply {
      attach()
    }
    mBinding.composeView.setContent {
      composeHelper?.Content()
    }
  }

  companion object FACTORY {
    const val TAG = "SearchDialogBottomFragment"

    fun newInstance(): SearchDialogBottomFragment {
      return SearchDialogBottomFragment().apply {
        arguments = bundleOf()
      }
    }
  }

}
