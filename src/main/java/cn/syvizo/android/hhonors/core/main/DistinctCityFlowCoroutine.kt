/*
 * Takes a successful resource of upcoming stays, keeps only the first stay seen for each city, and
 * passes that shorter list to the view model to load weather.
 */
package cn.syvizo.android.hhonors.core.main

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import unnamed.Resource
import unnamed.Success

class DistinctCityFlowCoroutine(
    private val fragment: StayPageFragment,
    private val resource: Resource<List<UpcomingStayUnity>>,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        // The resource must be a Success, or this cast throws.
        val list = (resource as Success<List<UpcomingStayUnity>>).data
        val seen = HashSet<String?>()
        val filtered = ArrayList<UpcomingStayUnity>()
        for (item in list) {
            // Cities A, B, A keep the first two stays, and a null city is kept once like any other
            // key.
            val city = item.items.first().hotel?.address?.city
            if (seen.add(city)) {
                filtered.add(item)
            }
        }
        viewModel.loadWeatherForStays(filtered)
    }
}
