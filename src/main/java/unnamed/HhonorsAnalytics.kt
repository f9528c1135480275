package unnamed

/**
 * Turns named user steps in membership sign-in, enrollment, mobile binding and update screens into
 * calls on the wrapped AnalyticsTracker2. Every method starts from base.createContextData(). Some
 * methods add flag keys set to "1" or a value such as a country or member id. The result goes to
 * one of three channels: trackState for screens shown, trackAction for taps and flow steps (always
 * with null as the third argument), or trackEvent for outcomes. Methods hold no state of their
 * own, so they may be called in any order.
 */
class HhonorsAnalytics(
    val base: AnalyticsTracker2
) {
    fun trackEnrollPage() {
        base.trackState(
            "Hhonors : Enroll",
            base.createContextData()
        )
    }

    fun trackSignupEvent() {
        LogHelper.TrackerInstance
        base.trackAction(
            "hm.event.signup",
            base.createContextData(),
            null
        )
    }

    fun trackEnrollResult(
        country: String,
        didFail: Boolean
    ) {
        // The event key depends on the outcome. With didFail true, the map gets hm.event.fail =
        // "1"; otherwise it gets hm.event.signup = "1". hm.enroll.attempt is set in both cases.
        val parameters = base.createContextData()
        val prefix = if (didFail) {
            "fail"
        } else {
            "signup"
        }
        parameters["hm.enroll.attempt"] = "1"
        parameters["hm.event.$prefix"] = "1"
        parameters["hm.enroll.country"] = country
        base.trackEvent(
            "Hhonors : Enroll",
            parameters
        )
    }

    fun trackEnrollBindingEntry() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Join HHonors : Enroll > Enter Mobile Binding",
            base.createContextData(),
            null
        )
    }

    fun trackEnrollBindingSuccess() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Join HHonors : Enroll > Mobile Binding Success",
            base.createContextData(),
            null
        )
    }

    /**
     * Sends the same state name as trackQuickEnrollConfirmation, but without the member id or
     * one-click flag.
     */
    fun trackConfirmation() {
        base.trackState(
            "Join Honors : Confirmation",
            base.createContextData()
        )
    }

    fun trackQuickEnrollConfirmation(
        isQuickEnroll: Boolean,
        hhNumber: String
    ) {
        val parameters = base.createContextData()
        // The one-click flag is added only for quick enrollment. The member id is sent in both
        // cases, so an empty hhNumber is still reported.
        if (isQuickEnroll) {
            parameters["hm.event.oneclickenroll.success"] = "1"
        }
        parameters["hm.user.memberId"] = hhNumber
        base.trackState(
            "Join Honors : Confirmation",
            parameters
        )
    }

    fun trackUnlockBenefitsClick() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Join HHonors : Confirmation > btn_Unlock member benefits",
            base.createContextData(),
            null
        )
    }

    fun trackSignInChatClick() {
        val parameters = base.createContextData()
        // This click is reported as a state on the sign-in screen with the element in context
        // data, not through trackAction.
        parameters["hm.event.element.click"] = "Sign in > _btn Chat"
        base.trackState(
            "HHonors Sign In",
            parameters
        )
    }

    fun trackLiveChat() {
        val parameters = base.createContextData()
        // Puts the page name into the context data too, with the same text as the state name.
        parameters["s.pagename"] = "Live Chat"
        base.trackState(
            "Live Chat",
            parameters
        )
    }

    fun trackHonorsIdSignIn() {
        val parameters = base.createContextData()
        base.trackState(
            "HHonors : Honors ID Sign In",
            parameters
        )
    }

    fun trackVerifyPhonePage() {
        val parameters = base.createContextData()
        base.trackState(
            "Hhonors : Verify Phone",
            parameters
        )
    }

    fun trackMobileSignInPage() {
        val parameters = base.createContextData()
        base.trackState(
            "HHonors : Mobile Sign In",
            parameters
        )
    }

    fun trackForgotIdClick() {
        base.trackAction(
            "HHonors : Honors ID Sign In > btn_Forgot ID",
            base.createContextData(),
            null
        )
    }

    fun trackForgotPasswordClick() {
        LogHelper.TrackerInstance
        base.trackAction(
            "HHonors > btn_Forgot password",
            base.createContextData(),
            null
        )
    }

    /**
     * Unlike trackSigninResult, these two add no flag keys; only the event name tells the outcome
     * apart.
     */
    fun trackMobileSigninFailure() {
        LogHelper.TrackerInstance
        val parameters = base.createContextData()
        base.trackEvent(
            "Hhonors : Mobile Signin Failure",
            parameters
        )
    }

    fun trackMobileSigninSuccess() {
        LogHelper.TrackerInstance
        val parameters = base.createContextData()
        base.trackEvent(
            "Hhonors : Mobile Signin Success",
            parameters
        )
    }

    fun trackSigninResult(
        didFail: Boolean
    ) {
        // With didFail false, this sends hm.event.signin.success = "1" under "Hhonors : Signin".
        // That is the same payload trackSigninSuccess builds, so calling both reports the sign-in
        // twice.
        val parameters = base.createContextData()
        val eventKey = if (didFail) {
            "failure"
        } else {
            "success"
        }
        parameters["hm.event.signin.$eventKey"] = "1"
        base.trackEvent(
            "Hhonors : Signin",
            parameters
        )
    }

    fun trackAccountBindingEntry() {
        LogHelper.TrackerInstance
        base.trackAction(
            "My Account : Phone > Enter Mobile Binding",
            base.createContextData(),
            null
        )
    }

    fun trackAccountBindingSuccess() {
        LogHelper.TrackerInstance
        base.trackAction(
            "My Account : Phone > Mobile Binding Success",
            base.createContextData(),
            null
        )
    }

    fun trackBindingSuccessPopup() {
        LogHelper.TrackerInstance
        base.trackState(
            "Mobile Binding Successful Popup",
            base.createContextData()
        )
    }

    fun trackBindingStart() {
        LogHelper.TrackerInstance
        base.trackState(
            "Mobile Binding",
            base.createContextData()
        )
    }

    fun trackBindingNotification() {
        LogHelper.TrackerInstance
        base.trackState(
            "Mobile Binding Notification",
            base.createContextData()
        )
    }

    fun trackJoinBindingEntry() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Join Honors : Confirmation > Enter Mobile Binding",
            base.createContextData(),
            null
        )
    }

    fun trackJoinBindingSuccess() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Join Honors : Confirmation > Mobile Binding Success",
            base.createContextData(),
            null
        )
    }

    fun trackNotificationBindingEntry() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Mobile Binding Notification : Mobile Binding > Enter Mobile Binding",
            base.createContextData(),
            null
        )
    }

    fun trackNotificationBindingSuccess() {
        LogHelper.TrackerInstance
        base.trackAction(
            "Mobile Binding Notification : Mobile Binding Success",
            base.createContextData(),
            null
        )
    }

    fun trackUnbindingSuccess() {
        LogHelper.TrackerInstance
        base.trackAction(
            "My Account : Phone > Mobile Unbinding Success",
            base.createContextData(),
            null
        )
    }

    fun trackUnbindingPopup() {
        LogHelper.TrackerInstance
        base.trackState(
            "My Account : Phone : Enter Mobile Unbinding Popup",
            base.createContextData()
        )
    }

    fun trackUnbindingClick() {
        LogHelper.TrackerInstance
        base.trackAction(
            "My Account : Phone > btn_Unbinding",
            base.createContextData(),
            null
        )
    }

    /**
     * Fixed-outcome forms of trackSigninResult, for callers that already know the result.
     */
    fun trackSigninSuccess() {
        LogHelper.TrackerInstance
        val parameters = base.createContextData()
        parameters["hm.event.signin.success"] = "1"
        base.trackEvent(
            "Hhonors : Signin",
            parameters
        )
    }

    fun trackSigninFailure() {
        LogHelper.TrackerInstance
        val parameters = base.createContextData()
        parameters["hm.event.signin.failure"] = "1"
        base.trackEvent(
            "Hhonors : Signin",
            parameters
        )
    }

    fun trackPhoneVerifyResult(
        didFail: Boolean
    ) {
        // Example: didFail true sets hm.event.phone.verify.failure = "1" under the "Hhonors :
        // Verify Phone" event.
        val parameters = base.createContextData()
        val eventKey = if (didFail) {
            "failure"
        } else {
            "success"
        }
        parameters["hm.event.phone.verify.$eventKey"] = "1"
        base.trackEvent(
            "Hhonors : Verify Phone",
            parameters
        )
    }

    fun trackStaysUpdateNotification() {
        LogHelper.TrackerInstance
        base.trackState(
            "My Stays : Mobile Update Notification",
            base.createContextData()
        )
    }

    fun trackStaysUpdateMobileClick() {
        LogHelper.TrackerInstance
        base.trackAction(
            "My Stays : Mobile Update Notification > Update Mobile",
            base.createContextData(),
            null
        )
    }

    fun trackAccountUpdateNotification() {
        LogHelper.TrackerInstance
        base.trackState(
            "My Account : Mobile Update Notification",
            base.createContextData()
        )
    }

    fun trackAccountUpdateMobileClick() {
        LogHelper.TrackerInstance
        base.trackAction(
            "My Account : Mobile Update Notification > Update Mobile",
            base.createContextData(),
            null
        )
    }
}
