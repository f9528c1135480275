package unnamed

/** A nullable flag read as set only when it is true. */
val Boolean?.asBoolean: Boolean get() = this == true
