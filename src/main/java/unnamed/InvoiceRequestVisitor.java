/*
 * Kotlin one-argument function that casts its argument to InvoiceRequest and returns Unit. The
 * getClass call makes a null argument throw NullPointerException, and any other type fails the
 * cast.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvoiceRequestVisitor implements Function1 {
    public InvoiceRequestVisitor() {}

    @Override
    public final Object invoke(Object obj) {
        ((InvoiceRequest) obj).getClass();
        return Unit.INSTANCE;
    }

    public InvoiceRequestVisitor(int i) {}
}
