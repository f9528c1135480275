/*
 * Equality and hash depend only on tag, even across different subclasses; null tags match.
 */
package unnamed

abstract class Tag2(val tag: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tag2) return false
        return tag == other.tag
    }
    
    override fun hashCode(): Int = tag?.hashCode() ?: 0
}
