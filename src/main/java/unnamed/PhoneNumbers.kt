package unnamed

/** Whether this is a mainland mobile number: 11 digits starting with 1. */
fun String?.isValidPhoneNumber(): Boolean = TextComparator.isValidPhone(this)
