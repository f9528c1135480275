/*
 * A base descriptor that carries an integer bitmask as a plain JVM field.
 */
package unnamed

import kotlin.jvm.JvmField

internal class ForbiddenElementsDescriptor(@JvmField val forbiddenElementsBitmask: Int) : BaseDescriptor()
