/*
 * Holds the androidx.tracing library-group name, restricted to that library group.
 */
package unnamed

import androidx.annotation.RestrictTo

object TracingConstants {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    const val LIBRARY_GROUP_NAME = "androidx.tracing"
}
