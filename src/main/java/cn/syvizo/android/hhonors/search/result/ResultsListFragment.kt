package cn.syvizo.android.hhonors.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The results screen's list page: the found hotels by name, in the order the screen's filters leave them; a tap opens the hotel. */
class ResultsListFragment : Fragment() {

    private val resultsViewModel: SearchResultsScreenViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var listView: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).also { listView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultsViewModel.filteredHotels.observe(viewLifecycleOwner) { hotels ->
            listView?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, hotels.map { it.name() })
            listView?.setOnItemClickListener { _, _, position, _ ->
                (requireParentFragment() as SearchResultsScreenFragment).navigateToSearch(hotels[position].ctyhocn())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
    }

    /** Scrolls the list to [position]. */
    fun showContentPopulatedView(position: Int) {
        listView?.setSelection(position)
    }

    companion object {
        fun newInstance() = ResultsListFragment()
    }
}
