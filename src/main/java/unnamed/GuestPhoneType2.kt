package unnamed

/**
 * What a two-factor verification confirms: a change to the guest's phones or emails, binding or
 * unbinding the sign-in mobile, or a reservation that asks for the code.
 */
enum class GuestPhoneType2 {
    ADD_MOBILE,
    UPDATE_MOBILE,
    UPDATE_MOBILE_PREFERRED,
    DELETE_MOBILE,
    ADD_EMAIL,
    UPDATE_EMAIL,
    DELETE_EMAIL,
    BIND_MOBILE,
    UNBIND_MOBILE,
    RESERVATION_PAM;

    /** The name a stored phone records as the change it was verified for. */
    fun value(): String = name

    companion object {
        /** A phone's number or preference changed. */
        @JvmField
        val PhoneUpdate = UPDATE_MOBILE
    }
}

/** The kind of phone change a phone form submits. */
typealias PhoneFormType = GuestPhoneType2
