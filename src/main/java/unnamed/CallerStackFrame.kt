/*
 * A coroutine stack frame that reports one fixed stack trace element and links to its caller
 * frame.
 */
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class CallerStackFrame(
    override val callerFrame: CoroutineStackFrame?,
    private val stackTraceElement: StackTraceElement,
) : CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement = stackTraceElement
}
