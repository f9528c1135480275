package unnamed

/** The settings the WeChat sign-in and payment calls use; set once at app start. */
object WeChatConfig {
    var debugMode: Boolean = false
    var appId: String = ""
}
