package unnamed

/** Where the add-ons sheet was opened from: a rate's detail page or the reservation form. */
enum class AddOnsMode {
    RATE_DETAIL,
    RESERVATION_FORM,
}

/** The same modes, under the name some callers use. */
typealias AddOnsSource = AddOnsMode
