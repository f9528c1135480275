package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.pay.PaymentType;
import cn.syvizo.android.hhonors.search.reservation.SearchReservationScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_search_reservation: finds its views by id. Its Alipay and WeChat Pay rows show the wallets the
 * view model offers, mark the one chosen and pick theirs on a tap; the line under them shows while no wallet is chosen
 * after a tap on Book.
 */
public class FragmentSearchReservationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.customAppBarLayout, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.shareImage, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.hotelInfoUpLayout, 6);
        sViewsWithIds.put(R.id.hotelInfoDownLayout, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.terms, 9);
        sViewsWithIds.put(R.id.roomInfoRv, 10);
        sViewsWithIds.put(R.id.hotelName, 11);
        sViewsWithIds.put(R.id.locationText, 12);
        sViewsWithIds.put(R.id.hotelImage, 13);
        sViewsWithIds.put(R.id.checkInTimeText, 14);
        sViewsWithIds.put(R.id.checkOutTimeText, 15);
        sViewsWithIds.put(R.id.total, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.constraintLayout, 18);
        sViewsWithIds.put(R.id.arrivalLaterGuaranteeAfter, 19);
        sViewsWithIds.put(R.id.arrivalLaterGuarantee, 20);
        sViewsWithIds.put(R.id.arrivalLaterGuaranteeBefore, 21);
        sViewsWithIds.put(R.id.dummyToolbar, 22);
        sViewsWithIds.put(R.id.space, 23);
        sViewsWithIds.put(R.id.submit, 24);
        sViewsWithIds.put(R.id.paymentTypeLayout, 25);
        sViewsWithIds.put(R.id.aliPay, 26);
        sViewsWithIds.put(R.id.weChatPay, 27);
        sViewsWithIds.put(R.id.paymentTypeError, 28);
    }

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout customAppBarLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LinearLayout hotelInfoUpLayout;

    @NonNull
    public final LinearLayout hotelInfoDownLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatTextView terms;

    @NonNull
    public final RecyclerView roomInfoRv;

    @NonNull
    public final AppCompatTextView hotelName;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatImageView hotelImage;

    @NonNull
    public final AppCompatTextView checkInTimeText;

    @NonNull
    public final AppCompatTextView checkOutTimeText;

    @NonNull
    public final AppCompatTextView total;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatCheckBox arrivalLaterGuaranteeAfter;

    @NonNull
    public final RadioGroup arrivalLaterGuarantee;

    @NonNull
    public final AppCompatCheckBox arrivalLaterGuaranteeBefore;

    @NonNull
    public final View dummyToolbar;

    @NonNull
    public final Space space;

    @NonNull
    public final Button submit;

    @NonNull
    public final LinearLayout paymentTypeLayout;

    @NonNull
    public final AppCompatCheckedTextView aliPay, weChatPay;

    @NonNull
    public final AppCompatTextView paymentTypeError;

    /** The same app bar as [appbar], under the name the form's error scroll uses. */
    @NonNull
    public final AppBarLayout appBarLayout;

    @Nullable
    private Object mVm;

    private long mDirtyFlags = -1;

    public FragmentSearchReservationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentSearchReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.appbar = (AppBarLayout) bindings[1];
        this.customAppBarLayout = (ConstraintLayout) bindings[2];
        this.backButton = (AppCompatImageView) bindings[3];
        this.shareImage = (AppCompatImageView) bindings[4];
        this.title = (AppCompatTextView) bindings[5];
        this.hotelInfoUpLayout = (LinearLayout) bindings[6];
        this.hotelInfoDownLayout = (LinearLayout) bindings[7];
        this.tabs = (TabLayout) bindings[8];
        this.terms = (AppCompatTextView) bindings[9];
        this.roomInfoRv = (RecyclerView) bindings[10];
        this.hotelName = (AppCompatTextView) bindings[11];
        this.locationText = (AppCompatTextView) bindings[12];
        this.hotelImage = (AppCompatImageView) bindings[13];
        this.checkInTimeText = (AppCompatTextView) bindings[14];
        this.checkOutTimeText = (AppCompatTextView) bindings[15];
        this.total = (AppCompatTextView) bindings[16];
        this.scrollView = (NestedScrollView) bindings[17];
        this.constraintLayout = (ConstraintLayout) bindings[18];
        this.arrivalLaterGuaranteeAfter = (AppCompatCheckBox) bindings[19];
        this.arrivalLaterGuarantee = (RadioGroup) bindings[20];
        this.arrivalLaterGuaranteeBefore = (AppCompatCheckBox) bindings[21];
        this.dummyToolbar = (View) bindings[22];
        this.space = (Space) bindings[23];
        this.submit = (Button) bindings[24];
        this.paymentTypeLayout = (LinearLayout) bindings[25];
        this.aliPay = (AppCompatCheckedTextView) bindings[26];
        this.weChatPay = (AppCompatCheckedTextView) bindings[27];
        this.paymentTypeError = (AppCompatTextView) bindings[28];
        this.appBarLayout = this.appbar;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(@Nullable Object vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Nullable
    public Object getVm() {
        return mVm;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the view model's wallets, the wallet chosen and its error: a change shows again.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (!(mVm instanceof SearchReservationScreenViewModel)) {
            return;
        }
        SearchReservationScreenViewModel vm = (SearchReservationScreenViewModel) mVm;
        updateLiveDataRegistration(0, vm.isAliPayReadOnlyLive());
        updateLiveDataRegistration(1, vm.isWeChatPayReadOnlyLive());
        updateLiveDataRegistration(2, vm.getSelectedPaymentTypeReadOnlyLive());
        updateLiveDataRegistration(3, vm.getPaymentTypeErrorReadOnlyLive());
        Integer selected = vm.getSelectedPaymentTypeReadOnlyLive().getValue();
        aliPay.setVisibility(Boolean.TRUE.equals(vm.isAliPayReadOnlyLive().getValue()) ? View.VISIBLE : View.GONE);
        weChatPay.setVisibility(Boolean.TRUE.equals(vm.isWeChatPayReadOnlyLive().getValue()) ? View.VISIBLE : View.GONE);
        paymentTypeError.setVisibility(Boolean.TRUE.equals(vm.getPaymentTypeErrorReadOnlyLive().getValue()) ? View.VISIBLE : View.GONE);
        aliPay.setChecked(selected != null && selected == PaymentType.ALI_PAY.getValue());
        weChatPay.setChecked(selected != null && selected == PaymentType.WECHAT_PAY.getValue());
        aliPay.setOnClickListener(v -> vm.setSelectedPaymentType(PaymentType.ALI_PAY.getValue()));
        weChatPay.setOnClickListener(v -> vm.setSelectedPaymentType(PaymentType.WECHAT_PAY.getValue()));
    }

    @NonNull
    public static FragmentSearchReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_search_reservation, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSearchReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchReservationBinding bind(@NonNull View view) {
        return new FragmentSearchReservationBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
