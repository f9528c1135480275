/*
 * Annotation carrying an int level that defaults to 2, with named constants for levels 2 to 5;
 * BINARY retention keeps it in class files but hides it from runtime reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class LevelOption(val otherwise: Int = 2) {
    companion object {
        /**
         * Default Level.
         */
        const val LEVEL_TWO = 2

        const val LEVEL_THREE = 3

        const val LEVEL_FOUR = 4

        const val LEVEL_FIVE = 5
    }
}
