/*
 * Kotlin one-argument function that casts its argument to Resources for a call to
 * SystemBarStyle.Companion method a.
 */
package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyleFactory implements Function1 {
    public SystemBarStyleFactory() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SystemBarStyle.Companion) null).a((Resources) obj);
    }

    public SystemBarStyleFactory(int i) {
    }
}
