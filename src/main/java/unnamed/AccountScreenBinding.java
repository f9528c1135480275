package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for account_screen: finds its views by id and holds the variables that the code sets.
 */
public class AccountScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.listComposeView, 2);
        sViewsWithIds.put(R.id.headerContainer, 3);
        sViewsWithIds.put(R.id.settingsButton, 4);
        sViewsWithIds.put(R.id.pointsTitle, 5);
        sViewsWithIds.put(R.id.pointsText, 6);
        sViewsWithIds.put(R.id.pointsDetail, 7);
        sViewsWithIds.put(R.id.pointsRight, 8);
        sViewsWithIds.put(R.id.topCard, 9);
        sViewsWithIds.put(R.id.userNameText, 10);
        sViewsWithIds.put(R.id.tierBadge, 11);
        sViewsWithIds.put(R.id.summaryText, 12);
        sViewsWithIds.put(R.id.headerTouchArea, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.appUpgradeRedDot, 15);
        sViewsWithIds.put(R.id.tierMeter, 16);
        sViewsWithIds.put(R.id.statusSummary, 17);
        sViewsWithIds.put(R.id.meterMarkers, 18);
        sViewsWithIds.put(R.id.meterOverlay, 19);
        sViewsWithIds.put(R.id.programDetail, 20);
        sViewsWithIds.put(R.id.overlayMask, 21);
    }

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final ComposeView listComposeView;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final MaterialButton settingsButton;

    @NonNull
    public final AppCompatTextView pointsTitle;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final View pointsDetail;

    @NonNull
    public final View pointsRight;

    @NonNull
    public final View topCard;

    @NonNull
    public final AppCompatTextView userNameText;

    @NonNull
    public final View tierBadge;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final View headerTouchArea;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View appUpgradeRedDot;

    @NonNull
    public final View tierMeter;

    @NonNull
    public final View statusSummary;

    @NonNull
    public final View meterMarkers;

    @NonNull
    public final View meterOverlay;

    @NonNull
    public final View programDetail;

    @NonNull
    public final View overlayMask;

    @Nullable
    protected Object mAccountViewModel;

    @Nullable
    protected Object mStatusViewModel;

    private long mDirtyFlags = -1;

    public AccountScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AccountScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerView = (LinearLayout) bindings[1];
        this.listComposeView = (ComposeView) bindings[2];
        this.headerContainer = (LinearLayout) bindings[3];
        this.settingsButton = (MaterialButton) bindings[4];
        this.pointsTitle = (AppCompatTextView) bindings[5];
        this.pointsText = (AppCompatTextView) bindings[6];
        this.pointsDetail = (View) bindings[7];
        this.pointsRight = (View) bindings[8];
        this.topCard = (View) bindings[9];
        this.userNameText = (AppCompatTextView) bindings[10];
        this.tierBadge = (View) bindings[11];
        this.summaryText = (AppCompatTextView) bindings[12];
        this.headerTouchArea = (View) bindings[13];
        this.scrollView = (NestedScrollView) bindings[14];
        this.appUpgradeRedDot = (View) bindings[15];
        this.tierMeter = (View) bindings[16];
        this.statusSummary = (View) bindings[17];
        this.meterMarkers = (View) bindings[18];
        this.meterOverlay = (View) bindings[19];
        this.programDetail = (View) bindings[20];
        this.overlayMask = (View) bindings[21];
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
        if (BR.accountViewModel == variableId) {
            setAccountViewModel((Object) variable);
            return true;
        }
        if (BR.statusViewModel == variableId) {
            setStatusViewModel((Object) variable);
            return true;
        }
        return false;
    }

    public void setAccountViewModel(@Nullable Object accountViewModel) {
        this.mAccountViewModel = accountViewModel;
        notifyPropertyChanged(BR.accountViewModel);
    }

    @Nullable
    public Object getAccountViewModel() {
        return mAccountViewModel;
    }

    public void setStatusViewModel(@Nullable Object statusViewModel) {
        this.mStatusViewModel = statusViewModel;
        notifyPropertyChanged(BR.statusViewModel);
    }

    @Nullable
    public Object getStatusViewModel() {
        return mStatusViewModel;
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
    public static AccountScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.account_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountScreenBinding bind(@NonNull View view) {
        return new AccountScreenBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
