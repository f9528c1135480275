package cn.syvizo.android.hhonors.core.web.base

import android.webkit.HttpAuthHandler
import androidx.fragment.app.FragmentActivity

/**
 * 管理 HTTP 认证凭据的工具类
 *
 */
class HttpAuthCredentials {

    var username: String? = null
    var password: String? = null
    private var credentialsHost: String? = null

    /**
     * 检查是否已设置用户名和密码
     * @return 如果用户名和密码都已设置且不为空返回true，否则返回false
     */
    fun hasCredentials(): Boolean {
        // An empty string counts as missing, so blank stored values lead to the dialog.
        return !(username.isNullOrEmpty() || password.isNullOrEmpty())
    }

    /**
     * 处理认证请求，根据是否已有凭据决定直接验证还是显示对话框
     * @param activity 所属的Activity
     * @param handler HTTP认证处理器
     * @param host 认证的主机名
     */
    fun handleAuthRequest(
        activity: FragmentActivity,
        handler: HttpAuthHandler?,
        host: String?
    ) {
        if (hasCredentials() && credentialsHost == host) {
            if (handler != null) {
                // Stored values are reused only when the handler allows it; otherwise they are
                // cleared and the dialog is shown again.
                if (handler.useHttpAuthUsernamePassword()) {
                    handler.proceed(
                        username,
                        password
                    )
                } else {
                    username = null
                    password = null
                    handleAuthRequest(activity, handler, host)
                }
            }
        } else {
            // Entered values are saved before proceeding, so later challenges skip the dialog;
            // dismissing the dialog cancels the request.
            val authDialog = AuthDialogFragment.newInstance(
                host = host?:"",
                onAuth = { username, password ->
                    this.username = username
                    this.password = password
                    this.credentialsHost = host
                    handler?.proceed(username, password)
                },
                onCancel = {
                    handler?.cancel()
                }
            )
            authDialog.show(activity.supportFragmentManager, "AuthDialogFragment")
        }
    }
}
