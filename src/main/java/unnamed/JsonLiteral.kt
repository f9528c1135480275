/*
 * Holds a JSON primitive as its string form plus a flag saying whether it is a string. equals and
 * hashCode use only those two values and ignore coerceToInlineType.
 */
package unnamed

class JsonLiteral(body: Any, isString: Boolean, val coerceToInlineType: SerialDescriptor2? = null) : JsonPrimitive() {
    val quoted = isString

    val body: String

    // A type to coerce to must be an inline type
    init {
        // Throws IllegalArgumentException when a descriptor is given that is not inline.
        require(
            coerceToInlineType == null
                    || coerceToInlineType.isInline()
        )

        // Any body is stored via toString, so JsonLiteral(42, false) and JsonLiteral("42", false)
        // are equal.
        this.body = body.toString()
    }

    override val content: String
        get() = body

    override val isString: Boolean
        get() = quoted

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other === null)
            return false
        if (this::class != other::class)
            return false
        other as JsonLiteral

        if (quoted != other.quoted)
            return false
        if (body != other.body)
            return false

        return true
    }

    @InternalApi2
    override fun hashCode(): Int {
        var result = quoted.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        // String literals are printed with quoting through printQuoted, while other literals print
        // their raw body.
        return if(quoted) {
            buildString { printQuoted(body) }
        }
        else body
    }
}
