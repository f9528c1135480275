/*
 * Does the same city filtering as the flow variant but over a plain list: one stay per city, the
 * first one seen wins, then weather is loaded for the result.
 */
package cn.syvizo.android.hhonors.core.main

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

class DistinctCityListCoroutine(
    private val fragment: StayPageFragment,
    private val units: List<UpcomingStayUnity>,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        val seen = HashSet<String?>()
        val unique = ArrayList<UpcomingStayUnity>()
        units.forEach { unity ->
            val city = unity.items.first().hotel?.address?.city
            if (seen.add(city)) {
                unique += unity
            }
        }
        viewModel.loadWeatherForStays(unique)
    }
}
