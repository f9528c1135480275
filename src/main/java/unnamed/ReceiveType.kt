package unnamed

/** How the guest receives the e-fapiao: by email or by phone (SMS). */
enum class ReceiveType {
    EMAIL,
    PHONE
}
