/*
 * Holds a single constant, -1, restricted to the library group.
 */
package unnamed

import androidx.annotation.RestrictTo

public object ApiConstants {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public const val UNSET_GROUP: Int = -1
}
