/*
 * Loads a hotel's detail, saves it locally, then queries room availability and hands both to a
 * caller callback. applyGuestInfo must run first, because it sets mCtyhocn and the guest counts
 * that both queries read. fetchHotelDetail drives the flow: a missing hotel or a failed request
 * calls the failure callback, otherwise fetchRoomTypes runs loadShopAvail in viewModelScope. That
 * step reports the room types, or null on any error. The shared loadingState flag is set true at
 * each request start and cleared in fetchRoomTypes' finally block.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.lib.search.SearchController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.RequestHelper

import utils.MemberUtils
import utils.saveHotelDetail

import retrofit2.Response

class SearchMiniHotelDetailScreenViewModel : BaseScreenViewModel() {

    /**
     * lateinit, so reading it before applyGuestInfo throws UninitializedPropertyAccessException.
     */
    lateinit var mCtyhocn: String
    var childNum: Int = 0
    var adultNum = 1

    fun applyGuestInfo(guestRoomInfo: GuestRoomInfo? = null, ctyhocn: String) {
        this.mCtyhocn = ctyhocn
        // A null guestRoomInfo falls back to one adult and no children.
        adultNum = guestRoomInfo?.adultNum ?: 1
        childNum = guestRoomInfo?.childNum ?: 0
    }

    // Queries with the unselected rooms, or with all rooms but the last when every room is selected
    private suspend fun loadShopAvail(rooms: ArrayList<GuestRoomInfo>) : Response<GraphQLResData<ShopAvailQueryData>> {
        val searchArguments = SearchController.instance().searchArguments()
        // roomNum counts every room, including rooms left out of the list that is sent.
        val roomNum = rooms.size
        if (rooms.isNotEmpty() && rooms.any { !it.itemSelected }) {
            val unSelected = ArrayList(rooms.filter { !it.itemSelected })
            return graphQLApi().queryShopAvail(mCtyhocn, adultNum, childNum, roomNum, false, unSelected, searchArguments)
        } else {
            // With three rooms all selected, rooms 0 and 1 are sent with roomNum 3; an empty list
            // sends an empty list with roomNum 0.
            val items = ArrayList<GuestRoomInfo>()
            rooms.forEachIndexed { index, guestRoomInfo ->
                if (index < rooms.size - 1) {
                    items.add(guestRoomInfo)
                }
            }
            return graphQLApi().queryShopAvail(mCtyhocn, adultNum, childNum, roomNum, false, items, searchArguments)
        }
    }

    private fun fetchRoomTypes(
        hotelDetail: HotelDetail,
        rooms: ArrayList<GuestRoomInfo>,
        getShopAvailCb: (HotelDetail, List<HotelRoomType>?) -> Unit
    ) {
        loadingState().value = true
        viewModelScope.launch {
            try {
                val response = loadShopAvail(rooms)
                // Switches to the main thread so the callback and loadingState are touched there.
                withContext(Dispatchers.Main) {
                    if (RequestHelper.isFailed(response)) {
                        getShopAvailCb(hotelDetail, null)
                    } else {
                        val shopAvail = response.body()?.data?.hotel?.shopAvail
                        when (shopAvail?.statusCode) {
                            // Status codes 1740 and 2001 are handled like a failed request, so the
                            // callback gets null room types.
                            1740, 2001 -> {
                                getShopAvailCb(hotelDetail, null)
                            }

                            else -> {
                                if (shopAvail == null) {
                                    // 房型返回异常，流程继续
                                    getShopAvailCb(hotelDetail, null)
                                } else {
                                    // A null roomTypes becomes an empty list, so null still
                                    // signals only a failure to the caller.
                                    getShopAvailCb(hotelDetail, shopAvail.roomTypes ?: emptyList())
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // 房型返回异常，流程继续
                    getShopAvailCb(hotelDetail, null)
                }
            } finally {
                // Runs after success, failure or exception alike, so the loading flag is always
                // cleared.
                withContext(Dispatchers.Main) {
                    loadingState().value = false
                }
            }
        }

    }

    fun fetchHotelDetail(rooms: ArrayList<GuestRoomInfo>,
                         getDetailFailedCb: () -> Unit,
                         getShopAvailCb: (HotelDetail, List<HotelRoomType>?) -> Unit) {
        loadingState().value = true

        RequestHelper.request(this, {
            // The detail query's login flag is derived from userId().
            val response = graphQLApi().queryHotelDetail(mCtyhocn, MemberUtils.isLoggedIn(userId()))
            response.body()?.data
        }, {
            val hotel = it?.hotel
            if (hotel == null) {
                getDetailFailedCb.invoke()
            } else {
                // The hotel is stored before availability is fetched, and fetchRoomTypes receives
                // HotelDetail.copyOf(hotel) rather than the stored object.
                realm().saveHotelDetail(hotel)
                fetchRoomTypes(HotelDetail.copyOf(hotel), rooms, getShopAvailCb)
            }
        }, {
            getDetailFailedCb.invoke()
        })
    }
}
