/*
 * Asks the server to create a DKEY_SKIN collection for a stay, sending its confirmation number,
 * hotel ctyhocn and hotel name.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import retrofit2.Response

private suspend fun skinDkKeyRequest(stay: UpcomingStay): Response<GraphQLResData<Any>> {
    // Any missing stay or hotel field is sent as an empty string.
    return GraphQlQueries.getInstance().createCollection2(
        hashMapOf(
            "confNumber" to (stay.confNumber ?: ""),
            "ctyhocn" to (stay.hotel?.ctyhocn ?: ""),
            "hotelName" to (stay.hotel?.name ?: ""),
            "collectionType" to "DKEY_SKIN"
        )
    )
}
