package unnamed

import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source-only marker for APIs restricted to the same library group.
 */
@Retention(AnnotationRetention.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class LibraryGroupApiMarker
