/*
 * Holds a typed URL, an optional placeholder and extra string pairs.
 */
package unnamed

class UrlTemplate(
    val type: Int,
    val url: String,
    val placeHolder: String? = null,
    val other: Map<String, String> = emptyMap(),
)
