package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_search_reservation_non_login_reserve_pay.
 */
public abstract class CreditCardPaymentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView h;

    @NonNull
    public final AppCompatTextView r;

    @NonNull
    public final AppCompatEditText g;

    @NonNull
    public final AppCompatTextView i;

    @NonNull
    public final AppCompatEditText k;

    @NonNull
    public final AppCompatImageView d;

    @NonNull
    public final View u;

    @NonNull
    public final View c;

    @NonNull
    public final View b;

    @NonNull
    public final View F;

    @NonNull
    public final View f;

    @NonNull
    public final View A;

    @NonNull
    public final View C;

    @NonNull
    public final View B;

    @NonNull
    public final View E;

    @NonNull
    public final View m;

    @NonNull
    public final AppCompatTextView s;

    @NonNull
    public final View o;

    @NonNull
    public final View n;

    @NonNull
    public final View q;

    @NonNull
    public final View j;

    @NonNull
    public final View p;

    @NonNull
    public final AppCompatTextView t;

    @NonNull
    public final View e;

    @NonNull
    public final AppCompatImageView x;

    protected CreditCardPaymentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView h, AppCompatTextView r, AppCompatEditText g, AppCompatTextView i, AppCompatEditText k, AppCompatImageView d, View u, View c, View b, View F, View f, View A, View C, View B, View E, View m, AppCompatTextView s, View o, View n, View q, View j, View p, AppCompatTextView t, View e, AppCompatImageView x) {
        super(bindingComponent, root, localFieldCount);
        this.h = h;
        this.r = r;
        this.g = g;
        this.i = i;
        this.k = k;
        this.d = d;
        this.u = u;
        this.c = c;
        this.b = b;
        this.F = F;
        this.f = f;
        this.A = A;
        this.C = C;
        this.B = B;
        this.E = E;
        this.m = m;
        this.s = s;
        this.o = o;
        this.n = n;
        this.q = q;
        this.j = j;
        this.p = p;
        this.t = t;
        this.e = e;
        this.x = x;
    }

    @NonNull
    public static CreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (CreditCardPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_reservation_non_login_reserve_pay, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditCardPaymentBinding bind(@NonNull View view) {
        return (CreditCardPaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_reservation_non_login_reserve_pay);
    }
}
