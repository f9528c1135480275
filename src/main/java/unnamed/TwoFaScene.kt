package unnamed

/** What a two-factor verification is for, under the name the booking form uses. */
typealias TwoFaScene = GuestPhoneType2
