/*
 * Defines one shared array of code and Chinese display-name pairs and exposes it to callers as
 * both an array and a list.
 */
package unnamed

val LANGUAGES = arrayOf(
    ("CH" to "简体中文"),
    ("HK" to "繁体中文"),
    ("EN" to "英语"),
    ("AR" to "阿拉伯语"),
    ("BG" to "保加利亚语"),
    ("PL" to "波兰语"),
    ("DA" to "丹麦语"),
    ("GR" to "德语"),
    ("RU" to "俄语"),
    ("FE" to "法语"),
    ("FI" to "芬兰语"),
    ("KO" to "韩语"),
    ("DU" to "荷兰语"),
    ("CS" to "捷克语"),
    ("RO" to "罗马尼亚语"),
    ("NO" to "挪威语"),
    ("PO" to "葡萄牙语"),
    ("JA" to "日语"),
    ("SV" to "瑞典语"),
    ("TH" to "泰语"),
    ("TR" to "土耳其语"),
    ("SP" to "西班牙语"),
    ("IL" to "意大利语"),
)

/** The language list under the names the profile screens read it by. */
object Languages {
    val languages: Array<Pair<String, String>>
        // JvmName keeps the Java getter from clashing with getLanguages().
        @JvmName("languagesArray") get() = LANGUAGES

    @JvmStatic
    fun getLanguages(): List<Pair<String, String>> = LANGUAGES.asList()
}
