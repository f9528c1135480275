/*
 * A Function0 whose invoke returns the result of ComposeViewAdapter.h() on each call; both
 * constructors store nothing.
 */
package unnamed;

import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.jvm.functions.Function0;

public final class ComposeViewAdapterFactory implements Function0 {
    public ComposeViewAdapterFactory() {
    }

    @Override
    public final Object invoke() {
        return ComposeViewAdapter.h();
    }

    public ComposeViewAdapterFactory(int i) {
    }
}
