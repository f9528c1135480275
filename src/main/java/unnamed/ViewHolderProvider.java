/*
 * No-argument function that returns whatever the static AndroidViewHolder.l gives; the int
 * constructor ignores its value.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;

public final class ViewHolderProvider implements Function0 {
    public ViewHolderProvider() {
    }

    public ViewHolderProvider(int i) {
    }

    @Override
    public final Object invoke() {
        return AndroidViewHolder.l();
    }
}
