package unnamed

import android.database.SQLException

/**
 * Always throws an SQLException such as "Error code: 5, message: busy"; the message part is
 * omitted when errorMsg is null.
 */
fun throwError(errorCode: Int, errorMsg: String?): Nothing {
    val message = buildString {
        append("Error code: $errorCode")
        if (errorMsg != null) {
            append(", message: $errorMsg")
        }
    }
    throw SQLException(message)
}
