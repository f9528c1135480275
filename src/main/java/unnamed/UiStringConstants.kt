/*
 * Groups integer codes, two fixed strings, an HTML capture pattern and text-matching regular
 * expressions used together for screen text.
 */
package unnamed

object UiStringConstants {
    // Numeric constants
    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
    const val CODE_5 = 5
    const val CODE_6 = 6
    const val CODE_7 = 7
    const val CODE_8 = 8
    const val DEFAULT_CODE = 0
    
    // Alternative numeric constants
    const val ALT_CODE_2 = 2
    /**
     * ALT_CODE_2 and ALT_CODE_3 share values with CODE_2 and CODE_3, so a comparison cannot tell
     * them apart.
     */
    const val ALT_CODE_3 = 3
    
    // String constants
    const val STRING_1 = "示例酒店"
    const val STRING_2 = "示例酒店会员俱乐部适用条款"
    
    // HTML patterns
    const val HTML_STRONG_PATTERN = "<strong>(.*)</strong>(.*)"
    
    // Regex patterns for text analysis
    const val PATTERN_1 = ".*客房升级.*"
    /**
     * Each pattern wraps its fragment in .* on both sides, so a full match accepts any single-line
     * text containing it. PATTERN_4 accepts either alternative through a non-capturing group.
     */
    const val PATTERN_2 = ".*早餐.*"
    const val PATTERN_3 = ".*瓶.*"
    const val PATTERN_4 = ".*(?:小食|小吃).*"
    const val PATTERN_5 = ".*积分.*"
    const val PATTERN_6 = ".*每日餐饮抵用券.*"
    const val PATTERN_7 = ".*抵扣.*"
    const val PATTERN_8 = ".*柴火.*"
    const val PATTERN_9 = ".*棉花糖.*"
}
