package cn.syvizo.android.hhonors.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The results screen's map page, [KEY_HEIGHT] pixels high, shown over the list. */
class ResultsMapFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, requireArguments().getInt(KEY_HEIGHT))
        }

    companion object {
        private const val KEY_HEIGHT = "map_height"

        fun newInstance(mapHeight: Int) = ResultsMapFragment().apply { arguments = bundleOf(KEY_HEIGHT to mapHeight) }
    }
}
