package unnamed

/** The screen and keyboard helpers of ContextUtils, under the name some callers use. */
typealias DisplayUtils = ContextUtils
