/*
 * Top-level helpers that filter and deduplicate DKDevice lists, size a ParkingLimiter from parking
 * restrictions, compare property-code prefixes and turn a DigitalKeyError into a tracked
 * exception. The three list filters share one pattern: they copy the kept devices into a new list
 * in the original order, then log through Logger how many were dropped. filterDuplicateLocks
 * builds on isSameLock and getLockWithFurthestExpiration to merge equal locks into the one whose
 * access lasts longest.
 */
@file:JvmName("DKDeviceUtil")

package com.syvizo.lockframework.core.util

import android.text.TextUtils
import com.syvizo.lockframework.core.model.ParkingRestrictions
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.LockFrameworkDelegate
import java.time.LocalDateTime
import java.util.HashMap
import java.util.concurrent.TimeUnit

// Util functions for DKDevice

private const val TAG = "DKDeviceUtil"

/**
 * Filters based on [DKDevice.accessEndDate].
 * Only returns Lock values whose accessEndDate is not set or ended less than 15 minutes ago.
 */
fun List<DKDevice>.filteredByAccessEndDate(): List<DKDevice> {
    val initialCount = size
    val devicesToReturn = mutableListOf<DKDevice>()

    forEach {
        val endDate = it.accessEndDate
        // A 15-minute grace period applies: with an end date of 10:00 the device is still kept at
        // 10:14 and dropped at 10:16.
        if (endDate == null || endDate.plusMinutes(15) >= LocalDateTime.now()) {
            devicesToReturn.add(it)
        }
    }

    val numberFiltered = initialCount - devicesToReturn.size
    if (numberFiltered > 0) {
        val plural = if (numberFiltered > 1) "devices" else "device"
        Logger.d(TAG, "filteredByAccessEndDate> Removed $numberFiltered $plural")
    }

    return devicesToReturn
}

/**
 * Filters based on [DKDevice.deviceName]
 * Only returns the first Lock value for given  unique key [DKDevice.deviceName]
 */
fun List<DKDevice>.filteredByDeviceDescription(): List<DKDevice> {
    val initialCount = size
    val list = mutableSetOf<String>()
    val devicesToReturn = mutableListOf<DKDevice>()

    // The set records names already seen, so only the first device with each deviceName is kept;
    // later ones are skipped and order is preserved.
    forEach {
        val key = it.deviceName
        if (list.contains(key)) {
            return@forEach
        }
        list.add(key)
        devicesToReturn.add(it)
    }

    val numberFiltered = initialCount - devicesToReturn.size
    if (numberFiltered > 0) {
        val plural = if (numberFiltered > 1) "devices" else "device"
        Logger.d(TAG, "filteredByDeviceDescription> Removed $numberFiltered $plural")
    }

    return devicesToReturn
}

/**
 * Filters based on [DKDevice.deviceSerialNumber]
 * Only returns the first Lock value for given unique key [DKDevice.deviceSerialNumber]
 */
fun List<DKDevice>.filteredBySerialNumber(): List<DKDevice> {
    val initialCount = size
    val list = mutableSetOf<String>()
    val devicesToReturn = mutableListOf<DKDevice>()

    forEach {
        val key = it.deviceSerialNumber
        if (list.contains(key)) {
            return@forEach
        }
        list.add(key)
        devicesToReturn.add(it)
    }

    val numberFiltered = initialCount - devicesToReturn.size
    if (numberFiltered > 0) {
        val plural = if (numberFiltered > 1) "devices" else "device"
        Logger.d(TAG, "filteredBySerialNumber> Removed $numberFiltered $plural")
    }

    return devicesToReturn
}

/**
 * Relies on DKDevice equality; a null lock2 gives false.
 */
fun isSameLock(lock1: DKDevice, lock2: DKDevice?) = lock1 == lock2

/**
 * Throws IllegalStateException unless the devices are equal; when equal, lock1 wins only if its
 * accessEndDate is strictly after lock2's, so equal dates or a null date on lock1 return lock2.
 */
fun getLockWithFurthestExpiration(lock1: DKDevice, lock2: DKDevice): DKDevice {
    if (isSameLock(lock1, lock2)) {
        val endDate1 = lock1.accessEndDate
        if (endDate1?.isAfter(lock2.accessEndDate) == true) {
            return lock1
        }
        return lock2
    } else {
        throw IllegalStateException("Locks are not the same!")
    }
}

fun createParkingLimiter(
    propertyCode: String,
    device: DKDevice,
    authorizedLocks: List<DKDevice>?,
    parkingRestrictions: ParkingRestrictions
): ParkingLimiter? {
    // Scales the limit by the number of authorized locks sharing this serial number, e.g.
    // parkingUnlockMax 3 with two matches gives 6; a null list counts as 1, while a list with no
    // match gives 0.
    val groupSize = authorizedLocks?.filter {
        it.deviceSerialNumber == device.deviceSerialNumber
    }?.count() ?: 1

    // parkingUnlockWindow is read as seconds, so 60 becomes 60000 ms.
    return ParkingLimiter(
        propertyCode,
        parkingRestrictions.parkingUnlockMax * groupSize,
        TimeUnit.SECONDS.toMillis(parkingRestrictions.parkingUnlockWindow.toLong()),
        // No-op callback
        { }
    )
}

/**
 * True when either code is a prefix of the other, so "AB" and "ABC" match in either order; null or
 * empty input gives false.
 */
fun doCtyhocnsStartsMatch(ctyhocn1: String?, ctyhocn2: String?): Boolean {
    if (TextUtils.isEmpty(ctyhocn1) || TextUtils.isEmpty(ctyhocn2)) {
        return false
    }

    return ctyhocn1!!.startsWith(ctyhocn2!!) ||
        ctyhocn2.startsWith(ctyhocn1)
}

fun filterDuplicateLocks(immutableList: List<DKDevice>): List<DKDevice> {
    val groups = HashMap<String, DKDevice>()
    immutableList.forEach {
        // Public locks share one slot per device type, and every other lock gets its own slot per
        // serial number.
        val groupKey = (if (it.isPublicLock) "grp=${it.deviceType.rawValue}" else "id=${it.deviceSerialNumber}")
        val existingGroupLock = groups[groupKey]
        // An equal device already in the slot is merged, keeping the longer access; a different
        // device replaces it, so the last one seen wins.
        if (existingGroupLock != null && isSameLock(it, existingGroupLock)) {
            groups[groupKey] = getLockWithFurthestExpiration(it, existingGroupLock)
        } else if (!TextUtils.isEmpty(groupKey)) {
            groups[groupKey] = it
        }
    }
    // The result follows HashMap order, not input order.
    return groups.values.toList()
}

fun reportDigitalKeyErrorToEmbrace(lockFrameworkDelegate: LockFrameworkDelegate, error: DigitalKeyError?) {
    // A null error records nothing. Otherwise the code, the message and the exception text are
    // each appended only when present, with the code left out if it equals UNDEFINED_ERROR_CODE.
    if (error != null) {
        val breadcrumb = StringBuilder("TRFramework error occurred: ")
        if (error.errorCode != DigitalKeyError.UNDEFINED_ERROR_CODE) {
            breadcrumb.append(error.errorCode)
        }
        if (error.errorMessage != null) {
            breadcrumb.append("  Message: ").append(error.errorMessage)
        }
        if (error.exception != null) {
            breadcrumb.append("  Exception: ").append(error.exception!!.message)
        }
        lockFrameworkDelegate.analyticsTracker.trackLoggedException(Exception(breadcrumb.toString()))
    }
}
