package cn.syvizo.android.hhonors.core.extension

import java.time.LocalDate

/*
 * Zero/false defaults for nullable values, in the extension and plain-call forms the rate
 * screens use, and the day lists of a stay period.
 */

fun Double?.toDoubleOrZero(): Double = this ?: 0.0

fun Double?.doubleOrZero(): Double = this ?: 0.0

@JvmName("doubleOrZeroOf")
fun doubleOrZero(value: Double?): Double = value ?: 0.0

fun Long?.toLongOrZero(): Long = this ?: 0L

fun Int?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun Long?.longOrZero(): Long = this ?: 0L

@JvmName("longOrZeroOf")
fun longOrZero(value: Long?): Long = value ?: 0L

fun Int?.toIntOrZero(): Int = this ?: 0

fun Boolean?.toBoolean(): Boolean = this ?: false

/** Every day from [start] to [end], both included; empty when [end] is before [start]. */
fun dateRangeInclusive(start: LocalDate, end: LocalDate): List<LocalDate> =
    generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()

/** Every day from [start] up to the day before [end]. */
fun dateRangeExclusive(start: LocalDate, end: LocalDate): List<LocalDate> =
    generateSequence(start) { it.plusDays(1) }.takeWhile { it.isBefore(end) }.toList()
