/*
 * Runs a two-step hotel search: a geocode query built from the search arguments returns a matched
 * place and hotel ctyhocn codes, and a second query loads details for those codes. Both requests
 * go through executeGraphQl, which sends an HTTP failure or thrown exception to a failure
 * callback, GraphQL errors to an error callback, and otherwise the body's data onward. Network
 * calls run on the IO dispatcher. Each host callback is switched to the Main dispatcher before it
 * runs.
 */
package unnamed

import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.GeocodeCoordinateInput
import cn.syvizo.android.hhonors.core.bean.search.GeocodePlace
import cn.syvizo.android.hhonors.core.bean.search.HotelsInput
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.lib.api.ApiErrorException
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHotelArguments
import cn.syvizo.android.hhonors.lib.search.SearchLocationArguments
import cn.syvizo.android.hhonors.lib.search.SearchPoiArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Loads hotels from GraphQL searches and reports results back to the host.
 */
class HotelSearchLoader(
    val coroutineScope: CoroutineScope,
    val apiManager: GraphQlQueries,
    val sa: SearchArguments,
    val onDate: suspend (List<HotelDetail>, GeocodePlace?, Boolean) -> Unit,
    val onNoData: () -> Unit,
    val onFailed: (Exception) -> Unit
) {

    /**
     * Executes a GraphQL request with shared error and failure handling.
     */
    private suspend fun <T : Parcelable> executeGraphQl(
        exec: suspend () -> Response<GraphQLResData<T>>,
        data: suspend (T?) -> Unit,
        dataError: suspend (List<GraphQLErrors>?) -> Unit,
        dataFailed: suspend (Exception) -> Unit = {}
    ) {
        // The try also wraps the data and dataError callbacks, so an exception thrown inside them,
        // including from the nested hotel request, is routed to dataFailed too.
        try {
            val response = exec()
            if (!response.isSuccessful) {
                // For a non-2xx status, the error body, if present, is parsed onto the exception's
                // errorWrapper so the host can read the server's error details.
                dataFailed(ApiErrorException("Api Request is failed").apply {
                    errorWrapper = response.errorBody()?.run { RequestHelper.parseApiErrorBody(this) }
                })
            } else if (RequestHelper.hasGraphQLErrors(response)) {
                // Checked only after the HTTP status succeeded; when GraphQL errors are present,
                // any data in the body is ignored.
                dataError.invoke(response.body()?.errors)
            } else {
                // Body or data may be null here; both data callbacks treat null as no result.
                data.invoke(response.body()?.data)
            }
        } catch (e: Exception) {
            dataFailed.invoke(e)
        }
    }

    /**
     * Starts the search on the IO dispatcher.
     */
    fun startSearch(): Job {
        // The returned Job lets the caller cancel or wait for the whole two-step search.
        return coroutineScope.launch(Dispatchers.IO) {
            // Each argument type fills a different slot of the geocode query: a POI prediction
            // gives text plus a placeId, a hotel argument gives only text, and a location gives
            // only coordinates, longitude first. Any other type sends all three as null.
            val (query, placeId, coordinates) = when (val args = sa) {
                is SearchPoiArguments -> {
                    Triple(args.prediction.description, args.prediction.placeId, null)
                }

                is SearchHotelArguments -> {
                    Triple(args.hotel, null, null)
                }

                is SearchLocationArguments -> {
                    Triple(null, null, GeocodeCoordinateInput(args.longitude, args.latitude))
                }

                else -> {
                    Triple(null, null, null)
                }
            }
            executeGraphQl(
                exec = {
                    apiManager.searchPoiGeocode(query, placeId, coordinates)
                },
                data = { searchCtyhocnsQueryData ->
                    val location =
                        searchCtyhocnsQueryData?.poiGeocode?.match?.geometry?.location
                    val hotels = searchCtyhocnsQueryData?.poiGeocode
                        ?.hotelSummaryOptions
                        ?.hotels
                    val hotelSearchDataBean = searchCtyhocnsQueryData?.poiGeocode
                        ?.hotelSummaryOptions
                        ?._hotels
                    if (location != null && hotels != null && hotels.isNotEmpty() && hotelSearchDataBean != null) {
                        // Reached only when the geocode returned a location, a non-empty hotels
                        // list and a _hotels bean. Null ctyhocn values are dropped, so fewer codes
                        // may be passed than hotels listed. For example, totalSize 200 gives
                        // isLargeResult true, while 150 or a null total gives false.
                        fetchHotelsForCtyhocns(
                            ctyhocns = hotels.mapNotNull { it.ctyhocn },
                            place = searchCtyhocnsQueryData?.poiGeocode?.match,
                            // More than 150 matches counts as a large result
                            isLargeResult = hotelSearchDataBean.totalSize.orZeroInt() > 150
                        )
                    } else {
                        withContext(Dispatchers.Main) {
                            onNoData()
                        }
                    }
                },
                dataError = { apolloErrors ->
                    val error = apolloErrors?.firstOrNull()
                    val code = error?.extensions?.code ?: ""
                    if (code == "NOT_FOUND") {
                        withContext(Dispatchers.Main) {
                            onNoData()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            onFailed(Exception(error?.message))
                        }
                    }
                },
                dataFailed = { exception ->
                    withContext(Dispatchers.Main) {
                        onFailed(exception)
                    }
                }
            )
        }
    }

    /**
     * Fetches hotel details for the provided list of ctyhocns.
     */
    private suspend fun fetchHotelsForCtyhocns(
        ctyhocns: List<String>,
        place: GeocodePlace?,
        isLargeResult: Boolean
    ) {
        // The request carries only the codes kept from the geocode step, in the same order.
        val hotelsRequest = HotelsInput(ctyhocns)

        // Runs inside the geocode step's data callback, so a failure here that escapes the
        // callbacks still reaches the outer try.
        executeGraphQl(
            exec = {
                checkNotNull(apiManager.searchHotels2(hotelsRequest))
            },
            data = { data ->
                withContext(Dispatchers.Main) {
                    val hotels = data?.hotels
                    // Null data, null hotels and an empty list all end in onNoData.
                    if (hotels.isNullOrEmpty()) {
                        onNoData()
                    } else {
                        onDate(hotels, place, isLargeResult)
                    }
                }
            },
            dataError = {
                withContext(Dispatchers.Main) {
                    // Unlike the geocode step, any GraphQL error here, not just NOT_FOUND, is
                    // reported as no data rather than as a failure.
                    onNoData()
                }
            },
            dataFailed = { exception ->
                withContext(Dispatchers.Main) {
                    onFailed(exception)
                }
            }
        )
    }
}
