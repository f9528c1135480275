package unnamed

import kotlin.math.sqrt

// 用一个 long 保存两个 Float 坐标，高 32 位为 x。
val Long.x: Float inline get() {
    // The arithmetic shift leaves sign bits on top, but toInt keeps only the low 32 bits, so they
    // are dropped.
    val bits = this shr 32
    return Float.fromBits(bits.toInt())
}

// Gets the y part of vector (low 32 bits).
val Long.y: Float inline get() {
    // The mask keeps the low 32 bits; e.g. (1f, 2f) holds 0x3F800000 high and 0x40000000 low.
    return Float.fromBits((this and 0xFFFFFFFF).toInt())
}

/**
 * Whether the cross product of this vector and [other] is positive.
 */
fun Long.isClockwise(other: Long): Boolean = (x * other.y - y * other.x) > 0

fun Long.plusVector(other: Long) = VectorPacker.pack(x + other.x, y + other.y)

fun Long.minusVector(other: Long) = VectorPacker.pack(x - other.x, y - other.y)

fun Long.negateVector() = VectorPacker.pack(-x, -y)

fun Long.timesScalar(operand: Float) = VectorPacker.pack(x * operand, y * operand)

fun Long.divScalar(operand: Float) = VectorPacker.pack(x / operand, y / operand)

/**
 * Each component keeps the sign of the dividend, so (-5, 5) rem 3 gives (-2, 2).
 */
infix fun Long.remScalar(operand: Float) = VectorPacker.pack(x % operand, y % operand)

infix fun Long.dot (v: Long): Float = (x * v.x) + (y * v.y)

fun Long.dot(otherX: Float, otherY: Float): Float = (x * otherX) + (y * otherY)

// Unchecked to get the length of a 0-length vector,
// it will return 0.0 rather than throw a exception
val Long.length: Float inline get() = sqrt((x * x) + (y * y))

// Gets the direction of vector; reports an error and returns 0 for a 0-length vector.
fun Long.normalize(): Long {
    val length = this.length
    // A NaN length also fails this test and takes the error path.
    if (length > 0f) return this.divScalar(length)
    ErrorUtils.reportError("Can't get the direction of a 0-length vector")
    // 0L unpacks to (0f, 0f).
    return 0L
}

// Squared length of the vector.
val Long.lengthSquare: Float inline get() = (x * x) + (y * y)

/**
 * 将由两个 Float 类型的值表示的坐标表示封装在一个 Long 中使用。
 *
 * @param x 第一个值构成该 Long 高 32 位的内容
 * @param y 第二个值构成该 Long 低 32 位的内容
 */
fun Long.packVector(x: Float = this.x, y: Float = this.y): Long = VectorPacker.pack(x, y)

fun Long.transform(f: VectorTransform): Long {
    val result = f.map(x, y)
    return VectorPacker.pack(result.x, result.y)
}

fun lerp(start: Long, stop: Long, fraction: Float) = VectorPacker.pack(
    MathHelper.lerp(start.x, stop.x, fraction),
    MathHelper.lerp(start.y, stop.y, fraction)
)
