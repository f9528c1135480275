/*
 * Function1 adapter that casts its argument to Context and returns
 * AndroidExternalSurface_androidKt.c applied to it; the int constructor ignores its argument.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;

import kotlin.jvm.functions.Function1;

public final class AndroidExternalSurfaceFactory implements Function1 {
    public AndroidExternalSurfaceFactory() {
    }

    @Override
    public final Object invoke(Object obj) {
        return AndroidExternalSurface_androidKt.c((Context) obj);
    }

    public AndroidExternalSurfaceFactory(int i) {
    }
}
