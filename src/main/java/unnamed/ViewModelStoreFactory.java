/*
 * Zero-argument callback that returns ViewModelStoreProvider.c() on each invoke; the int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.lifecycle.viewmodel.ViewModelStoreProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreFactory implements Function0 {
    public ViewModelStoreFactory() {
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreProvider.c();
    }

    public ViewModelStoreFactory(int i) {
    }
}
