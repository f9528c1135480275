package cn.syvizo.android.hhonors.core.profile

import android.content.Context

/**
 * Opens one of the member's profile pages by its index: 0 mobile numbers, 1 emails, 2 addresses,
 * 3 payment cards. Any other index opens nothing.
 */
class ProfileNavigator private constructor() {

    fun open(context: Context, page: Int) {
        when (page) {
            PAGE_MOBILE -> MobileScreenActivity.start(context, false)
            PAGE_EMAIL -> EmailScreenActivity.start(context, false)
            PAGE_ADDRESS -> ProfileAddressScreenActivity.start(context, false)
            PAGE_PAYMENT -> PaymentScreenActivity.start(context, false)
        }
    }

    companion object {
        const val PAGE_MOBILE = 0
        const val PAGE_EMAIL = 1
        const val PAGE_ADDRESS = 2
        const val PAGE_PAYMENT = 3

        private val instance by lazy { ProfileNavigator() }

        @JvmStatic
        fun get(): ProfileNavigator = instance
    }
}
