/*
 * Function adapter that casts its argument to SurfaceView and passes it to
 * AndroidExternalSurface_androidKt.f, returning that result; the int constructor ignores its
 * argument.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;

import kotlin.jvm.functions.Function1;

public final class ExternalSurfaceAttach implements Function1 {
    public ExternalSurfaceAttach() {}

    @Override
    public final Object invoke(Object unused) {
        return AndroidExternalSurface_androidKt.f((SurfaceView) unused);
    }

    public ExternalSurfaceAttach(int i) {}
}
