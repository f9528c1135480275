package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R
import com.google.android.material.button.MaterialButton

/** The hero section of the campaign registration screen: the campaign's banner. */
class CampaignHeroLayoutBinding(val container: LinearLayout) {
    val bannerImage: ImageView = container.findViewById(R.id.bannerImage)
}

/** The section shown once the member has registered for the campaign, with its action button. */
class CampaignRegisteredLayoutBinding(val container: LinearLayout) {
    val actionButton: MaterialButton = container.findViewById(R.id.actionButton)
}

/**
 * The enrollment steps of the campaign registration screen: the programme terms and privacy links
 * shown while logged out, the join path (join, or sign in, then take part) and the register path.
 */
class CampaignEnrollmentLayoutBinding(val container: LinearLayout) {
    val loggedOutGroup: View = container.findViewById(R.id.loggedOutGroup)
    val joinGroup: View = container.findViewById(R.id.joinGroup)
    val registerGroup: View = container.findViewById(R.id.registerGroup)
    val termsText: TextView = container.findViewById(R.id.termsText)
    val privacyText: TextView = container.findViewById(R.id.privacyText)
    val tacText: TextView = container.findViewById(R.id.tacText)
    val tacLinkText: TextView = container.findViewById(R.id.tacLinkText)
    val joinButton: MaterialButton = container.findViewById(R.id.joinButton)
    val registerButton: MaterialButton = container.findViewById(R.id.registerButton)
    val signInButton: MaterialButton = container.findViewById(R.id.signInButton)
}
