package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_search_reservation: finds its views by id.
 */
public class FragmentSearchReservationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vm, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.customAppBarLayout, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.shareImage, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.hotelInfoUpLayout, 7);
        sViewsWithIds.put(R.id.hotelInfoDownLayout, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.terms, 10);
        sViewsWithIds.put(R.id.roomInfoRv, 11);
        sViewsWithIds.put(R.id.hotelName, 12);
        sViewsWithIds.put(R.id.locationText, 13);
        sViewsWithIds.put(R.id.hotelImage, 14);
        sViewsWithIds.put(R.id.checkInTimeText, 15);
        sViewsWithIds.put(R.id.checkOutTimeText, 16);
        sViewsWithIds.put(R.id.total, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.constraintLayout, 19);
        sViewsWithIds.put(R.id.arrivalLaterGuaranteeAfter, 20);
        sViewsWithIds.put(R.id.arrivalLaterGuarantee, 21);
        sViewsWithIds.put(R.id.appBarLayout, 22);
        sViewsWithIds.put(R.id.arrivalLaterGuaranteeBefore, 23);
    }

    @NonNull
    public final View vm;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppBarLayout customAppBarLayout;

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
    public final LinearLayout constraintLayout;

    @NonNull
    public final AppCompatCheckBox arrivalLaterGuaranteeAfter;

    @NonNull
    public final View arrivalLaterGuarantee;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatCheckBox arrivalLaterGuaranteeBefore;

    private long mDirtyFlags = -1;

    public FragmentSearchReservationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentSearchReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vm = (View) bindings[1];
        this.appbar = (AppBarLayout) bindings[2];
        this.customAppBarLayout = (AppBarLayout) bindings[3];
        this.backButton = (AppCompatImageView) bindings[4];
        this.shareImage = (AppCompatImageView) bindings[5];
        this.title = (AppCompatTextView) bindings[6];
        this.hotelInfoUpLayout = (LinearLayout) bindings[7];
        this.hotelInfoDownLayout = (LinearLayout) bindings[8];
        this.tabs = (TabLayout) bindings[9];
        this.terms = (AppCompatTextView) bindings[10];
        this.roomInfoRv = (RecyclerView) bindings[11];
        this.hotelName = (AppCompatTextView) bindings[12];
        this.locationText = (AppCompatTextView) bindings[13];
        this.hotelImage = (AppCompatImageView) bindings[14];
        this.checkInTimeText = (AppCompatTextView) bindings[15];
        this.checkOutTimeText = (AppCompatTextView) bindings[16];
        this.total = (AppCompatTextView) bindings[17];
        this.scrollView = (NestedScrollView) bindings[18];
        this.constraintLayout = (LinearLayout) bindings[19];
        this.arrivalLaterGuaranteeAfter = (AppCompatCheckBox) bindings[20];
        this.arrivalLaterGuarantee = (View) bindings[21];
        this.appBarLayout = (AppBarLayout) bindings[22];
        this.arrivalLaterGuaranteeBefore = (AppCompatCheckBox) bindings[23];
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
