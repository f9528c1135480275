/*
 * Holds one mutable stack frame record: a name, a source file and a line number, where -1 marks an
 * unknown line. reset restores those defaults so the same instance can be filled again. Equality
 * and hashing compare all three fields.
 */
package unnamed

import kotlin.jvm.JvmField

@tk3
class StackFrameInfo(
    @JvmField
    var name: String? = null,
    @JvmField
    var sourceFile: String? = null,
    @JvmField
    var lineNumber: Int = -1,
) {
    fun reset() {
        name = null
        sourceFile = null
        lineNumber = -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val w = other as? StackFrameInfo ?: return false
        if (lineNumber != w.lineNumber) return false
        if (name != w.name) return false
        if (sourceFile != w.sourceFile) return false
        return true
    }

    /**
     * With all defaults the result is 31 * (31 * -1 + 0) + 0 = -961.
     */
    override fun hashCode(): Int {
        var result = lineNumber
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (sourceFile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Frame(name=$name, sourceFile=$sourceFile, lineNumber=$lineNumber)"
    }
}
