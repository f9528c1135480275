/*
 * Kotlin Function1 that casts its argument to SemanticsPropertyReceiver and returns what
 * LoginScreenActivity.applyForgotIdSemantics returns for it; any other argument type fails the
 * cast.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cn.syvizo.android.hhonors.login.LoginScreenActivity;

import kotlin.jvm.functions.Function1;

public final class LoginSemanticsFunction implements Function1 {
    public LoginSemanticsFunction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LoginScreenActivity.applyForgotIdSemantics((SemanticsPropertyReceiver) obj);
    }

    public LoginSemanticsFunction(int i) {}
}
