/*
 * Zero-argument function whose invoke returns ComposeViewAdapter.a(). The int constructor ignores
 * its argument and matches the no-argument one.
 */
package unnamed;

import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.jvm.functions.Function0;

public final class ViewAdapterFactory implements Function0 {
    public ViewAdapterFactory() {
    }

    @Override
    public final Object invoke() {
        return ComposeViewAdapter.a();
    }

    public ViewAdapterFactory(int i) {
    }
}
