/*
 * Models the lock framework's lifecycle as a closed set of states, running from idle through
 * initialization and authorization to scanning and unlocking. Error variants carry a
 * DigitalKeyError, and the unlock variants carry the DKDevice involved. The predicate methods
 * group states into phases by matching on the current instance, and description renders each state
 * as a short string.
 */
package com.syvizo.lockframework.model

import com.syvizo.lockframework.exception.DigitalKeyError

sealed class FrameworkOpState {

    object Idle : FrameworkOpState()

    object Initializing : FrameworkOpState()

    object NotAuthorized : FrameworkOpState()

    object Authorizing : FrameworkOpState()

    object Authorized : FrameworkOpState()

    data class AuthorizationError(val error: DigitalKeyError) : FrameworkOpState()

    object ReadyToScan : FrameworkOpState()

    object Scanning : FrameworkOpState()

    data class ScanError(val error: DigitalKeyError) : FrameworkOpState()

    data class Unlocking(val device: DKDevice) : FrameworkOpState()

    data class UnlockSuccess(val device: DKDevice) : FrameworkOpState()

    data class UnlockError(val device: DKDevice?, val error: DigitalKeyError) : FrameworkOpState()

    /**
     * NotAuthorized and every scan or unlock state count as initialized. Idle, Initializing,
     * Authorizing and AuthorizationError all read false.
     */
    fun isInitialized(): Boolean {
        return when (this) {
            NotAuthorized -> true
            is Authorized -> true
            is AuthorizationError -> false
            is ReadyToScan -> true
            is Scanning -> true
            is ScanError -> true
            is Unlocking -> true
            is UnlockSuccess -> true
            is UnlockError -> true
            else -> false
        }
    }

    /**
     * True for Authorized and for every later scan or unlock state, including the error ones. A
     * new subclass falls to the else branch and reads false until it is listed here.
     */
    fun isAuthorized(): Boolean {
        return when (this) {
            is Authorized -> true
            is ReadyToScan -> true
            is Scanning -> true
            is ScanError -> true
            is Unlocking -> true
            is UnlockSuccess -> true
            is UnlockError -> true
            else -> false
        }
    }

    val description: String
        get(): String {
            // This when has no else branch, so adding a subclass stops compilation here until it
            // is given a string.
            return when (this) {
                Idle -> "idle"
                Initializing -> "initializing"
                NotAuthorized -> "notAuthorized"
                Authorizing -> "authorizing"
                Authorized -> "authorized"
                is AuthorizationError -> "authorization error - $error"
                ReadyToScan -> "readyToScan"
                Scanning -> "scanning"
                is ScanError -> "error - $error"
                is Unlocking -> "unlocking - ${device.deviceName}"
                is UnlockSuccess -> "success - ${device.deviceName}"
                is UnlockError -> "error - ${device?.deviceName} - $error"
            }
        }

    /**
     * ReadyToScan and ScanError are not scanning, but Unlocking, UnlockSuccess and UnlockError
     * are, so an unlock in progress or just finished keeps the scan phase active.
     */
    fun isScanning(): Boolean {
        return when (this) {
            Scanning -> true
            is Unlocking -> true
            is UnlockSuccess -> true
            is UnlockError -> true
            else -> false
        }
    }

    /**
     * Accepts exactly the same states as isAuthorized, listed in a different order.
     */
    fun canSync(): Boolean {
        return when (this) {
            is Authorized -> true
            is ReadyToScan -> true
            is ScanError -> true
            is Scanning -> true
            is Unlocking -> true
            is UnlockSuccess -> true
            is UnlockError -> true
            else -> false
        }
    }
}
