/*
 * Kotlin Function1 that casts its argument to BackdropValue, passes it to BackdropScaffoldKt.j,
 * and then returns Boolean.TRUE whatever the value.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;

import kotlin.jvm.functions.Function1;

public final class BackdropValueHandler implements Function1 {
    public BackdropValueHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BackdropScaffoldKt.j((BackdropValue) obj);
        return Boolean.TRUE;
    }

    public BackdropValueHandler(int i) {}
}
