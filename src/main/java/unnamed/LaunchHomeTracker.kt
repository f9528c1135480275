/*
 * Turns home-screen, splash-ad, campaign-page and digital-key interactions into analytics calls on
 * the wrapped AnalyticsTracker2. No state is kept between calls: each method asks base for a fresh
 * context map, adds its own keys and sends one event. Hotel events put the property code twice,
 * once plainly under hm.hotel.propertycode and once as ";code" under "&&products". Campaign names,
 * indexes, cities, tab and filter names are placed into the event name itself rather than sent as
 * separate keys, so different values produce different event names.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity

/**
 * Each method builds its attributes from base.createContextData() and passes a literal event name
 * to base.trackAction, base.trackState or base.trackLink. Separators differ between names, for
 * example "Launch Home>btn_" against "Launch Home > btn_". Every character, spaces included, is
 * part of the name.
 */
class LaunchHomeTracker(val base: AnalyticsTracker2) {

    /**
     * compaignCode defaults to an empty string, and even that empty value is put under
     * hm.campaign.internal, unlike trackOfferSelected and trackFootBanner, which skip empty codes.
     */
    fun trackFloatingButton(compaignCode: String = "") {
        val attrs = base.createContextData().apply { put("hm.campaign.internal", compaignCode) }
        base.trackAction("Launch Home > btn_Floating button", attrs)
    }

    /**
     * The products value gets a leading semicolon; for example, ctyhocn "X1" is sent as "X1" under
     * the property code key and ";X1" under "&&products".
     */
    fun trackHotelView(ctyhocn: String) {
        val attrs = base.createContextData().apply { put("hm.hotel.propertycode", ctyhocn); put("&&products", ";$ctyhocn") }
        base.trackAction("Launch Home : New Hotels > btn_View hotel", attrs)
    }

    /**
     * Sends the same attributes as trackHotelView, but the event name embeds campaignName; for
     * example, "Spring" gives "Campaign Page Spring > btn_View hotel".
     */
    fun trackCampaignHotelView(ctyhocn: String, campaignName: String) {
        val attrs = base.createContextData().apply { put("hm.hotel.propertycode", ctyhocn); put("&&products", ";$ctyhocn") }
        base.trackAction("Campaign Page $campaignName > btn_View hotel", attrs)
    }

    fun trackCampaignPage(campaignName: String) {
        val attrs = base.createContextData()
        val mcid = DeepLinkHelper.mcidValue
        // The campaign source and content keys are added only for a non-empty mcid.
        // DeepLinkHelper.mcidValue is read a second time below, so ?: "" still guarantees a non-null
        // value.
        if (!mcid.isNullOrEmpty()) {
            attrs["a.launch.campaign.source"] = "wt.mc_id"
            attrs["a.launch.campaign.content"] = DeepLinkHelper.mcidValue ?: ""
        }
        // The state name carries no " > btn_" part, so it differs from the action names sent for
        // clicks on the same campaign page.
        base.trackState("Campaign Page $campaignName", attrs)
    }

    fun trackMoreHotels() {
        val attrs = base.createContextData()
        base.trackAction("Launch Home : New Hotels > btn_More hotels", attrs)
    }

    fun trackRecentHotelView(hotelId: String) {
        val attrs = base.createContextData().apply { put("hm.hotel.propertycode", hotelId); put("&&products", ";$hotelId") }
        base.trackAction("Launch Home : Recently Viewed Hotels > btn_View hotel", attrs)
    }

    fun trackUpcomingStayView() {
        // Sent through trackLink with a null third argument instead of trackAction; the event
        // carries only the base context data.
        base.trackLink("Launch Home : Upcoming Stays > btn_View stay", base.createContextData(), null)
    }

    fun trackDigitalKeyPreArrival() {
        val attrs = base.createContextData()
        base.trackState("Digital Key : Pre Arrival", attrs)
    }

    fun trackLaunchHome() {
        base.trackState("Launch Home", base.createContextData())
    }

    /**
     * index is appended after " : ", so index 2 gives "... btn_selected offers : 2". The campaign
     * code is added only when it is non-null and non-empty.
     */
    fun trackOfferSelected(index: Int, campaignInternalCode: String?) {
        val attrs = base.createContextData()
        if (!campaignInternalCode.isNullOrEmpty()) attrs["hm.campaign.internal"] = campaignInternalCode
        base.trackAction("Site Element Click : Launch Home>btn_selected offers : $index", attrs)
    }

    fun trackParticipate(item: MarketingActivity) {
        val attrs = base.createContextData()
        // In this name two spaces follow the colon, as in trackSignInParticipate, while the
        // success, book hotel, enroll and enter campaign names use one.
        base.trackAction("Launch Home > btn_${item.campaignName} :  Participate", attrs)
    }

    fun trackParticipateSuccess(item: MarketingActivity) {
        val attrs = base.createContextData()
        base.trackAction("Launch Home > btn_${item.campaignName} : Participate successful", attrs)
    }

    fun trackSignInParticipate(item: MarketingActivity) {
        val attrs = base.createContextData()
        base.trackAction("Launch Home > btn_${item.campaignName} :  Sign in and participate", attrs)
    }

    /**
     * The same page name is used as the state name and as the s.pagename value; for example,
     * campaign "Summer" gives "Splash Ad : Summer" in both.
     */
    fun trackSplashAdView(campaignName: String) {
        val attrs = base.createContextData()
        val pageName = "Splash Ad : $campaignName"
        attrs["s.pagename"] = pageName
        base.trackState(pageName, attrs)
    }

    fun trackSplashAdClick(campaignCode: String) {
        // campaignCode is put under hm.campaign.internal even when it is empty.
        val attrs = base.createContextData().apply { put("hm.campaign.internal", campaignCode) }
        base.trackAction("Site Element Click : Splash Ad>btn_ad click", attrs)
    }

    fun trackSplashNoAction(timeElapsed: Int, bannerURL: String) {
        val attrs = base.createContextData()
        base.trackAction("Site Element Click : Splash Ad>no action", attrs)
    }

    fun trackSplashSkip(timeElapsed: Int, bannerURL: String) {
        // timeElapsed is sent as its decimal string, so 3 becomes "3" under hm.splashad.time.
        val attrs = base.createContextData().apply { put("hm.splashad.time", timeElapsed.toString()) }
        base.trackAction("Site Element Click : Splash Ad>btn_skip", attrs)
    }

    fun trackBookHotel(item: MarketingActivity) {
        val attrs = base.createContextData()
        base.trackAction("Launch Home > btn_${item.campaignName} : Book hotel", attrs)
    }

    /**
     * The internal code is added only when it is non-empty. Without a non-empty campaignName the
     * name part is dropped, giving "Campaign Page > btn_Foot banner".
     */
    fun trackFootBanner(campaignName: String?, campaignInternalCode: String?) {
        val attrs = base.createContextData()
        if (!campaignInternalCode.isNullOrEmpty()) attrs["hm.campaign.internal"] = campaignInternalCode
        if (!campaignName.isNullOrEmpty()) {
            base.trackAction("Campaign Page $campaignName > btn_Foot banner", attrs)
        } else {
            base.trackAction("Campaign Page > btn_Foot banner", attrs)
        }
    }

    /**
     * Builds the same attributes and the same "Campaign Page <name>" state as trackCampaignPage,
     * so both calls record under one state name.
     */
    fun trackCampaignEntry(campaignName: String) {
        val attrs = base.createContextData()
        val mcid = DeepLinkHelper.mcidValue
        if (!mcid.isNullOrEmpty()) {
            attrs["a.launch.campaign.source"] = "wt.mc_id"
            attrs["a.launch.campaign.content"] = DeepLinkHelper.mcidValue ?: ""
        }
        base.trackState("Campaign Page $campaignName", attrs)
    }

    fun trackOpenSearch() {
        val attrs = base.createContextData()
        base.trackAction("Campaign Page > btn_Open search form", attrs)
    }

    fun trackVideoPlayed() {
        val attrs = base.createContextData()
        base.trackAction("Campaign Page > Video played for 10 seconds", attrs)
    }

    fun trackShare(campaignName: String) {
        // hm.event.element.click holds exactly the event name text; the share, filter and tab
        // methods below follow the same pattern, so the key and the name must be edited together.
        val attrs = base.createContextData().apply { put("hm.event.element.click", "Campaign Page $campaignName > btn_Share") }
        base.trackAction("Campaign Page $campaignName > btn_Share", attrs)
    }

    fun trackShareToChat(campaignName: String) {
        val attrs = base.createContextData().apply { put("hm.event.element.click", "Campaign Page $campaignName > btn_Share to chat") }
        base.trackAction("Campaign Page $campaignName > btn_Share to chat", attrs)
    }

    fun trackShareToMoment(campaignName: String) {
        val attrs = base.createContextData().apply { put("hm.event.element.click", "Campaign Page $campaignName > btn_Share to moment") }
        base.trackAction("Campaign Page $campaignName > btn_Share to moment", attrs)
    }

    fun trackFilterClick(campaignName: String, filterName: String) {
        val attrs = base.createContextData().apply { put("hm.event.element.click", "Campaign Page $campaignName > btn_$filterName") }
        base.trackAction("Campaign Page $campaignName > btn_$filterName", attrs)
    }

    fun trackTabClick(campaignName: String, tabName: String) {
        // The tab name gets a " Tab" suffix; for example, tabName "Food" gives "Campaign Page
        // <name> > btn_Food Tab".
        val attrs = base.createContextData().apply { put("hm.event.element.click", "Campaign Page $campaignName > btn_$tabName Tab") }
        base.trackAction("Campaign Page $campaignName > btn_$tabName Tab", attrs)
    }

    fun trackHomeTabClick(index: Int) {
        // Only index 0 maps to the offer tab; any other index, negative ones included, maps to the
        // popular city tab.
        val tabName = if (index == 0) "offer tab" else "popular city tab"
        base.trackAction("Site Element Click : Launch Home>btn_$tabName", base.createContextData())
    }

    fun trackPopularCityClick(index: Int) {
        val attrs = base.createContextData()
        // The index becomes part of the name, so each card position is reported as its own event,
        // for example "... btn_popular cities : 1".
        base.trackAction("Site Element Click : Launch Home>btn_popular cities : $index", attrs)
    }

    fun trackPopularCitySwipe(index: Int) {
        val attrs = base.createContextData()
        base.trackAction("Site Element Click : Launch Home>swipe_popular cities : $index", attrs)
    }

    fun trackSearchBarClick() {
        // Like trackUpcomingStayView, this goes through trackLink with a null third argument
        // rather than trackAction.
        base.trackLink("Site Element Click : Launch Home>btn_search bar", base.createContextData(), null)
    }

    fun trackTurnOnNotification() {
        val attrs = base.createContextData()
        base.trackAction("Digital Key : Pre Arrival > btn_Turn on notification", attrs)
    }

    fun trackBackgroundStory(hotelId: String) {
        // Sends the hotel code under both the property code and the products key, although the
        // event name itself holds no hotel.
        val attrs = base.createContextData().apply { put("hm.hotel.propertycode", hotelId); put("&&products", ";$hotelId") }
        base.trackAction("Digital Key > btn_Background story", attrs)
    }
    fun trackEnrollParticipate(item: MarketingActivity) {
        val attrs = base.createContextData()
        base.trackAction("Launch Home > btn_${item.campaignName} : Enroll and participate", attrs)
    }

    fun trackEnterCampaign(item: MarketingActivity) {
        val attrs = base.createContextData()
        base.trackAction("Launch Home > btn_${item.campaignName} : Enter campaign", attrs)
    }

    fun trackPromotionHotelView(hotelId: String) {
        val attrs = base.createContextData().apply {
            put("hm.hotel.propertycode", hotelId)
            put("&&products", ";$hotelId")
        }
        base.trackAction("Launch Home : Destination Promotion > btn_View hotel", attrs)
    }

    fun trackExpandHotels(city: String) {
        val attrs = base.createContextData()
        base.trackAction("Launch Home : Destination Promotion > btn_Expand hotels", attrs)
    }

    fun trackCityTab(city: String) {
        val attrs = base.createContextData()
        // city follows " : " in the name, so each city tab is reported as its own event name.
        base.trackAction("Launch Home : Destination Promotion > btn_City tab : $city", attrs)
    }

    fun trackPromotionVideo(hotelId: String) {
        val attrs = base.createContextData().apply {
            put("hm.hotel.propertycode", hotelId)
            // Attributes match trackPromotionHotelView; only the event name marks this as a video
            // play.
            put("&&products", ";$hotelId")
        }
        base.trackAction("Launch Home : Destination Promotion > Video played for 10 seconds", attrs)
    }

    fun trackDigitalKeyIconAvailable() {
        val attrs = base.createContextData()
        base.trackAction("Launch Home : Digital Key Floating Icon Available", attrs)
    }

    fun trackDigitalKeyIconClick() {
        val attrs = base.createContextData()
        base.trackAction("Launch Home > btn_Digital key floating icon", attrs)
    }
}
