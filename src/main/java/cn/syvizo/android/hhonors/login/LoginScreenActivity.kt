/*
 * Shows a Compose login form inside a bottom card, with tabs that switch between phone-number and
 * account-number entry, a password field, a terms checkbox, and links to the forgot-ID,
 * forgot-password and enrollment screens. The text fields write through the on*Changed handlers
 * into view-model state, while focus, validity and terms flags live in remembered Compose state.
 * The login button checks the inputs in a fixed order and then calls submitLogin. The view model's
 * loginResult is observed through snapshotFlow: a success leads to the touch ID prompt and then
 * RESULT_OK, and a failure picks one of several dialogs or the first-time phone validation. When
 * the 401 flag is set, both the close and success paths start MainActivity instead of finishing
 * with a result.
 */
package cn.syvizo.android.hhonors.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asLiveData
import androidx.compose.runtime.snapshotFlow
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.touchid.TouchIdPromptScreenFragment
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import unnamed.AccountLockUtil
import unnamed.Analytics
import unnamed.CampaignLoadingStarted
import unnamed.CheckBoxHelper
import unnamed.ComposeLoadingView
import unnamed.ContextUtils
import unnamed.CustomEdit
import unnamed.FailException
import unnamed.InputTextChecker
import unnamed.PageSource
import unnamed.SessionSourceState
import unnamed.Success
import unnamed.TermsCheckBox
import unnamed.TextComparator
import unnamed.noRippleClickable
import unnamed.loginTermItems
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.setTestId

/**
 * Child screens report back through the inherited activityResultCallback, which is pointed at a
 * handler just before each launch that needs one.
 */
class LoginScreenActivity : CoreBaseActivity() {
    companion object {
        const val TAG = "LoginScreenActivity"
        /**
         * These keys carry the three booleans that are read lazily from the intent further down.
         */
        const val EXTRA_IS_401_FLAG = "KEY_IS_401_FLAG"
        const val EXTRA_IS_ACCOUNT_ADMIN_LOCKED = "KEY_IS_ACCOUNT_ADMIN_LOCKED"
        const val EXTRA_RECEIVE_ENROLL_SUCCESS = "KEY_RECEIVE_ENROLL_SUCCESS"
        /**
         * Lives in the companion, so it is shared by all instances, and each launch call
         * overwrites it with the caller's simple class name.
         */
        var sourceActivity = "Activity"

        /**
         * Launches the login screen through the caller's activity result launcher.
         */
        fun launch(
            activity: CoreBaseActivity,
            is401Flag: Boolean,
            receiveEnrollSuccess: Boolean,
            isAccountAdminLockedFlag: Boolean = false
        ) {
            // The caller is matched by its class simple name. A MainActivity caller gives
            // MAINACTIVITY. An EnrollmentScreenActivity caller keeps MAINACTIVITY only if the
            // session source already is MAINACTIVITY, so main → enroll → login still counts as
            // coming from main, while other → enroll → login gives OTHER. Any other caller gives
            // OTHER.
            val nowBDirect = when {
                activity::class.java.simpleName == "MainActivity" -> PageSource.MAINACTIVITY
                activity::class.java.simpleName == "EnrollmentScreenActivity" -> {
                    if (SessionSourceState.currentSource == PageSource.MAINACTIVITY) PageSource.MAINACTIVITY else PageSource.OTHER
                }

                else -> PageSource.OTHER
            }

            // The source is stored before the launch, so it is already set when the login screen
            // starts.
            SessionSourceState.updateSource(nowBDirect)

            sourceActivity = activity::class.java.simpleName
            // Goes through the caller's own launcher, so the RESULT_OK or cancel set here is
            // handled by the caller's result handling.
            activity.startActivityLauncher.launch(
                Intent(activity, LoginScreenActivity::class.java).apply {
                    putExtra(EXTRA_IS_401_FLAG, is401Flag)
                    putExtra(EXTRA_IS_ACCOUNT_ADMIN_LOCKED, isAccountAdminLockedFlag)
                    putExtra(EXTRA_RECEIVE_ENROLL_SUCCESS, receiveEnrollSuccess)
                }
            )
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the typed phone, account and password values
     * survive a configuration change.
     */
    val viewModel: LoginScreenViewModel by viewModels()
    /**
     * Read on first access; a null intent or a missing extra both give false through orFalse.
     */
    private val flag401: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_IS_401_FLAG, false).orFalse()
    }
    val accountAdminLocked: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_IS_ACCOUNT_ADMIN_LOCKED, false).orFalse()
    }
    val receiveEnrollSuccess: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_RECEIVE_ENROLL_SUCCESS, false).orFalse()
    }

    /**
     * Holds the prompt shown by startTouchIdPrompt; stays null when touch ID is not available.
     */
    var touchIdPromptFragment: TouchIdPromptScreenFragment? = null

    @Preview
    @Composable
    fun LoginContentLayout() {
        // A full-screen background with the card anchored to the bottom; the loading overlay is
        // drawn last so it sits above the card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.login_form_bg)),
            Alignment.TopStart
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
                contentColor = Color.White,
                elevation = 3.dp,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close_login),
                        contentDescription = "up",
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.End)
                            .noRippleClickable {
                                // Same path as the back press, so a 401 launch returns to
                                // MainActivity instead of just closing.
                                finishLogin()
                            }
                            .semantics { setTestId("up") }
                    )
                    Text(
                        text = stringResource(id = R.string.ls_s1_0),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontFamily = FontFamily.SansSerif
                    )
                    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 32.dp)) {
                        LoginInputArea()
                    }
                }
            }

            val loading = viewModel.loginResult.value
            // Only the CampaignLoadingStarted state shows the overlay; success and failure are
            // handled by the observer in onCreate.
            if (loading is CampaignLoadingStarted) {
                ComposeLoadingView(modifier = Modifier.fillMaxSize())
            }
        }
    }

    /**
     * The view model holds the field texts, while focus, validity and terms flags are remembered
     * locally in this composable.
     */
    @Composable
    fun LoginInputArea() {
        val usePhoneLogin = viewModel.usePhoneLogin

        Row {
            //选项卡
            Text(
                text = stringResource(id = R.string.login_mobile_login),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable {
                        // Switches to phone mode and clears the password, unless phone mode is
                        // already selected.
                        clearInputForMobileLogin(usePhoneLogin)
                    },
                color = if (usePhoneLogin.value) colorResource(
                    R.color.secondaryColor
                ) else colorResource(
                    R.color.thirdlyTextColor
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(21.dp)
                    .background(
                        color = colorResource(
                            id = R.color.thirdlyTextColor
                        )
                    )
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.login_account_login),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable {
                        clearInputForAccountLogin(usePhoneLogin)
                    },
                color = if (!usePhoneLogin.value) colorResource(
                    R.color.secondaryColor
                ) else colorResource(
                    R.color.thirdlyTextColor
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Only one identity field is composed at a time. When the tab changes, the remembered
        // focus and validity of the branch that leaves is dropped, so coming back starts again at
        // unfocused and valid.
        if (usePhoneLogin.value) {
            //手机号输入
            val phoneFocused = remember { mutableStateOf(false) }
            val phoneValid = remember { mutableStateOf(true) }
            LaunchedEffect(phoneValid.value) {
                // Restarts whenever the validity flag changes
                phoneValid.value
            }
            val phone = viewModel.phone.value
            // The error colour is only used once the field has lost focus with an invalid value
            val phoneTextColor = if (!phoneFocused.value && !phoneValid.value) {
                colorResource(R.color.hh_error)
            } else {
                colorResource(R.color.login_form_input_text)
            }
            // Arguments in order are value, change handler, modifier and hint. Every edit goes
            // through onPhoneNumberChanged, which ignores values longer than 30 characters.
            CustomEdit(
                phone,
                { onPhoneNumberChanged(phoneValid, it) },
                Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(colorResource(R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                    .semantics { setTestId("accountPhoneEdit") },
                stringResource(id = R.string.login_mobile_login_phone_hint),
                onFocusChange = { phoneFocused.value = it },
                horizontalPadding = 16.dp,
                leadingIcon = {
                    Row(
                        modifier = Modifier.semantics { setTestId("accountPhoneEditPrefix") },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_vec_account_phone),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            colorFilter = ColorFilter.tint(colorResource(R.color.login_form_hint_text))
                        )
                        Spacer(modifier = Modifier.width(14.dp))
                        // The prefix value from the view model is shown after a literal plus sign.
                        Text(
                            text = "+${viewModel.phonePrefix.value}",
                            color = Color.Black,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // Together with the spacer above it, this makes a 12dp gap before the
                        // divider.
                        Spacer(modifier = Modifier.width(6.dp))
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .height(21.dp)
                                .background(colorResource(R.color.line))
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                },
                textStyle = TextStyle.Default.copy(color = phoneTextColor, fontSize = 12.sp),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                )
            )
        } else {
            //账号输入
            val accountFocused = remember { mutableStateOf(false) }
            val accountValid = remember { mutableStateOf(true) }
            LaunchedEffect(accountValid.value) {
                // Restarts whenever the validity flag changes
                accountValid.value
            }
            val hhNumber = viewModel.hhNumber.value
            // Same rule as the phone field: an invalid value stays in the normal colour while
            // focused and turns to hh_error only after focus leaves.
            val accountTextColor = if (!accountFocused.value && !accountValid.value) {
                colorResource(R.color.hh_error)
            } else {
                colorResource(R.color.login_form_input_text)
            }
            CustomEdit(
                hhNumber,
                { onAccountNameChanged(accountValid, it) },
                Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(colorResource(R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                    .semantics { setTestId("accountNameEdit") },
                stringResource(id = R.string.ls_s2_0),
                onFocusChange = { accountFocused.value = it },
                horizontalPadding = 16.dp,
                leadingPainter = painterResource(R.drawable.ic_vec_account_grey),
                textStyle = TextStyle.Default.copy(color = accountTextColor, fontSize = 12.sp),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                )
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        //密码输入
        val passwordFocused = remember { mutableStateOf(false) }
        val passwordValid = remember { mutableStateOf(true) }
        LaunchedEffect(passwordValid.value) {
            // Restarts whenever the validity flag changes
            passwordValid.value
        }
        // onPause clears this value, so the password field is empty whenever the screen comes
        // back.
        val password = viewModel.password.value
        val passwordTextColor = if (!passwordFocused.value && !passwordValid.value) {
            colorResource(R.color.hh_error)
        } else {
            colorResource(R.color.login_form_input_text)
        }
        // The text is masked by PasswordVisualTransformation. onPasswordChanged may replace the
        // whole entry with an empty string.
        CustomEdit(
            password,
            { onPasswordChanged(passwordValid, it) },
            Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(colorResource(R.color.hh_reservation_form_item_bg), RoundedCornerShape(4.dp))
                .semantics { setTestId("accountPasswordEdit") },
            stringResource(id = R.string.ls_s3_0),
            onFocusChange = { passwordFocused.value = it },
            horizontalPadding = 16.dp,
            leadingPainter = painterResource(R.drawable.ic_vec_pw),
            iconPadding = 1.dp,
            textStyle = TextStyle.Default.copy(color = passwordTextColor, fontSize = 12.sp),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            visualTransformation = PasswordVisualTransformation()
        )

        Spacer(modifier = Modifier.height(9.dp))

        Row(modifier = Modifier.fillMaxWidth()) {
            // In phone mode the forgot-ID link is left out, and the forgot-password text, with
            // weight 1f, fills the row on its own, aligned to the end.
            if (!usePhoneLogin.value) {
                Text(
                    text = stringResource(id = R.string.ls_s4_0),
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable {
                            onForgotIdClicked()
                        }
                        .semantics { setTestId("forgotId") },
                    color = colorResource(R.color.secondaryColor),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            }
            // Read once per composition and used both as the click target and as the content
            // description in semantics.
            val forgotPasswordUrl = getString(R.string.arguments_forgot_password_url)
            Text(
                text = stringResource(id = R.string.ls_s5_0),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable {
                        WebViewScreenActivity.start(this@LoginScreenActivity, getString(R.string.ls_s5_0), forgotPasswordUrl)
                    }
                    .semantics {
                        setTestId("forgotPassword")
                        contentDescription = forgotPasswordUrl
                    },
                color = colorResource(R.color.secondaryColor),
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Kept here so that the login button and the checkbox share them. With plain remember, a
        // recreated activity starts again unchecked.
        val termsChecked = remember { mutableStateOf(false) }
        // Controls only the alpha of the error tip, so the tip's space is always kept and the
        // layout does not shift when it appears.
        val showTermsError = remember { mutableStateOf(false) }

        //登录按钮
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    // Receives the tab and terms states so the handler can read the acceptance and
                    // raise the terms error itself.
                    onLoginClicked(usePhoneLogin, termsChecked, showTermsError)
                },
            shape = RoundedCornerShape(4.dp),
            backgroundColor = colorResource(R.color.secondaryColor),
            elevation = 3.dp
        ) {
            Text(
                text = stringResource(id = R.string.login_lord), fontSize = 16.sp,
                fontWeight = FontWeight.W400, color = Color.White,
                fontFamily = FontFamily.SansSerif
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Toggling first hides any terms error and then flips the checked flag.
        TermsCheckBox(
            Modifier.semantics { setTestId("loginCheckbox") },
            loginTermItems(),
            PaddingValues(top = 12.dp),
            checked = termsChecked.value,
            onToggle = {
                showTermsError.value = false
                termsChecked.value = !termsChecked.value
            }
        )

        //错误提示
        Text(
            text = stringResource(id = R.string.ls_s9_0),
            modifier = Modifier
                .fillMaxWidth()
                .padding(26.dp, 4.dp, 0.dp, 0.dp)
                .semantics { setTestId("errorTips") }
                .alpha(if (showTermsError.value) 1f else 0f),
            color = colorResource(id = R.color.hh_error),
            fontSize = 10.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Start
        )

        //没有注册
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 60.dp, bottom = 80.dp)
                .noRippleClickable {
                    // The whole row is clickable, not only the join text.
                    onEnrollClicked()
                },
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.login_not_enroll), fontSize = 14.sp,
                color = colorResource(
                    R.color.hh_grey
                ),
                fontFamily = FontFamily.SansSerif
            )
            Spacer(modifier = Modifier.width(5.dp))
            //点击加入
            Text(
                text = stringResource(id = R.string.login_join_member), fontSize = 14.sp,
                modifier = Modifier.semantics { setTestId("enroll") },
                color = colorResource(
                    R.color.secondaryColor
                ), fontWeight = FontWeight.Black,
                fontFamily = FontFamily.SansSerif
            )
        }
    }

    /**
     * Returns early when phone mode is already on, so tapping the current tab keeps the password.
     * Only the password is cleared; the phone and account values stay.
     */
    private fun clearInputForMobileLogin(usePhoneLogin: State<Boolean>) {
        if (usePhoneLogin.value) {
            return
        }

        viewModel.password.value = ""
        viewModel.usePhoneLogin.value = true
    }

    /**
     * Mirror of the phone tab handler: it clears the password and switches to account mode only
     * when phone mode is on.
     */
    private fun clearInputForAccountLogin(usePhoneLogin: State<Boolean>) {
        if (!usePhoneLogin.value) {
            return
        }
        viewModel.password.value = ""
        viewModel.usePhoneLogin.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LoginContentLayout()
        }

        // The callback is created enabled, so every back press goes through finishLogin.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishLogin()
                }
            }
        )

        // snapshotFlow emits whenever the read state changes to a different value. asLiveData with
        // observe(this) delivers results only while this activity is at least started. Result
        // types other than the two handled below, such as loading, are ignored.
        snapshotFlow { viewModel.loginResult.value }.asLiveData().observe(this) { result ->
            when (result) {
                is Success<*> -> {
                    startTouchIdPrompt()
                }

                is FailException<*> -> {
                    // The failure payload is cast to a nullable pair of an alternate-message flag
                    // and an optional API error. The cast is not checked at runtime here.
                    @Suppress("UNCHECKED_CAST")
                    val pair = result.data as Pair<Boolean, ApiError?>?
                    val showAlternateMessage = pair?.first
                    val apiError = pair?.second
                    // Order matters. USER_NOT_VALID wins first, then a locked account, then the
                    // alternate flag, and the account-not-found dialog is the fallback. Example: a
                    // null error with first == true gives the login-failed dialog, and a null pair
                    // gives the not-found dialog.
                    if (apiError?.code == ApiError.ApiErrorCode.USER_NOT_VALID.code) {
                        startFirstTimePhoneValidation()
                    } else if (apiError != null && AccountLockUtil.isAccountLocked(apiError)) {
                        showAccountLockedDialog()
                    } else if (showAlternateMessage == true) {
                        showLoginFailedDialog()
                    } else {
                        showAccountNotFoundDialog()
                    }
                }
            }
        }

        // Tracks which login tab is selected
        snapshotFlow { viewModel.usePhoneLogin.value }.asLiveData().observe(this) { usePhone ->
            if (usePhone) {
                // The tab that is selected when collection starts is also tracked, because
                // snapshotFlow emits the current value first.
                Analytics.get().tracker.trackPhoneLoginSelected()
            } else {
                Analytics.get().tracker.trackAccountLoginSelected()
            }
        }

        // 如果在账户管理员锁定界面，就弹出该窗口
        if (accountAdminLocked) {
            // The intent survives recreation, so this dialog shows again on every onCreate while
            // the flag is set.
            showAccountLockedDialog()
        }
    }

    /**
     * Each dialog is built the same way through the base class's showMaterialDialog, with a title,
     * a message and a single OK button.
     */
    private fun showLoginFailedDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s12_1))
            builder.content(getString(R.string.ls_s12_5))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    private fun showAccountLockedDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s10_1))
            builder.content(getString(R.string.ls_s10_2))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    private fun showAccountNotFoundDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s12_1))
            builder.content(getString(R.string.ls_s12_2))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    override fun onPause() {
        super.onPause()

        // Clears the password whenever the screen pauses, for example when it opens the
        // forgot-password web page.
        viewModel.password.value = ""
    }

    /**
     * Hides the keyboard first, then stops at the first failed check: identity for the selected
     * tab, password length, password characters, then terms. Example: in phone mode with no phone
     * number, only the invalid-phone dialog shows and the password is not checked.
     */
    private fun onLoginClicked(
        usePhoneLogin: State<Boolean>,
        termsChecked: MutableState<Boolean>,
        showTermsError: MutableState<Boolean>
    ) {
        val root = window.decorView
        ContextUtils.hideKeyboard(this, root)

        if (usePhoneLogin.value) {
            if (!viewModel.hasPhoneNumber()) {
                showInvalidPhoneDialog()
                return
            }
        } else if (!viewModel.isHhNumberValid()) {
            showInvalidAccountDialog()
            return
        }

        // A password failure shows one dialog and returns without touching the terms error. Only a
        // missing acceptance sets showTermsError.
        if (!TextComparator.checkPasswordLength(viewModel.password.value)) {
            showInvalidPasswordDialog()
        } else if (!TextComparator.checkPasswordCharacters(viewModel.password.value)) {
            showInvalidLengthDialog()
        } else if (!termsChecked.value) {
            // Terms not accepted yet
            showTermsError.value = true
        } else {
            // Submit
            viewModel.submitLogin(lazyController.value)
        }
    }

    private fun showInvalidPhoneDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s9_11))
            builder.content(getString(R.string.ls_s9_21))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    private fun showInvalidAccountDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s9_1))
            builder.content(getString(R.string.ls_s9_2))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    private fun showInvalidPasswordDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s10_1))
            builder.content(getString(R.string.ls_s10_2))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    private fun showInvalidLengthDialog() {
        showMaterialDialog { builder ->
            builder.title(getString(R.string.ls_s11_1))
            builder.content(getString(R.string.ls_s11_2))
            builder.positiveText(getString(R.string.hh_OK))
        }
    }

    /**
     * showNow adds the fragment right away. A cancel from the prompt finishes through
     * returnResultAndFinish. Without touch ID, the screen finishes at once.
     */
    private fun startTouchIdPrompt() {
        if (CheckBoxHelper.isTouchIdAvailable(this)) {
            val fragment = TouchIdPromptScreenFragment.newInstance()
            fragment.onCancel = { returnResultAndFinish() }
            fragment.showNow(supportFragmentManager, "TouchIdPromptScreenFragment")
            touchIdPromptFragment = fragment
            return
        }
        returnResultAndFinish()
    }

    /**
     * Without the 401 flag, finish is called with no result set, so the caller receives the
     * default RESULT_CANCELED.
     */
    fun finishLogin() {
        if (flag401) {
            MainActivity.start(this)
            return
        }
        finish()
    }

    /**
     * Same 401 branch as finishLogin. Otherwise it sets RESULT_OK so the caller can tell that the
     * login succeeded.
     */
    fun returnResultAndFinish() {
        if (flag401) {
            MainActivity.start(this)
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    private fun startFirstTimePhoneValidation() {
        // Must be set before the launch so that the validation screen's result is routed to
        // onFirstTimePhoneResult.
        activityResultCallback = ::onFirstTimePhoneResult
        FirstTimePhoneValidationScreenActivity.launch(
            this,
            viewModel.buildCredentials(),
            flag401,
            true
        )
    }

    private fun onFirstTimePhoneResult(result: ActivityResult) {
        // Any non-OK result leaves the user on the login form; only OK goes on to the touch ID
        // step.
        if (result.resultCode != RESULT_OK) {
            return
        }
        startTouchIdPrompt()
    }

    private fun onEnrollResult(result: ActivityResult) {
        // Cleared first, so later child results are no longer routed to this handler.
        activityResultCallback = null
        if (result.resultCode != RESULT_OK) {
            return
        }

        val hhNumber = result.data?.extras?.getString("KEY_ENROLL_HH_NUMBER")
            .orEmpty()

        val dwp = result.data?.extras?.getString("KEY_ENROLL_DWP").orEmpty()

        // Both extras must be non-empty. Otherwise the login screen stays open and sets no result.
        // When both are present, they are forwarded unchanged to this screen's caller.
        if (hhNumber.isNotEmpty() && dwp.isNotEmpty()) {
            setResult(RESULT_OK, Intent().apply {
                putExtra("KEY_ENROLL_HH_NUMBER", hhNumber)
                putExtra("KEY_ENROLL_DWP", dwp)
            })
            finish()
        }
    }

    private fun onForgotIdClicked() {
        // The click is tracked before the web page opens, titled with the forgot-ID label.
        Analytics.get().tracker.trackForgotIdClicked()

        WebViewScreenActivity.start(
            this,
            getString(R.string.ls_s4_0), getString(R.string.arguments_forgot_id_url), true
        )
    }

    private fun onEnrollClicked() {
        // Only when the caller asked for enrollment results is onEnrollResult registered. The two
        // branches differ only in that callback and in the third launch argument.
        if (receiveEnrollSuccess) {
            activityResultCallback = ::onEnrollResult
            EnrollmentScreenActivity.launch(this, true, false)
        } else {
            EnrollmentScreenActivity.launch(this, true, true)
        }
    }

    private fun onPhoneNumberChanged(isValid: MutableState<Boolean>, newValue: String) {
        // Edits longer than 30 characters are dropped. Example: pasting 31 characters keeps the
        // previous value, and validity is not recomputed.
        if (newValue.length <= 30) {
            viewModel.phone.value = newValue
            updateBooleanState(isValid, viewModel.hasPhoneNumber())
        }
    }

    private fun onAccountNameChanged(isValid: MutableState<Boolean>, newValue: String) {
        // No length limit here; validity is recomputed from the view model's rule on every edit.
        viewModel.hhNumber.value = newValue
        updateBooleanState(isValid, viewModel.isHhNumberValid())
    }

    private fun onPasswordChanged(isValid: MutableState<Boolean>, newValue: String) {
        // An empty entry, or one that InputTextChecker flags, stores an empty string. Example:
        // adding a flagged character to "abc" wipes the whole password instead of rejecting just
        // that character.
        viewModel.password.value = if ((newValue.isEmpty() || InputTextChecker.hasInvalidChars(newValue))) "" else newValue
        updateBooleanState(isValid, viewModel.isPasswordValid())
    }

    /**
     * Writing the MutableState makes the composables that read it recompose, which updates the
     * field's text colour.
     */
    private fun updateBooleanState(state: MutableState<Boolean>, newValue: Boolean) {
        state.value = newValue
    }
}
