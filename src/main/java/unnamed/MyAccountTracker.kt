/*
 * Sends analytics for the My Account screens and related dialogs through AnalyticsTracker. Each
 * method takes the map from tracker.getBaseParams() and in some cases adds a campaign code,
 * property code or page name. It then hands that map, with a fixed label, to trackPage for screen
 * views or to trackClick for taps and outcomes. Labels give the screen path joined by " : ", and
 * most tap labels name the control after " > btn_". The class keeps no state besides the tracker,
 * so its methods can be called in any order.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class MyAccountTracker(val tracker: AnalyticsTracker) {
    // region Screen tracking
    fun trackAddressView() {
        // Screen views here send the base parameters unmodified. Label segments run from section
        // to subpage, so "My Account : Setting : General" is a page under Setting.
        tracker.trackPage("My Account : Address", tracker.getBaseParams())
    }

    fun trackAboutUsView() {
        tracker.trackPage("My Account : Setting : About Us", tracker.getBaseParams())
    }

    fun trackEmailView() {
        tracker.trackPage("My Account : Email", tracker.getBaseParams())
    }

    fun trackPersonalInformationView() {
        tracker.trackPage("My Account : Personal Information Home", tracker.getBaseParams())
    }

    fun trackGeneralSettingsView() {
        tracker.trackPage("My Account : Setting : General", tracker.getBaseParams())
    }

    fun trackHHonorsCardView() {
        tracker.trackPage("My Account : HHonors Card", tracker.getBaseParams())
    }

    /**
     * This label has no "My Account" prefix, matching the "Rate This App > btn_..." click labels
     * further down.
     */
    fun trackRateThisAppView() {
        tracker.trackPage("Rate This App", tracker.getBaseParams())
    }

    fun trackHHonorsProgramDetailsView() {
        tracker.trackPage("My Account : HHonors Status : HHonors Program Details", tracker.getBaseParams())
    }

    fun trackSettingView() {
        tracker.trackPage("My Account : Setting", tracker.getBaseParams())
    }

    fun trackMetersView() {
        tracker.trackPage("My Account : HHonors Status : Meters", tracker.getBaseParams())
    }

    fun trackMyWayBenefitsView() {
        tracker.trackPage("My Account : HHonors Status : Tier Benefits : MyWay Benefits", tracker.getBaseParams())
    }

    fun trackMyAccountView() {
        tracker.trackPage("My Account", tracker.getBaseParams())
    }

    fun trackPaymentMethodsView() {
        tracker.trackPage("My Account : Payment Methods", tracker.getBaseParams())
    }

    fun trackPhoneView() {
        tracker.trackPage("My Account : Phone", tracker.getBaseParams())
    }

    fun trackUsernamePasswordView() {
        tracker.trackPage("My Account : Username Password", tracker.getBaseParams())
    }

    /**
     * For type "Gold" the page is "My Account : HHonors Status : Tier Benefits : Gold"; an empty
     * type leaves the label ending in " : ".
     */
    fun trackTierBenefitsView(type: String) {
        val params = tracker.getBaseParams()
        val page = "My Account : HHonors Status : Tier Benefits : $type"
        // The same string goes into "s.pagename", so the map and the page argument carry one name.
        params["s.pagename"] = page
        tracker.trackPage(page, params)
    }

    fun trackPointsDetailsView() {
        tracker.trackPage("My Account : Points Details", tracker.getBaseParams())
    }

    fun trackPointsDetailedListView() {
        tracker.trackPage("My Account : Points Detailed List", tracker.getBaseParams())
    }

    fun trackFapiaoHistoryView() {
        val params = tracker.getBaseParams()
        // As in trackTierBenefitsView, the page name is also written into the map under
        // "s.pagename".
        params["s.pagename"] = "My Account : Fapiao History"
        tracker.trackPage("My Account : Fapiao History", params)
    }

    // endregion

    // region Action tracking
    fun trackAddressCreationClick() {
        // Passes null as trackClick's third argument, as the other three-argument calls here do.
        // Labels for the Creation buttons start with "Site Element Click : ".
        tracker.trackClick("Site Element Click : My Account : Address>btn_Creation", tracker.getBaseParams(), null)
    }

    fun trackAppUpgradeClick() {
        tracker.trackClick("My Account Home > btn_App upgrade", tracker.getBaseParams(), null)
    }

    fun trackBillingDetailsClick() {
        tracker.trackClick("My Account > btn_Billing details", tracker.getBaseParams(), null)
    }

    /**
     * Uses the two-argument trackClick form, like the toggle, rate-dialog and campaign-enter
     * clicks below.
     */
    fun trackChooseMyWayBenefitsClick() {
        tracker.trackClick(
            "Site Element Click :  My Account : HHonors Status : Tier Benefits : MyWay Benefits  > btn_Choose MyWay Benefits",
            tracker.getBaseParams()
        )
    }

    fun trackCurrentPointsClick() {
        tracker.trackClick("My Account > btn_Current points", tracker.getBaseParams(), null)
    }

    fun trackCampaignClick() {
        tracker.trackClick("My Account > btn_Campaign", tracker.getBaseParams(), null)
    }

    fun trackCampaignBannerClick(campaignCode: String?) {
        val params = tracker.getBaseParams()
        // A null code is stored as an empty string, so "hm.campaign.internal" is always set; the
        // earn and burn banner clicks follow the same rule.
        params["hm.campaign.internal"] = campaignCode ?: ""
        tracker.trackClick("My Account Home > btn_Campaign banner", params)
    }

    fun trackCopyMemberIdClick() {
        tracker.trackClick("My Account > btn_Copy member id", tracker.getBaseParams(), null)
    }

    fun trackEarnPointsBannerClick(campaignCode: String?) {
        val params = tracker.getBaseParams()
        params["hm.campaign.internal"] = campaignCode ?: ""
        tracker.trackClick("My Account > btn_Earn points banner", params)
    }

    fun trackFapiaoHistoryClick() {
        tracker.trackClick("My Account > btn_Fapiao history", tracker.getBaseParams(), null)
    }

    fun trackHonorsExperienceClick() {
        tracker.trackClick("My Account > btn_Honors experience", tracker.getBaseParams(), null)
    }

    fun trackBurnPointsBannerClick(campaignCode: String?) {
        val params = tracker.getBaseParams()
        params["hm.campaign.internal"] = campaignCode ?: ""
        tracker.trackClick("My Account > btn_Burn points banner", params)
    }

    fun trackCheckEFapiaoClick(ctyhocn: String?) {
        val params = tracker.getBaseParams()
        params["hm.hotel.propertycode"] = ctyhocn ?: ""
        // For ctyhocn "ABC12" the map gets "hm.hotel.propertycode" = "ABC12" and "&&products" =
        // ";ABC12"; a null value yields "" and ";".
        params["&&products"] = ";" + (ctyhocn ?: "")
        tracker.trackClick("My Account : Fapiao History > btn_Check eFapiao", params)
    }

    /**
     * The Digital Key and In Room Dining toggles each have an on method and an off method, and the
     * last word of the label records the direction.
     */
    fun trackDigitalKeyToggleOn() {
        tracker.trackClick("Digital Key Push Notification > btn_Toggle on", tracker.getBaseParams())
    }

    fun trackDigitalKeyToggleOff() {
        tracker.trackClick("Digital Key Push Notification > btn_Toggle off", tracker.getBaseParams())
    }

    fun trackDiningToggleOff() {
        tracker.trackClick("In Room Dining Notification > btn_Toggle off", tracker.getBaseParams())
    }

    fun trackDiningToggleOn() {
        tracker.trackClick("In Room Dining Notification > btn_Toggle on", tracker.getBaseParams())
    }

    /**
     * The campaign name becomes part of the label, so "Spring" gives "My Account : Local Campaign
     * > btn_Spring". The non-null code is stored as given.
     */
    fun trackLocalCampaignEnter(campaignName: String, campaignInternalTrackingCode: String) {
        val params = tracker.getBaseParams()
        params["hm.campaign.internal"] = campaignInternalTrackingCode
        tracker.trackClick("My Account : Local Campaign > btn_$campaignName", params)
    }

    fun trackLogoutClick() {
        tracker.trackClick("My Account : Setting > btn_Logout", tracker.getBaseParams(), null)
    }

    fun trackMemberOnlyCampaignClick(
        campaignCode: String?,
        campaignName: String?
    ) {
        val params = tracker.getBaseParams()
        params["hm.campaign.internal"] = campaignCode ?: ""
        // A string template prints a null campaignName as "null", giving "My Account > btn_Member
        // only : null", while a null code becomes "".
        tracker.trackClick("My Account > btn_Member only : $campaignName", params)
    }

    /**
     * The three milestone clicks differ only in the ordinal word of the label.
     */
    fun trackMilestoneOneClick() {
        tracker.trackClick("My Account > btn_Milestone one", tracker.getBaseParams(), null)
    }

    fun trackMilestoneThreeClick() {
        tracker.trackClick("My Account > btn_Milestone three", tracker.getBaseParams(), null)
    }

    fun trackMilestoneTwoClick() {
        tracker.trackClick("My Account > btn_Milestone two", tracker.getBaseParams(), null)
    }

    fun trackMyDkSkinClick() {
        tracker.trackClick("My Account > btn_My DK skin", tracker.getBaseParams(), null)
    }

    fun trackMyWayBenefitsClick() {
        tracker.trackClick("My Account > btn_MyWay benefits", tracker.getBaseParams(), null)
    }

    fun trackNightsClick() {
        tracker.trackClick("My Account > btn_Nights", tracker.getBaseParams(), null)
    }

    fun trackPhoneCreationClick() {
        tracker.trackClick("Site Element Click : My Account : Phone>btn_Creation", tracker.getBaseParams(), null)
    }

    fun trackPaymentMethodsCreationClick() {
        tracker.trackClick("Site Element Click : My Account : Payment Methods>btn_Creation", tracker.getBaseParams(), null)
    }

    fun trackPointsClick() {
        tracker.trackClick("My Account > btn_Points", tracker.getBaseParams(), null)
    }

    fun trackPushNotificationClick() {
        tracker.trackClick("My Account > btn_Push notification", tracker.getBaseParams(), null)
    }

    fun trackPushNotificationSettingClick() {
        tracker.trackClick("My Account : Setting : General : Push Notification", tracker.getBaseParams(), null)
    }

    fun trackReservationByPamClick() {
        tracker.trackClick("My Account > btn_Reservation by PAM", tracker.getBaseParams(), null)
    }

    fun trackMembershipReservationClick() {
        tracker.trackClick("My Account > btn_Membership reservation earns points", tracker.getBaseParams(), null)
    }

    fun trackSavePictureClick() {
        tracker.trackClick("My Account : My DK Skin > btn_Save picture", tracker.getBaseParams(), null)
    }

    fun trackSettingClick() {
        tracker.trackClick("My Account > btn_Setting", tracker.getBaseParams(), null)
    }

    fun trackSkinSavedClick() {
        tracker.trackClick("My Account : My DK Skin > btn_Skin saved", tracker.getBaseParams(), null)
    }

    /**
     * Recorded as a click whose label ends in the outcome rather than in a "btn_" control.
     */
    fun trackSignOutSuccess() {
        tracker.trackClick("My Account : Setting > Sign out successful", tracker.getBaseParams(), null)
    }

    fun trackStaysClick() {
        tracker.trackClick("My Account > btn_Stays", tracker.getBaseParams(), null)
    }

    fun trackSwipeToMeterClick() {
        tracker.trackClick("My Account > btn_Swipe to meter", tracker.getBaseParams(), null)
    }

    fun trackTierBenefitsClick() {
        tracker.trackClick("My Account > btn_Tier benefits", tracker.getBaseParams(), null)
    }

    fun trackUpdateMyWayBenefitsClick() {
        tracker.trackClick(
            "Site Element Click :  My Account : HHonors Status : Tier Benefits : MyWay Benefits > btn_Update MyWay Benefits",
            tracker.getBaseParams()
        )
    }

    fun trackViewPictureClick() {
        tracker.trackClick("My Account : My DK Skin > btn_View picture", tracker.getBaseParams(), null)
    }

    /**
     * The rate dialog's Dismiss, Comment and Chat clicks share the "Rate This App" prefix used by
     * trackRateThisAppView.
     */
    fun trackRateAppDismissClick() {
        tracker.trackClick("Rate This App > btn_Dismiss", tracker.getBaseParams())
    }

    fun trackRateThisAppFromAboutUs() {
        tracker.trackClick("My Account Home : About Us > btn_Rate this app", tracker.getBaseParams())
    }

    fun trackRateCommentClick() {
        tracker.trackClick("Rate This App > btn_Comment", tracker.getBaseParams())
    }

    fun trackRateChatClick() {
        tracker.trackClick("Rate This App > btn_Chat", tracker.getBaseParams())
    }

    fun trackEmailCreationClick() {
        tracker.trackClick("Site Element Click : My Account : Email>btn_Creation", tracker.getBaseParams(), null)
    }

    /**
     * The campaign list views in this region go through trackPage with the base parameters, like
     * the screen views above.
     */
    fun trackLocalCampaignView() {
        tracker.trackPage("My Account : Local Campaign", tracker.getBaseParams())
    }

    fun trackRegisteredCampaignView() {
        tracker.trackPage("My Account : Registered Campaign", tracker.getBaseParams())
    }

    /**
     * For "Summer" and code "X1" the label is "My Account : Registered Campaign > btn_Summer :
     * Enter campaign", and "hm.campaign.internal" is set to "X1".
     */
    fun trackRegisteredCampaignEnter(campaignName: String, internalTrackingCode: String) {
        val params = tracker.getBaseParams()
        params["hm.campaign.internal"] = internalTrackingCode
        tracker.trackClick("My Account : Registered Campaign > btn_$campaignName : Enter campaign", params)
    }

    fun trackEligibleCampaignView() {
        tracker.trackPage("My Account : Eligible Campaign", tracker.getBaseParams())
    }

    /**
     * The label follows the registered-campaign pattern, with "Eligible Campaign" as the page.
     */
    fun trackEligibleCampaignEnter(campaignName: String, internalTrackingCode: String) {
        tracker.getBaseParams()["hm.campaign.internal"] = internalTrackingCode
        tracker.trackClick("My Account : Eligible Campaign > btn_$campaignName : Enter campaign", tracker.getBaseParams())
    }

    /**
     * No campaign code is attached here; the label ends in " : Participate".
     */
    fun trackEligibleCampaignParticipate(campaignName: String) {
        tracker.trackClick("My Account : Eligible Campaign > btn_$campaignName : Participate", tracker.getBaseParams())
    }

    /**
     * Same label as trackEligibleCampaignParticipate with " successful" appended.
     */
    fun trackEligibleCampaignParticipateSuccess(campaignName: String) {
        tracker.trackClick("My Account : Eligible Campaign > btn_$campaignName : Participate successful", tracker.getBaseParams())
    }

    // endregion
}
