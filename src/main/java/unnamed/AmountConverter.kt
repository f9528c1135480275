/*
 * Turn a null Double, Float, Long or Int into that type's zero; non-null values pass through
 * unchanged.
 */
package unnamed

fun Double?.orZero():Double {
  val it:Double? = this
  return  if (it !=  null)  it else  0.0
}

fun Float?.orZero():Float {
  val it:Float? = this
  return  if (it !=  null)  it else  0F
}

fun Long?.orZero():Long {
  val it:Long? = this
  return  if (it !=  null)  it else  0L
}

fun Int?.orZero():Int {
  val it:Int? = this
  return  if (it !=  null)  it else  0
}
