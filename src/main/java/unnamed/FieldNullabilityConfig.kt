package unnamed

/**
 * Holds whether field nullability modifications are allowed.
 */
@ConfigMarker
class FieldNullabilityConfig(val allowFieldNullabilityModification: Boolean) {

    /**
     * DEFAULT is one shared instance that disallows modification. Build a new instance to allow
     * it.
     */
    companion object {
        /**
         * The default FieldNullabilityConfig instance that does not allow field nullability
         * modifications.
         */
        @JvmStatic
        val DEFAULT: FieldNullabilityConfig = FieldNullabilityConfig(false)
    }
}
