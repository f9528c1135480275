package com.adobe.marketing.mobile

/**
 * Result of an event history query.
 *
 * @param count the number of matching events
 * @param oldestOccurrence the oldest matching occurrence, or null
 * @param newestOccurrence the newest matching occurrence, or null
 */
data class EventHistoryResult(
    @JvmField
    val count: Int,
    @JvmField
    val oldestOccurrence: Long? = null,
    @JvmField
    val newestOccurrence: Long? = null
)
