/*
 * Sends analytics for the stay lists, reservation details, Fapiao and Folio pages, stay card,
 * digital key and push notifications through the injected tracker. Each track method starts from
 * tracker.baseParams(), adds its own keys and makes a single trackState call for page-like names
 * or trackAction call for button and event names. Most hotel-specific methods take a nullable
 * ctyhocn and write it twice: as hm.hotel.propertycode and as a ';'-prefixed &&products entry,
 * with an empty string when it is null. The reservation-details methods take a non-null code and
 * go through buildOutOfStayParams, which also adds an Out-of-Stay status. The class holds no state
 * besides the tracker and needs no call order of its own.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper

import com.syvizo.lockframework.model.DKDevice

/**
 * Expression-bodied methods return whatever the tracker call returns, and block-bodied ones return
 * Unit.
 */
class StayAnalytics(val tracker: AnalyticsTracker2) {

    /**
     * A null byRequest skips every stay-derived key, so only the base parameters and the optional
     * campaign keys are sent.
     */
    fun trackUpcomingStays(byRequest: UpcomingStayUnity?) =
            tracker.trackState(
                    "My Stays : List : Upcoming",
                    tracker.baseParams().apply {
                        byRequest?.let {
                            // The result is Out-of-Stay as soon as any item is not checked in. For
                            // example, items checked-in and not-checked-in give Out-of-Stay. An
                            // empty items list makes any false, so it reports In-Stay.
                            val inStay = if (byRequest.items.any { !it.isCheckIn })
                                "Out-of-Stay"
                            else
                                "In-Stay"
                            put("hm.flag.staystatus", inStay)

                            // The result is Yes when at least one item passes
                            // DkKeyFlowHelper.isKeyAvailable with its lock status value and
                            // isDkShardStay flag. An empty list gives No.
                            val isDigitalKey = if (byRequest.items.any {
                                        DkKeyFlowHelper.isKeyAvailable(it.lockStatus.value, it.isDkShardStay)
                                    })
                                "Yes"
                            else
                                "No"
                            put("hm.digitalkeyflag", isDigitalKey)

                            // Only the first item's hotel is reported. An empty list, a null hotel
                            // or a null ctyhocn leaves both hotel keys out, instead of writing
                            // empty values as the nullable-parameter methods below do.
                            val firstReservation = byRequest.items.firstOrNull()
                            val ctyhocn = firstReservation?.hotel?.ctyhocn
                            if (ctyhocn != null) {
                                put("hm.hotel.propertycode", ctyhocn)
                                put("&&products", ";$ctyhocn")
                            }
                        }

                        // The campaign keys are added whether or not byRequest is null, but only
                        // when getMcid() returns non-empty text.
                        if (!DeepLinkHelper.getMcid().isNullOrEmpty()) {
                            put("a.launch.campaign.source", "wt.mc_id")
                            // getMcid() is read a second time here, so the elvis fallback keeps
                            // the value non-null if this call returns null.
                            put("a.launch.campaign.content", DeepLinkHelper.getMcid() ?: "")
                        }
                    })

    /**
     * Sends the base parameters only, with no hotel or stay keys.
     */
    fun trackPastStays() =
            tracker.trackState(
                    "My Stays : List : Past",
                    tracker.baseParams())

    /**
     * This method requires a hotel code and gets the Out-of-Stay status and hotel keys from
     * buildOutOfStayParams.
     */
    fun trackReservationDetails(ctyhocn: String) {
        val params = buildOutOfStayParams(ctyhocn)
        tracker.trackState("Reservation Details", params)
    }

    fun trackFapiaoSuccess(ctyhocn: String?) {
        tracker.trackAction(
                "Get Fapiao Successfully",
                tracker.baseParams().apply {
                    // A null ctyhocn still writes both keys: the property code becomes empty and
                    // the products entry becomes just ';'. With the code ABC, the products entry
                    // is ';ABC'.
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackReservationDetailsOpen(ctyhocn: String) {
        val params = buildOutOfStayParams(ctyhocn)
        tracker.trackAction("Site Element Click : Reservation Details>btn_details", params)
    }


    fun trackBookingCancelled(ctyhocn: String) {
        val params = buildOutOfStayParams(ctyhocn)
        // The cancel flag is set after buildOutOfStayParams, so the cancel action carries the same
        // status and hotel keys as the other reservation-details calls plus this flag.
        params["hm.purchase.booking.cancel"] = "1"
        tracker.trackAction("Booking Cancelled", params)
    }

    /**
     * Sends the same parameters as trackReservationDetailsOpen; only the clicked element named in
     * the action string differs.
     */
    fun trackRulesPolicies(ctyhocn: String) {
        val params = buildOutOfStayParams(ctyhocn)
        tracker.trackAction("Site Element Click : Reservation Details>btn_rules policies", params)
    }

    /**
     * Passes null as the third trackAction argument and adds no hotel keys.
     */
    fun trackReservationShare() =
            tracker.trackAction("Reservation Details > btn_Share", tracker.baseParams(), null)

    fun trackFapiaoHistory(ctyhocn: String?) {
        tracker.trackState(
                "My Stays : List : Past : Fapiao History",
                tracker.baseParams().apply {
                    // s.pagename repeats the state name as an explicit parameter. The next four
                    // Fapiao and Folio state methods follow the same pattern with their own names.
                    put("s.pagename", "My Stays : List : Past : Fapiao History")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackFapiaoPage(ctyhocn: String?) {
        tracker.trackState(
                "My Stays : List : Past : Fapiao History : Fapiao",
                tracker.baseParams().apply {
                    put("s.pagename", "My Stays : List : Past : Fapiao History : Fapiao")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackFolio(ctyhocn: String?) {
        tracker.trackState(
                "My Stays : List : Past : Folio",
                tracker.baseParams().apply {
                    put("s.pagename", "My Stays : List : Past : Folio")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackFapiaoDetails(ctyhocn: String?) {
        tracker.trackState(
                "My Stays : List : Past : Folio : Fapiao Details",
                tracker.baseParams().apply {
                    put("s.pagename", "My Stays : List : Past : Folio : Fapiao Details")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackFapiaoPreview(ctyhocn: String?) {
        tracker.trackState(
                "My Stays : List : Past : Fapiao Details : Fapiao Preview",
                tracker.baseParams().apply {
                    put("s.pagename", "My Stays : List : Past : Fapiao Details : Fapiao Preview")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    /**
     * This action has the same hotel keys as the preview state but no s.pagename entry.
     */
    fun trackEfapiaoPreviewGet(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past : Fapiao Details : Fapiao Preview > btn_Get Efapiao",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    /**
     * Sends only the hotel keys; the action name alone separates Check here from Get in the next
     * method.
     */
    fun trackEFapiaoCheck(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past > btn_Check eFapiao",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackEFapiaoGet(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past > btn_Get eFapiao",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    fun trackFapiaoDownload(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past : Fapiao History : Fapiao > btn_Download",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                })
    }

    /**
     * The Weather, Map and CleanStay stay-card states carry only the base parameters, unlike the
     * Room QR Code states below.
     */
    fun trackWeather() =
            tracker.trackState("Stay Card : Weather", tracker.baseParams())

    /**
     * The same name is sent as a state here and as an action, with a null third argument, by
     * trackPastPointsDetailsAction.
     */
    fun trackPastPointsDetails() =
            tracker.trackState("My Stays: List: Past > btn_Past Stay: Points Details", tracker.baseParams())

    fun trackPastPointsDetailsAction() =
            tracker.trackAction("My Stays: List: Past > btn_Past Stay: Points Details", tracker.baseParams(), null)

    fun trackPointsDetails() =
            tracker.trackState("My Stays: List: Past : Points Details", tracker.baseParams())

    fun trackStayMap() =
            tracker.trackState("Stay Card : Map", tracker.baseParams())

    fun trackCleanStayCard() =
            tracker.trackState("Stay Card : CleanStay", tracker.baseParams())

    /**
     * This method has a block body, so unlike trackPastStays it returns Unit rather than the
     * trackState result.
     */
    fun trackCancelledStays() {
        tracker.trackState("My Stays : List : Cancelled", tracker.baseParams())
    }

    fun trackBookAgain(isFromCancelled: Boolean) {
        // For true, the action becomes 'Site Element Click : My Stays : List : Cancelled>btn_book
        // again'; for false, the Past list name takes its place.
        val key = if (isFromCancelled) "My Stays : List : Cancelled" else "My Stays : List : Past"
        tracker.trackAction("Site Element Click : $key>btn_book again", tracker.baseParams())
    }

    /**
     * The Upcoming and Past call, contact and messaging actions differ only in the list name
     * inside the action string, and all send the same two hotel keys.
     */
    fun trackCallHotelUpcoming(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Call hotel",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackContactHotelUpcoming(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Contact hotel",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackHotelMessagingUpcoming(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Hotel messaging",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackGetFapiao(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Get Fapiao",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    /**
     * The Upcoming share and auto-upgrade actions send only the base parameters, with null as the
     * third argument.
     */
    fun trackUpcomingShare() =
            tracker.trackAction("My Stays : List : Upcoming > btn_Share", tracker.baseParams(), null)

    fun trackAutoUpgrade() =
            tracker.trackAction("My Stays : List : Upcoming > btn_Auto upgrade", tracker.baseParams(), null)

    fun trackInRoomDining(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_In room dining",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                    // A fixed internal campaign value is added on top of the hotel keys and does
                    // not depend on ctyhocn.
                    put("hm.campaign.internal", "OH,MB,InRoomDining,MultiBR,AndroidApp,StayCard,SingleLink")
                })
    }

    fun trackRequestDigitalKey(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Request digital key",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }


    /**
     * The swipe variants send the same keys as their btn_ counterparts, so only the action name
     * tells a swipe from a tap.
     */
    fun trackSwipeRequestDigitalKey(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > swipe_Request digital key",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackUseDigitalKey(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Use digital key",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackSwipeUseDigitalKey(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > swipe_Use digital key",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    /**
     * These Stay Card QR states include the hotel keys, unlike the other Stay Card states.
     */
    fun trackRoomQrCode(ctyhocn: String?) {
        tracker.trackState(
                "Stay Card : Room QR Code",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackRoomQrCodeDescription(ctyhocn: String?) {
        tracker.trackState(
                "Stay Card : Room QR Code Description",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackLearnAboutDigitalKey(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Upcoming > btn_Learn about digital key",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    /**
     * The unlock initiate, error and success actions share the lock type, hotel and shared-flag
     * keys. They differ in which event key each sets to "1", and the error action also adds an
     * error message.
     */
    fun trackDigitalKeyUnlock(ctyhocn: String?, device: DKDevice, isDkShare: Boolean) {
        tracker.trackAction(
                "Digital Key > btn_Unlock",
                tracker.baseParams().apply {
                    put("hm.event.key.unlock.initiate", "1")
                    // The lock type text comes from DkKeyFlowHelper.getDeviceTypeKey for the given
                    // device.
                    put("hm.key.locktype", DkKeyFlowHelper.getDeviceTypeKey(device))
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    // isDkShare becomes the text Yes or No, not a boolean.
                    put("hm.key.shared.flag", if (isDkShare) "Yes" else "No")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackDigitalKeyUnlockError(ctyhocn: String?, device: DKDevice, isDkShare: Boolean) {
        tracker.trackAction(
                "Digital Key > Provision error",
                tracker.baseParams().apply {
                    put("hm.event.key.unlock.error", "1")
                    // This action name is also used by trackDigitalKeyApplyError. The two are told
                    // apart by this error message and by this method also sending the unlock error
                    // event, lock type and shared flag.
                    put("hm.app.errorMessage", "DK Unlock Error")
                    put("hm.key.locktype", DkKeyFlowHelper.getDeviceTypeKey(device))
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("hm.key.shared.flag", if (isDkShare) "Yes" else "No")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackDigitalKeyUnlockSuccess(ctyhocn: String?, device: DKDevice, isDkShare: Boolean) {
        tracker.trackAction(
                "Digital Key > Unlock successfully",
                tracker.baseParams().apply {
                    put("hm.event.key.unlock.success", "1")
                    put("hm.key.locktype", DkKeyFlowHelper.getDeviceTypeKey(device))
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("hm.key.shared.flag", if (isDkShare) "Yes" else "No")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    /**
     * This is a state rather than an action, with the shared flag but no device or event keys.
     */
    fun trackDigitalKeySharing(ctyhocn: String?, isDkShare: Boolean) {
        tracker.trackState(
                "Digital Key",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("hm.key.shared.flag", if (isDkShare) "Yes" else "No")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    /**
     * Sends only the hotel keys; no event flag is set here, unlike the unlock and request-loading
     * methods.
     */
    fun trackKeyProvisioned(ctyhocn: String?) {
        tracker.trackAction(
                "Digital Key > Key provisioned",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackDigitalKeyApplyError(ctyhocn: String?) {
        tracker.trackAction(
                "Digital Key > Provision error",
                tracker.baseParams().apply {
                    // This error message is the only value that separates this call from the
                    // unlock error, since both use the same action name.
                    put("hm.app.errorMessage", "DK Apply Error")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackDigitalKeyRequestLoading(ctyhocn: String?) {
        tracker.trackState(
                "Digital Key Request Loading",
                tracker.baseParams().apply {
                    // The key-requested event flag is sent with a state call rather than an
                    // action.
                    put("hm.event.key.requested", "1")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackCallHotelPast(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past > btn_Call hotel",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackContactHotelPast(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past > btn_Contact hotel",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    fun trackHotelMessagingPast(ctyhocn: String?) {
        tracker.trackAction(
                "My Stays : List : Past > btn_Hotel messaging",
                tracker.baseParams().apply {
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                }
        )
    }

    /**
     * Passes the dotted notification name as the third trackAction argument instead of null. Both
     * push methods set the same hm.event.push.ni value and differ only in their event key and that
     * third argument.
     */
    fun trackPushReceived(ctyhocn: String?) {
        tracker.trackAction(
                "",
                tracker.baseParams().apply {
                    put("hm.event.push.received", "1")
                    put("hm.event.push.ni", "RTM_RECEIVED")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                },
                "Global.Notification.Push.Received")
    }

    fun trackPushAppOpened(ctyhocn: String?) {
        tracker.trackAction(
                "",
                tracker.baseParams().apply {
                    put("hm.event.push.appopen", "1")
                    put("hm.event.push.ni", "RTM_RECEIVED")
                    put("hm.hotel.propertycode", ctyhocn ?: "")
                    put("&&products", ";${ctyhocn ?: ""}")
                },
                "Global.Notification.Push.AppOpened")
    }

    // The property code and product entry are built from the passed hotel code.
    fun buildOutOfStayParams(ctyhocn: String) =
            tracker.baseParams().apply {
                // The status is always Out-of-Stay, stored under hm.stay.level.status, which is a
                // different key from the hm.flag.staystatus computed in trackUpcomingStays.
                // Callers get the map back and may add more keys, as trackBookingCancelled does.
                put("hm.stay.level.status", "Out-of-Stay")
                put("hm.hotel.propertycode", ctyhocn)
                put("&&products", ";$ctyhocn")
            }
}
