/*
 * Classifies an ErrorFragment by its top-level code plus the code or message of its notifications.
 * Each predicate returns false when notifications or messages are null. Most read only the first
 * notification, and the message checks mix exact matches with case-insensitive substring matches.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment

fun ErrorFragment.hasNotificationCode1832(): Boolean {
    // Only the first notification counts, so an empty or null list yields null, which never equals
    // 1832.
    return code == 1001 && notifications?.firstOrNull()?.code == 1832
}

fun ErrorFragment.hasNotificationCode1881(): Boolean {
    return code == 1001 && notifications?.firstOrNull()?.code == 1881
}

fun ErrorFragment.isInvalidExpirationDate(): Boolean {
    // Exact, case-sensitive match on the whole first message, unlike the contains checks further
    // down.
    return code == 1001 && notifications?.firstOrNull()?.message == "Invalid expiration date"
}

fun ErrorFragment.isCreditCardMessage(): Boolean {
    // The elvis turns a null list or message into false, and the substring match ignores case.
    return code == 1001 && notifications?.firstOrNull()?.message?.contains("Credit/Debit card", ignoreCase = true) ?: false
}

fun ErrorFragment.isInvalidCorporateClientNumber(): Boolean {
    return code == 1001 && notifications?.firstOrNull()?.message == "Corporate client number invalid"
}

fun ErrorFragment.hasNotificationCode517(): Boolean {
    // Unlike its siblings, this matches when any notification has code 517, not just the first.
    return code == 997 && notifications?.any { it.code == 517 } ?: false
}

fun ErrorFragment.isInvalidEmailAddress(): Boolean {
    return code == 999 && notifications?.firstOrNull()?.message?.contains("Invalid email address", ignoreCase = true) ?: false
}

fun ErrorFragment.hasNotificationCode509(): Boolean {
    return code == 997 && notifications?.firstOrNull()?.code == 509
}

fun ErrorFragment.hasNotificationCode504(): Boolean {
    return code == 997 && notifications?.firstOrNull()?.code == 504
}

fun ErrorFragment.hasNotificationCode506(): Boolean {
    return code == 997 && notifications?.firstOrNull()?.code == 506
}

fun ErrorFragment.hasNotificationCode508OrCode413(): Boolean {
    // A top-level code of 413 matches on its own, whatever the notifications hold.
    return (code == 997 && notifications?.firstOrNull()?.code == 508)
        || code == 413
}

fun ErrorFragment.hasNotificationCode507(): Boolean {
    return code == 997 && notifications?.firstOrNull()?.code == 507
}

fun ErrorFragment.isDepositRequirementMismatch(): Boolean {
    return code == 1001 && notifications?.firstOrNull()?.message?.contains("Deposit requirements not consistent", ignoreCase = true) ?: false
}

fun ErrorFragment.isInvalidOfferRequest(): Boolean {
    // There is no top-level code check here; both conditions read the first notification, and the
    // message match is case-sensitive.
    return notifications?.firstOrNull()?.code == 547 &&
        notifications?.firstOrNull()?.message?.contains("The requested offer is invalid") ?: false
}

fun ErrorFragment.isRatePlanUnavailable(): Boolean {
    // Three alternatives: 1003 or 63010 with a rate-plan message, or 1001 with an inventory
    // message, all ignoring case.
    return (code == 1003 && notifications?.firstOrNull()?.message?.contains("Rate Plan Unavailable", ignoreCase = true) ?: false) ||
        (code == 63010 && notifications?.firstOrNull()?.message?.contains("Rate Plan Unavailable", ignoreCase = true) ?: false) ||
        (code == 1001 && notifications?.firstOrNull()?.message?.contains("Insufficient inventory for transaction", ignoreCase = true) ?: false)
}

fun ErrorFragment.isTotpInvalid(): Boolean {
    // Reads the fragment's own message, not a notification's; lowercasing first means "TOTP
    // Invalid" also matches.
    return code == 996 && (message?.lowercase()?.contains("totp invalid") ?: false)
}

fun ErrorFragment.isTotpInvalidated(): Boolean {
    return code == 995 && (message?.lowercase()?.contains("totp invalidated") ?: false)
}

fun ErrorFragment.isTotpRequired(): Boolean {
    // Shares code 996 with isTotpInvalid, so only the message text separates the two.
    return code == 996 && (message?.lowercase()?.contains("totp required") ?: false)
}
