package client.android.app.modules.account.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import client.android.app.modules.account.view.status.MyStatusViewModel
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.account.AccountScreenViewModel
import org.json.JSONArray

/**
 * The account tab's content for a signed-in member: name and points (which open the points activity), the nights
 * detail that the check-in entry opens, the settings entry, and the help entry with its panel of the privacy statement
 * and the program terms.
 */
class LoggedInView(context: Context) : LinearLayout(context) {
    private val nameText = TextView(context)
    private val pointsText = TextView(context)
    private val nightsText = TextView(context).apply { visibility = GONE }
    private val checkInButton = Button(context).apply { setText(R.string.sd_s7_1) }
    private val settingsButton = Button(context).apply { setText(R.string.hh_go_to_settings) }
    private val helpButton = Button(context).apply { setText(R.string.hh_about_us) }
    private val privacyButton = Button(context).apply { setText(R.string.global_privacy_statement) }
    private val termsButton = Button(context).apply { setText(R.string.terms_terms_title) }
    private val aboutPanel = LinearLayout(context).apply {
        orientation = VERTICAL
        visibility = GONE
        addView(privacyButton)
        addView(termsButton)
    }
    private var forgotPasswordShown = false

    init {
        orientation = VERTICAL
        listOf(nameText, pointsText, nightsText, checkInButton, settingsButton, helpButton, aboutPanel).forEach { addView(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(owner: LifecycleOwner, viewModel: AccountScreenViewModel, status: MyStatusViewModel, honorStatus: JSONArray?) {
        nameText.text = status.basicInfo.profile.displayGuestName
        pointsText.text = context.getString(R.string.as_t3_0_points, status.myWayPointsData.points())
        nightsText.text = context.getString(R.string.account_milestone_bonus_tracker_nights_1, status.reqNightsQualified)
        pointsText.setOnClickListener { viewModel.openPoints() }
        checkInButton.setOnClickListener { viewModel.openCheckIn() }
        settingsButton.setOnClickListener { viewModel.openSettings() }
        helpButton.setOnClickListener { viewModel.openHelp() }
        privacyButton.setOnClickListener { viewModel.openPrivacy() }
        termsButton.setOnClickListener { viewModel.openTerms() }
    }

    @Suppress("UNUSED_PARAMETER")
    fun showDetail(view: View?) {
        nightsText.visibility = VISIBLE
    }

    @Suppress("UNUSED_PARAMETER")
    fun showAboutScreen(view: View?) {
        aboutPanel.visibility = VISIBLE
    }

    fun hideAboutScreen() {
        aboutPanel.visibility = GONE
    }

    fun displayIsAboutScreen(): Boolean = aboutPanel.visibility == VISIBLE

    fun displayIsForgotPassword(): Boolean = forgotPasswordShown

    fun hideForgotPassword() {
        forgotPasswordShown = false
    }

    /** Drops the member's data, as after a sign-out. */
    fun reset() {
        nameText.text = null
        pointsText.text = null
        nightsText.visibility = GONE
        aboutPanel.visibility = GONE
        forgotPasswordShown = false
    }
}
