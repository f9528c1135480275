package com.syvizo.lockframework.core.util

import com.syvizo.lockframework.model.DKDevice

/**
 * Each nested class is a java.util.Comparator<DKDevice>; pass an instance to sortedWith or
 * sortWith.
 */
abstract class Comparator {

    /**
     * Compares DKDevices based on accessEndDate providing an easy way to sort a list of them
     */
    class DKDeviceAccessEndDateComparator : java.util.Comparator<DKDevice> {
        override fun compare(lock1: DKDevice, lock2: DKDevice): Int {
            // A device with no accessEndDate sorts before one that has one; otherwise lock1's date is
            // compared with lock2's.
            return if (lock1.accessEndDate != null) {
                if (lock2.accessEndDate != null) lock1.accessEndDate!!.compareTo(lock2.accessEndDate) else 1
            } else {
                if (lock2.accessEndDate == null) 0 else -1
            }
        }
    }

    /**
     * Compares DKDevices based on permission id value providing an easy way to sort a list of them
     */
    class DKDevicePermissionIdComparator : java.util.Comparator<DKDevice> {
        override fun compare(lock1: DKDevice, lock2: DKDevice): Int {
            return when {
                lock1.permissionId < lock2.permissionId -> -1
                lock1.permissionId == lock2.permissionId -> 0
                else -> 1
            }
        }
    }

    /**
     * Compares DKDevices based on connectivity providing an easy way to sort a list of them
     */
    class DKDeviceAverageRSSIComparator : java.util.Comparator<DKDevice> {
        override fun compare(lock1: DKDevice, lock2: DKDevice): Int {
            // Ascending averageRSSI order; reverse it to put the highest value first.
            return lock1.averageRSSI.compareTo(lock2.averageRSSI)
        }
    }

    class DKDeviceComparator : java.util.Comparator<DKDevice> {
        override fun compare(lock1: DKDevice, lock2: DKDevice): Int {
            // An equal device type raw value compares as 0 whatever isPublicLock is. Otherwise a
            // non-public lock sorts before a public one. Two public or two non-public
            // locks are ordered by raw value.
            return if (lock1.deviceType.rawValue.compareTo(lock2.deviceType.rawValue) == 0) {
                0
            } else if (!lock1.isPublicLock && lock2.isPublicLock) {
                -1
            } else if (lock1.isPublicLock && !lock2.isPublicLock) {
                1
            } else {
                lock1.deviceType.rawValue.compareTo(lock2.deviceType.rawValue)
            }
        }
    }
}
