/*
 * Kotlin no-argument callback that calls TextContextMenuProviderKt.b() and returns null, having no
 * result of its own.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;

import kotlin.jvm.functions.Function0;

public final class TextContextMenuInvoker implements Function0 {
	@Override
	public final Object invoke() {
		TextContextMenuProviderKt.b();
		return null;
	}
}
