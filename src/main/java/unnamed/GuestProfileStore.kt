/*
 * Stores one guest profile as a Gson JSON string under one key in encrypted preferences, and
 * offers lookups and edits over its contacts, addresses, payment methods, preferences and points.
 * Every read goes through loadGuest, which parses the stored string again and sorts each
 * personal-info list so preferred entries come first. Every edit loads the guest, changes part of
 * it and writes the whole object back through saveGuest. After each write, saveGuest posts to the
 * main thread, which hands the guest to the account helper and bumps the points event counter
 * unless the caller skips that. Nothing is cached between calls.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.profile.Earningprefs
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddress
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.SmartCoupons
import cn.syvizo.android.hhonors.core.twofa.VerificationItem

import com.google.gson.Gson

import kotlin.comparisons.compareValues

class GuestProfileStore(
    fileName: String,
    encryption: Boolean,
) : EncryptedPrefs(fileName, encryption) {

    /**
     * The lists from loadGuest are already preferred-first, so this second stable sort leaves the
     * order unchanged. A missing guest or phone list gives an empty list, not null.
     */
    fun getSortedPhones(): List<GuestPhone>{
        return loadGuest()?.personalinfo?.phones.orEmpty().sortedWith(PhonePreferredComparator())
    }

    /**
     * loadGuest puts preferred entries first, so the first match is the earliest preferred address
     * in stored order. The three getters below work the same way.
     */
    fun getPreferredAddress(): GuestAddress? = loadGuest()?.personalinfo?.addresses?.firstOrNull { it.preferred }

    fun getPreferredEmail(): GuestEmail? = loadGuest()?.personalinfo?.emails?.firstOrNull { it.preferred }

    fun getPreferredPaymentMethod(): GuestPaymentMethod? = loadGuest()?.personalinfo?.paymentMethods?.firstOrNull { it.preferred }

    fun getPreferredPhone(): GuestPhone? = loadGuest()?.personalinfo?.phones?.firstOrNull { it.preferred }

    /**
     * No trimming or formatting happens here, so both values must be in the same form as the
     * stored country and number to match.
     */
    fun findPhoneByNumber(cleanCountryCode: String, cleanNumber: String): GuestPhone? =
        loadGuest()?.personalinfo?.phones?.firstOrNull { it.phoneNumber == cleanNumber && it.phoneCountry == cleanCountryCode }

    fun getValidatedEmail(): GuestEmail? = loadGuest()?.personalinfo?.emails?.firstOrNull { it.validated == true }

    fun getValidatedPhone(): GuestPhone? = loadGuest()?.personalinfo?.phones?.firstOrNull { it.validated == true }

    /**
     * Falls back in a fixed order: validated email, then validated phone, then preferred email,
     * then preferred phone. For example, a guest with no validated contacts but both a preferred
     * email and a preferred phone gets the email. When none exists, the when reaches else and
     * returns null.
     */
    fun getVerificationItem(): VerificationItem? = when (val item = getValidatedEmail() ?: getValidatedPhone()
    ?: getPreferredEmail() ?: getPreferredPhone()) {
        is GuestEmail -> item.as2FaVerificationItem()
        is GuestPhone -> item.as2FaVerificationItem()
        else -> null
    }

    @Synchronized
    fun loadGuest(): Guest? {
        // Any read or parse failure ends in the catch and returns null. This includes a cleared
        // value, for which Gson yields null and the next line's dereference throws.
        return try {
            val gsonGuest = Gson().fromJson(getString(GUEST_KEY, ""), Guest::class.java)

            // sortedWith returns new lists, so the parsed object holds sorted copies. The sort is
            // stable, so entries with equal preferred values keep their stored order.
            gsonGuest.personalinfo?.addresses = gsonGuest.personalinfo?.addresses?.sortedWith(AddressPreferredComparator())

            gsonGuest.personalinfo?.phones = gsonGuest.personalinfo?.phones?.sortedWith(PhonePreferenceComparator())

            gsonGuest.personalinfo?.paymentMethods = gsonGuest.personalinfo?.paymentMethods?.sortedWith(PaymentPreferredComparator())

            gsonGuest.personalinfo?.emails = gsonGuest.personalinfo?.emails?.sortedWith(EmailPreferredComparator())

            gsonGuest
        } catch (e: Exception) {
            null
        }
    }

    fun setAddresses(addresses: List<GuestAddress>?) {
        loadGuest()?.apply {
            personalinfo?.addresses = addresses
            saveGuest(this)
        }
    }
    fun setEmails(models: List<GuestEmail>?) {
        loadGuest()?.apply {
            personalinfo?.emails = models
            saveGuest(this)
        }
    }

    /**
     * Shares the instance lock with loadGuest, so a load and a save on this store never run at the
     * same time.
     */
    @Synchronized
    fun saveGuest(guest: Guest?, updateState: Boolean = true) {
        if (guest == null) {
            // A null guest is stored as an empty string, so later calls to loadGuest return null.
            putString(GUEST_KEY, "")
        } else {
            putString(GUEST_KEY, Gson().toJson(guest))
        }
        // The account update runs later on the main thread, after this method returns, whatever
        // thread called the save. The string is already written by then.
        mainHandler.post {
            applyGuestUpdate(updateState, guest)
        }
    }

    /**
     * Saves with updateState false so the account helper is not refreshed. Instead it patches the
     * earning prefs of the guest held by GuestHelper in place.
     */
    fun setEarningsMilestone(milestoneEarning: String) {
        loadGuest()?.apply {
            // If preferences is null, the assignment below is skipped, so the stored guest gets no
            // milestone and only the GuestHelper guest can receive it.
            val earning = this.preferences?.earningprefs ?: Earningprefs()
            earning.firstMilestone = milestoneEarning
            this.preferences?.earningprefs = earning
            saveGuest(this, false)

            GuestHelper.getGuest(AccountHelper)?.let {
                it.preferences?.earningprefs = earning
            }
        }
    }

    fun setPreferredLanguage(language: String?) {
        loadGuest()?.apply {
            this.preferences?.personalizations?.preferredLanguage = language
            saveGuest(this)
        }
    }

    /**
     * Unlike the other list setters, this sorts before storing, so the saved JSON already lists
     * preferred payment methods first.
     */
    fun setPaymentMethods(models: List<GuestPaymentMethod>?) {
        loadGuest()?.apply {
            personalinfo?.paymentMethods = models?.sortedWith(PaymentMethodPreferenceComparator())
            saveGuest(this)
        }
    }

    fun setPhones(phones: List<GuestPhone>?) {
        loadGuest()?.apply {
            personalinfo?.phones = phones
            saveGuest(this)
        }
    }

    fun updateSmartCoupons(smartCoupons: SmartCoupons?) {
        loadGuest()?.apply {
            this.hhonors?.smartCoupons = smartCoupons
            saveGuest(this)
        }
    }

    fun setTermResponses(acceptList: List<PiplTermData>) {
        loadGuest()?.apply {
            preferences?.termresponses = acceptList
            saveGuest(this)
        }
    }

    /**
     * When hhonors or summary is null, both values are dropped, yet the guest is still saved and
     * an update is still posted.
     */
    fun setTotalPoints(totalPoints: Long?, totalPointsFmt: String?) {
        loadGuest()?.apply {
            hhonors?.summary?.totalPointsFmt = totalPointsFmt
            hhonors?.summary?.totalPoints = totalPoints
            saveGuest(this)
        }
    }

    companion object {
        const val GUEST_KEY = "string_guest"
        const val TERMS_KEY = "string_terms"
        /**
         * Does nothing when updateState is false. Otherwise it passes the guest to the account
         * helper and increments the points event value, counting null as 0, so observers see a
         * change: 4 becomes 5.
         */
        private fun applyGuestUpdate(updateState: Boolean, guest: Guest?) {
            if (updateState) {
                AccountHelper.getInstance().applyGuestInfo(guest, false)

                AccountHelper.getInstance().pointsEvent.value = (AccountHelper.getInstance().pointsEvent.value ?: 0)+1
            }
        }
    }

    /**
     * Bound to the main looper, so applyGuestUpdate always runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps GUEST_KEY to the parsed, sorted guest from loadGuest and every other key to null.
     */
    override fun resolveKey(key: String): Any? {
        return when (key) {
            GUEST_KEY -> loadGuest()
            else -> null
        }
    }

    // region Addresses
    fun findAddressById(id: Int): GuestAddress? = loadGuest()?.personalinfo?.addresses?.firstOrNull { it.addressId?.equals(id) ?: false }
    // endregion

    // region Email
    fun findEmailByAddress(address: String): GuestEmail? = loadGuest()?.personalinfo?.emails?.firstOrNull { it.emailAddress == address }

    /**
     * The id is nullable, so null matches the first email whose emailId is also null. The Int
     * lookups for addresses, payment methods and phones never match an entry with a null id.
     */
    fun findEmailById(id: Int?): GuestEmail? = loadGuest()?.personalinfo?.emails?.firstOrNull { it.emailId == id }

    /**
     * Keeps each email whose id is not in emailIds. An empty list keeps every email, but the guest
     * is still saved and an update posted.
     */
    fun removeEmails(emailIds: List<Int>) {
        loadGuest()?.apply {
            personalinfo?.emails = personalinfo?.emails?.filter { !emailIds.contains(it.emailId) }
            saveGuest(this)
        }
    }
    // endregion

    // region Payment Methods
    fun getPaymentMethods2(): List<GuestPaymentMethod>? {
        return loadGuest()?.personalinfo?.paymentMethods
    }

    fun findPaymentMethodByCard(cardNumber: String): GuestPaymentMethod? =
        loadGuest()?.personalinfo?.paymentMethods?.firstOrNull { it.cardNumber == cardNumber }

    fun findPaymentMethodById(id: Int): GuestPaymentMethod? =
        loadGuest()?.personalinfo?.paymentMethods?.firstOrNull { it.paymentId?.equals(id) ?: false }
    // endregion

    // region Phones
    fun findPhoneById(id: Int): GuestPhone? = loadGuest()?.personalinfo?.phones?.firstOrNull { it.phoneId?.equals(id) ?: false }
    // endregion

    // region Smart Coupons
    fun setSmartCoupons(coupon: SmartCoupons?) {
        loadGuest()?.apply {
            hhonors?.smartCoupons = coupon
            saveGuest(this)
        }
    }
    // endregion

    // region Preference Comparators
    // Each comparator orders preferred entries first.
    private class PhonePreferredComparator : Comparator<GuestPhone> {
        /**
         * The arguments are swapped, so true sorts before false and preferred entries come first.
         * All six comparators below apply this same rule to their type.
         */
        override fun compare(o1: GuestPhone, o2: GuestPhone): Int = compareValues(o2.preferred, o1.preferred)
    }
    private class AddressPreferredComparator : Comparator<GuestAddress> {
        override fun compare(o1: GuestAddress, o2: GuestAddress): Int = compareValues(o2.preferred, o1.preferred)
    }
    private class PhonePreferenceComparator : Comparator<GuestPhone> {
        override fun compare(o1: GuestPhone, o2: GuestPhone): Int = compareValues(o2.preferred, o1.preferred)
    }
    private class PaymentPreferredComparator : Comparator<GuestPaymentMethod> {
        override fun compare(o1: GuestPaymentMethod, o2: GuestPaymentMethod): Int = compareValues(o2.preferred, o1.preferred)
    }
    private class EmailPreferredComparator : Comparator<GuestEmail> {
        override fun compare(o1: GuestEmail, o2: GuestEmail): Int = compareValues(o2.preferred, o1.preferred)
    }
    private class PaymentMethodPreferenceComparator : Comparator<GuestPaymentMethod> {
        override fun compare(o1: GuestPaymentMethod, o2: GuestPaymentMethod): Int = compareValues(o2.preferred, o1.preferred)
    }
    // endregion
}
