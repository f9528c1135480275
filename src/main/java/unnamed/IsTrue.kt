package unnamed

/** True only for a flag that is set and true; null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true
