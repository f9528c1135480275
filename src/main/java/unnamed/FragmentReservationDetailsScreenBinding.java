package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_reservation_details_screen: finds its views by id.
 */
public class FragmentReservationDetailsScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancelTitle, 1);
        sViewsWithIds.put(R.id.priceText, 2);
        sViewsWithIds.put(R.id.paymentInfoGroup, 3);
        sViewsWithIds.put(R.id.paymentIdGroup, 4);
        sViewsWithIds.put(R.id.paymentText, 5);
        sViewsWithIds.put(R.id.paymentIdText, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.reminderText, 8);
        sViewsWithIds.put(R.id.backIcon, 9);
        sViewsWithIds.put(R.id.welcomeText, 10);
        sViewsWithIds.put(R.id.confNumText, 11);
        sViewsWithIds.put(R.id.copyButton, 12);
        sViewsWithIds.put(R.id.nameText, 13);
        sViewsWithIds.put(R.id.locationText, 14);
        sViewsWithIds.put(R.id.rateInfoRv, 15);
        sViewsWithIds.put(R.id.checkInTimeText, 16);
        sViewsWithIds.put(R.id.checkOutTimeText, 17);
        sViewsWithIds.put(R.id.guestNameText, 18);
        sViewsWithIds.put(R.id.guestPhoneText, 19);
        sViewsWithIds.put(R.id.guestEmailText, 20);
        sViewsWithIds.put(R.id.cardInfoGroup, 21);
        sViewsWithIds.put(R.id.cardImage, 22);
        sViewsWithIds.put(R.id.cardText, 23);
        sViewsWithIds.put(R.id.noCancelGroup, 24);
        sViewsWithIds.put(R.id.directionsButton, 25);
        sViewsWithIds.put(R.id.gotoHotelButton, 26);
        sViewsWithIds.put(R.id.phoneButton, 27);
        sViewsWithIds.put(R.id.gotoRateDetailButton, 28);
        sViewsWithIds.put(R.id.cancelPolicyGroup, 29);
        sViewsWithIds.put(R.id.cancelPolicyText, 30);
        sViewsWithIds.put(R.id.guaranteePolicyGroup, 31);
        sViewsWithIds.put(R.id.guaranteePolicyText, 32);
        sViewsWithIds.put(R.id.goHomeButton, 33);
    }

    @NonNull
    public final AppCompatTextView cancelTitle;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final LinearLayout paymentInfoGroup;

    @NonNull
    public final LinearLayout paymentIdGroup;

    @NonNull
    public final AppCompatTextView paymentText;

    @NonNull
    public final AppCompatTextView paymentIdText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatTextView reminderText;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView welcomeText;

    @NonNull
    public final AppCompatTextView confNumText;

    @NonNull
    public final MaterialButton copyButton;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final RecyclerView rateInfoRv;

    @NonNull
    public final AppCompatTextView checkInTimeText;

    @NonNull
    public final AppCompatTextView checkOutTimeText;

    @NonNull
    public final AppCompatTextView guestNameText;

    @NonNull
    public final AppCompatTextView guestPhoneText;

    @NonNull
    public final AppCompatTextView guestEmailText;

    @NonNull
    public final LinearLayout cardInfoGroup;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final AppCompatTextView cardText;

    @NonNull
    public final LinearLayout noCancelGroup;

    @NonNull
    public final MaterialButton directionsButton;

    @NonNull
    public final MaterialButton gotoHotelButton;

    @NonNull
    public final MaterialButton phoneButton;

    @NonNull
    public final MaterialButton gotoRateDetailButton;

    @NonNull
    public final LinearLayout cancelPolicyGroup;

    @NonNull
    public final AppCompatTextView cancelPolicyText;

    @NonNull
    public final LinearLayout guaranteePolicyGroup;

    @NonNull
    public final AppCompatTextView guaranteePolicyText;

    @NonNull
    public final MaterialButton goHomeButton;

    private long mDirtyFlags = -1;

    public FragmentReservationDetailsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentReservationDetailsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelTitle = (AppCompatTextView) bindings[1];
        this.priceText = (AppCompatTextView) bindings[2];
        this.paymentInfoGroup = (LinearLayout) bindings[3];
        this.paymentIdGroup = (LinearLayout) bindings[4];
        this.paymentText = (AppCompatTextView) bindings[5];
        this.paymentIdText = (AppCompatTextView) bindings[6];
        this.appBarLayout = (AppBarLayout) bindings[7];
        this.reminderText = (AppCompatTextView) bindings[8];
        this.backIcon = (AppCompatImageView) bindings[9];
        this.welcomeText = (AppCompatTextView) bindings[10];
        this.confNumText = (AppCompatTextView) bindings[11];
        this.copyButton = (MaterialButton) bindings[12];
        this.nameText = (AppCompatTextView) bindings[13];
        this.locationText = (AppCompatTextView) bindings[14];
        this.rateInfoRv = (RecyclerView) bindings[15];
        this.checkInTimeText = (AppCompatTextView) bindings[16];
        this.checkOutTimeText = (AppCompatTextView) bindings[17];
        this.guestNameText = (AppCompatTextView) bindings[18];
        this.guestPhoneText = (AppCompatTextView) bindings[19];
        this.guestEmailText = (AppCompatTextView) bindings[20];
        this.cardInfoGroup = (LinearLayout) bindings[21];
        this.cardImage = (AppCompatImageView) bindings[22];
        this.cardText = (AppCompatTextView) bindings[23];
        this.noCancelGroup = (LinearLayout) bindings[24];
        this.directionsButton = (MaterialButton) bindings[25];
        this.gotoHotelButton = (MaterialButton) bindings[26];
        this.phoneButton = (MaterialButton) bindings[27];
        this.gotoRateDetailButton = (MaterialButton) bindings[28];
        this.cancelPolicyGroup = (LinearLayout) bindings[29];
        this.cancelPolicyText = (AppCompatTextView) bindings[30];
        this.guaranteePolicyGroup = (LinearLayout) bindings[31];
        this.guaranteePolicyText = (AppCompatTextView) bindings[32];
        this.goHomeButton = (MaterialButton) bindings[33];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentReservationDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_reservation_details_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentReservationDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReservationDetailsScreenBinding bind(@NonNull View view) {
        return new FragmentReservationDetailsScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
