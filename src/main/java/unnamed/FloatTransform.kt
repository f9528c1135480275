/*
 * Declares a single-method contract that maps one Float to another.
 */
package unnamed

interface FloatTransform {
    fun transformFloat(value: Float): Float
}
