/*
 * Pretty-printing JSON writer. writeStart raises the indent level and flags a just-opened
 * container. writeNewline emits a break plus one indent string per level, and writeEnd skips the
 * break when none followed the start.
 */
package unnamed

class IndentingJsonWriter(writer: JsonWriter2, val json: yu7) : JsonWriter(writer) {
    private var indentLevel = 0

    override fun writeStart() {
        justStarted = true
        indentLevel++
    }

    override fun writeNewline() {
        justStarted = false
        writer.write("\n")
        repeat(indentLevel) {
            writeString(json.options.indent)
        }
    }

    override fun writeEnd() {
        // No newline since the start means the container was empty, so it closes on the same line.
        if (justStarted) {
            justStarted = false
        } else {
            writeNewline()
        }
    }

    override fun writeSpace() {
        writeChar(' ')
    }

    override fun decreaseIndent() {
        indentLevel--
    }
}
