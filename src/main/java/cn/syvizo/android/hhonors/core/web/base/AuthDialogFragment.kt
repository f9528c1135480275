/*
 * Shows a Compose sign-in dialog that collects a username and password for one host and hands them
 * to caller-supplied callbacks. Callers build it through newInstance, which puts the host in the
 * fragment arguments and the two callbacks in fields. onCreateView then mounts AuthContent in a
 * ComposeView and wraps each callback so the dialog dismisses before forwarding. The typed text
 * lives only in Compose state and leaves the dialog solely through onAuth.
 */
package cn.syvizo.android.hhonors.core.web.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import unnamed.AppTextTheme
import unnamed.HButton

class AuthDialogFragment : DialogFragment() {
    /**
     * Read from the arguments on first use, so it is still there after recreation. The !! throws
     * if the fragment was created without the bundle from newInstance.
     */
    private val host: String  by lazy {
        requireArguments().getString(KEY_HOST)!!
    }

    companion object {
        private const val KEY_HOST = "host"

        /**
         * The host goes into a Bundle, which the framework keeps across recreation. Lambdas cannot
         * go into a Bundle, so they are set as plain fields, and a recreated instance is left
         * without them.
         */
        fun newInstance(host:String, onAuth:(username: String, password: String) -> Unit, onCancel:() -> Unit): AuthDialogFragment {
            return AuthDialogFragment().also {
                it.arguments = Bundle().also {
                    it.putString(KEY_HOST, host)
                }

                it.onAuth = onAuth
                it.onCancel = onCancel
            }
        }

        const val TAG = "AuthDialogFragment"
    }

    /**
     * These are assigned only in newInstance. A dialog that the system recreates has none and
     * closes at once (see onCreateView).
     */
    lateinit var onAuth: (username: String, password: String) -> Unit
    lateinit var onCancel: () -> Unit


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated dialog has no callbacks: its challenge went with the old page, and the page
        // that is loaded again asks anew. So it closes.
        if (!::onAuth.isInitialized) dismissAllowingStateLoss()
        // Outside taps do nothing, but Back still cancels the dialog. That cancel reaches onCancel
        // through the listener below.
        dialog?.setCanceledOnTouchOutside(false)
        // Catches cancels that do not come from the buttons, such as Back. The buttons call
        // dismiss(), and Dialog.dismiss does not fire a cancel listener, so onCancel is not called
        // a second time.
        dialog?.setOnCancelListener { onCancel() }

        return ComposeView(requireContext()).apply {
            setContent {
                // Each wrapper dismisses the dialog first and then calls the fragment's stored
                // callback through the qualified name. So AuthContent never touches the fragment's
                // fields directly.
                AuthContent(
                    host=host,
                    onAuth={ username, password ->
                        dismiss()
                        this@AuthDialogFragment.onAuth(username, password)
                    },
                    onCancel={
                        dismiss()
                        this@AuthDialogFragment.onCancel()
                    }
                )
            }
        }
    }

    @Composable
    fun AuthContent(host:String, onAuth:(username: String, password: String) -> Unit, onCancel:() -> Unit) {
        // The text survives recompositions through remember but not a new ComposeView. Both fields
        // start empty each time the dialog is shown.
        val username = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }

        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Sign in", style = AppTextTheme.styles.title)
            Spacer(Modifier.height(16.dp))

            // Shows the host string exactly as passed in, with no formatting.
            Text(host, style = AppTextTheme.styles.body)
            Spacer(Modifier.height(16.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed label width makes the two text fields start at the same x position.
                Text("Username", style = AppTextTheme.styles.label, modifier = Modifier.width(72.dp))
                Spacer(Modifier.width(8.dp))

                OutlinedTextField(
                    value = username.value,
                    onValueChange = { username.value = it },
                    keyboardOptions = KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Next),
                    singleLine = true
                )
            }
            Spacer(Modifier.height(16.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Password", style = AppTextTheme.styles.label, modifier = Modifier.width(72.dp))
                Spacer(Modifier.width(8.dp))

                // PasswordVisualTransformation masks only what is displayed. password.value keeps
                // the real characters that are sent to onAuth.
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = androidx.compose.ui.text.input.ImeAction.Done,
                    ),
                    singleLine = true
                )
            }
            Spacer(Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Here onCancel is this function's parameter. From onCreateView that is the
                // wrapper that dismisses before calling the fragment's callback.
                HButton(
                    text = "Cancel",
                    testTag = "cancelButton",
                    backgroundColor = Color(0xFF104C97),
                    contentColor = Color(0xFFFFFFFF),
                    onClick = { onCancel() }
                )
                Spacer(Modifier.width(8.dp))
                // Sends the current field values unchecked. Empty or blank strings are forwarded
                // as they are.
                HButton(
                    text = "Sign In",
                    testTag = "signInButton",
                    backgroundColor = Color(0xFFFFFFFF),
                    contentColor = Color(0xFF104C97),
                    onClick = {
                        onAuth(username.value, password.value)
                    }
                )
            }

        }
    }


    /**
     * Calls AuthContent with callbacks that do nothing. It needs no fragment arguments, because
     * AuthContent takes host as a parameter instead of reading the lazy field.
     */
    @Preview
    @Composable
    fun AuthContentPreview() {
        AuthContent(
            host="https://www.stg.example" ,
            onAuth={username, password ->},
            onCancel={}
        )
    }

}
