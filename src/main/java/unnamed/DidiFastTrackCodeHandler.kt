/*
 * Builds a campaign code from a partnership and fast-track GraphQL response and submits it to the
 * service locator's signatureVerifier. The branch taken depends on whether the partnership is
 * bound and whether any fast tracks came back. If neither holds, nothing is submitted.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnershipAndFastTracksData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

class DidiFastTrackCodeHandler {
    suspend operator fun invoke(response: Response<GraphQLResData<DidiPartnershipAndFastTracksData>>) {
        val didiPartnership = response.body()?.data?.didiPartnership
        val didiFastTrackData = response.body()?.data?.didiFastTracks
        // When bound with tracks, the code starts at "DD" and gains ",DD6", ",DD7" or ",DD8" for
        // each marker found in any track, so tracks marked D6 and D8 give "DD,DD6,DD8".
        if (didiPartnership?.isBinding == true && didiFastTrackData?.isNotEmpty() == true) {
            var code = "DD"
            // The match is a substring test on campaignType, and a null campaignType never
            // matches.
            if (didiFastTrackData.firstOrNull { track -> track.campaignType?.contains("D6") == true } != null) {
                code += ",DD6"
            }
            if (didiFastTrackData.firstOrNull { track -> track.campaignType?.contains("D7") == true } != null) {
                code += ",DD7"
            }
            if (didiFastTrackData.firstOrNull { track -> track.campaignType?.contains("D8") == true } != null) {
                code += ",DD8"
            }
            ServiceLocator.getInstance().signatureVerifier.submit(
                code
            )
        } else if (didiPartnership?.isBinding != true && didiFastTrackData?.isNotEmpty() == true) {
            // Without a binding only the last matching campaign code is kept
            var code = ""
            if (didiFastTrackData.firstOrNull { track -> track.campaignType?.contains("D6") == true } != null) {
                code = "DD6"
            }
            if (didiFastTrackData.firstOrNull { track -> track.campaignType?.contains("D7") == true } != null) {
                code = "DD7"
            }
            if (didiFastTrackData.firstOrNull { track -> track.campaignType?.contains("D8") == true } != null) {
                code = "DD8"
            }
            ServiceLocator.getInstance().signatureVerifier.submit(
                code
            )
        } else if (didiPartnership?.isBinding == true) {
            // When bound but there are no tracks, either null or empty, the code is plain "DD".
            ServiceLocator.getInstance().signatureVerifier.submit("DD")
        }
    }
}
