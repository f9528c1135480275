package cn.syvizo.android.hhonors.core.util

/** The content channels that this app shows: its own platform's and the shared one. */
object ChannelConfig {
    fun supportedChannels(): List<String> = listOf("android", "app", "all")
}
