/*
 * Logs the login state holder; the effect is keyed on the holder, so a value change alone does not
 * log again.
 */
package cn.syvizo.android.hhonors.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import unnamed.LogHelper

/**
 * 状态跟踪
 */
@Composable
fun LoginStateLogEffect(isLogin: MutableState<Boolean>) {
  LaunchedEffect(isLogin) {
    LogHelper.d(isLogin.toString())
  }
}
