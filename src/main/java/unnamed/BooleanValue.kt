package unnamed

/** The value of a nullable flag, where null counts as false. */
fun Boolean?.boolean(): Boolean = this ?: false
