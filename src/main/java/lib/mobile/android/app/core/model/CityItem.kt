package lib.mobile.android.app.core.model

import cn.syvizo.android.hhonors.core.graphql.home.HomeContentQuery

/** One of the top cities of the legacy home page, as it is cached between launches. */
data class CityItem(val code: String?, val name: String?, val homePageImageUrl: String?) {
    companion object {
        fun create(city: HomeContentQuery.TopCity) = CityItem(city.code(), city.name(), city.homePageImageUrl())
    }
}
