/*
 * Wraps android.util.Log so that each message is prefixed with the caller's source location, and
 * nothing is written unless the shared enabled flag is on. Each level method checks the flag and
 * then passes the message through prependCallLocation. That method reads a fresh stack trace,
 * moves past Logger's own frames to the caller, and formats the caller's outer class name and line
 * number. Null or empty messages are replaced by a visible placeholder rather than dropped.
 */
package com.syvizo.lockframework.core.util

import android.util.Log
import androidx.annotation.VisibleForTesting
import java.util.regex.Pattern

class Logger {
    companion object {
        /**
         * Off by default and held in the companion, so one switch controls every call.
         */
        var enabled = false

        /**
         * Frames 0 and 1 are prependCallLocation and the level method that called it, so index 2
         * is the first candidate caller.
         */
        const val CALL_STACK_INDEX = 2
        /**
         * Matches one or more trailing "$" plus digits, the suffix of anonymous classes, such as
         * "$1$2".
         */
        val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\\$\\d+)+$")

        /**
         * simpleName is empty for anonymous classes.
         */
        @JvmStatic
        fun getTag(clz: Class<*>): String? = clz.simpleName
        @JvmStatic
        fun getTag(obj: Any): String? = obj.javaClass.simpleName

        // Normal logging
        @JvmStatic
        fun d(tag: String?, msg: String?) {
            if (!enabled) return
            // prependCallLocation always returns a non-null string, since every branch of the when
            // yields text, so the !! does not throw.
            Log.d(tag, prependCallLocation(msg)!!)
        }

        @JvmStatic
        fun e(tag: String?, msg: String?) {
            if (!enabled) return
            Log.e(tag, prependCallLocation(msg)!!)
        }

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            if (!enabled) return
            Log.i(tag, prependCallLocation(msg)!!)
        }

        @JvmStatic
        fun v(tag: String?, msg: String?) {
            if (!enabled) return
            Log.v(tag, prependCallLocation(msg)!!)
        }

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            if (!enabled) return
            Log.w(tag, prependCallLocation(msg)!!)
        }

        @JvmStatic
        fun println(priority: Int, tag: String?, msg: String?) {
            if (!enabled) return
            Log.println(priority, tag, prependCallLocation(msg)!!)
        }

        // Normal logging with Throwable support
        @JvmStatic
        fun d(tag: String?, msg: String?, tr: Throwable?) {
            if (!enabled) return
            Log.d(tag, prependCallLocation(msg), tr)
        }

        @JvmStatic
        fun e(tag: String?, msg: String?, tr: Throwable?) {
            if (!enabled) return
            Log.e(tag, prependCallLocation(msg), tr)
        }

        @JvmStatic
        fun i(tag: String?, msg: String?, tr: Throwable?) {
            if (!enabled) return
            Log.i(tag, prependCallLocation(msg), tr)
        }

        @JvmStatic
        fun v(tag: String?, msg: String?, tr: Throwable?) {
            if (!enabled) return
            Log.v(tag, prependCallLocation(msg), tr)
        }

        @JvmStatic
        fun w(tag: String?, msg: String?, tr: Throwable?) {
            if (!enabled) return
            Log.w(tag, prependCallLocation(msg), tr)
        }

        /**
         * This overload logs only the throwable, without the call-location prefix.
         */
        @JvmStatic
        fun w(tag: String?, tr: Throwable?) {
            if (!enabled) return
            Log.w(tag, tr)
        }

        private fun extractClassName(element: StackTraceElement): String {
            var tag = element.className
            val m = ANONYMOUS_CLASS.matcher(tag)
            if (m.find()) {
                //Sounds like we're getting a long class name from an anonymous class.
                tag = m.replaceAll("")
            }
            // Keeps only the part after the last dot, so "com.app.Foo$Bar" becomes "Foo$Bar"; a
            // name with no dot is kept whole because lastIndexOf returns -1.
            return tag.substring(tag.lastIndexOf('.') + 1)
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        fun prependCallLocation(message: String?): String? {

            // Avoid null/empty messages.
            // Note: If message isn't null, it's an expected String.
            var finalLogMessage = when {
                message == null -> "<null message>"
                message.isEmpty() -> "<empty message>"
                else -> message
            }

            val stack = Throwable().stackTrace
            if (stack.size <= CALL_STACK_INDEX) {
                // Must not be called correctly, just return message as-is.
                return finalLogMessage
            }

            var index = CALL_STACK_INDEX
            // Skip the static bridge frame that JvmStatic adds for Java callers.
            while (index < stack.size - 1 && stack[index].className == Logger::class.java.name) {
                index++
            }
            val element = stack[index]

            // Strip any inner class suffix so only the outer class name is shown.
            var clsName: String? = extractClassName(element)
            // A frame in com.app.Foo$Bar$1 becomes Foo$Bar after extractClassName and Foo here.
            if (clsName!!.contains("$")) {
                clsName = clsName.substring(0, clsName.indexOf("$"))
            }

            // Format: .(ClassName.java:lineNumber) - message
            finalLogMessage = ".($clsName.java:${element.lineNumber}) - $finalLogMessage"

            return finalLogMessage
        }

    }
}
