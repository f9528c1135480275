/*
 * Holds the privacy policy address as a compile-time constant.
 */
package unnamed

object PrivacyConstants {

    /**
     * 隐私政策协议URL.
     */
    const val PRIVACY_POLICY_URL = "https://portal.example/static/terms/privacy/"
}
