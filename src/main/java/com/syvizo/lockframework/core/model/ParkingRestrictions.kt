/*
 * Holds parking unlock limits and a list of restriction property strings, which Parceler marshals
 * through bean accessors.
 */
package com.syvizo.lockframework.core.model

import org.parceler.Parcel

@Parcel(Parcel.Serialization.BEAN)
data class ParkingRestrictions(
        var parkingUnlockMax: Int = 0,
        var parkingUnlockWindow: Int = 0,
        var parkingRestrictionProperty: List<String>? = null)
