/*
 * Adapts a three-argument Kotlin function to ComposableSingletons$BasicTextFieldKt.c. It casts the
 * arguments to Function2, Composer and Integer and returns the call's result; both constructors
 * build the same stateless object.
 */
package unnamed;

import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldComposableFunction implements Function3 {
	public BasicTextFieldComposableFunction() {
	}

	@Override
	public final Object invoke(Object innerTextField, Object composer, Object changed) {
		return ComposableSingletons$BasicTextFieldKt.c((Function2)innerTextField, (Composer)composer, (Integer)changed);
	}

	public BasicTextFieldComposableFunction(int unused) {
	}
}
