package cn.syvizo.android.hhonors.core.share

/** Sharing a page as a WeChat mini program card. */
object MpShareUtils {

    /** Told when a share starts, and whether it went out (with the platform) or failed. */
    interface ShareAdapter {
        fun onSuccess(platformName: String)

        fun onStart() {}

        fun onFailed(throwable: Throwable) {}
    }
}
