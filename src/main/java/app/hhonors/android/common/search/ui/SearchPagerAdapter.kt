package app.hhonors.android.common.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery
import cn.syvizo.android.hhonors.core.graphql.type.CountryCode
import cn.syvizo.android.hhonors.search.AppResourceIds
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenFragment
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenViewModel

/** The destination picker's two tabs: the cities of China and those abroad. */
class SearchPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment = CityListFragment().apply { arguments = bundleOf(ARG_DOMESTIC to (position == 0)) }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) AppResourceIds.TabIds.searchTabFirst else AppResourceIds.TabIds.searchTabSecond)

    /** One tab's cities; a tap picks the city. */
    class CityListFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ListView(inflater.context)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val picker = requireParentFragment() as SearchLocationScreenFragment
            val domestic = requireArguments().getBoolean(ARG_DOMESTIC)
            picker.locationPresenter.cities.observe(viewLifecycleOwner) { all ->
                val cities = all.filter { (it.countryCode() == CountryCode.CN) == domestic }
                (view as ListView).adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, cities.map { cityName(it) })
                view.setOnItemClickListener { _, _, position, _ -> ViewModelProvider(picker)[SearchLocationScreenViewModel::class.java].selectCity(cities[position]) }
            }
        }
    }

    companion object {
        private const val ARG_DOMESTIC = "domestic"

        fun cityName(city: CitiesQuery.City): String = city.name()?.en() ?: city.name()?.cn().orEmpty()
    }
}
