package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.dk.view.DkMiniBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main: finds its views by id.
 */
public class ActivityMainBinding extends MainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation, 1);
        sViewsWithIds.put(R.id.reloader, 2);
        sViewsWithIds.put(R.id.chat, 3);
        sViewsWithIds.put(R.id.networkChecker, 4);
        sViewsWithIds.put(R.id.blocker, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.loadingTitleText, 7);
        sViewsWithIds.put(R.id.mainContainer, 8);
        sViewsWithIds.put(R.id.searchPlaceHolder, 9);
        sViewsWithIds.put(R.id.twoFaPlaceHolder, 10);
        sViewsWithIds.put(R.id.stayMiniBar, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.navigationView, 14);
        sViewsWithIds.put(R.id.loadingView, 15);
    }

    @NonNull
    public final DkMiniBarLayout stayMiniBar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final BottomNavigationView navigationView;

    @NonNull
    public final LoadingView loadingView;

    private long mDirtyFlags = -1;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (TextView) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (FrameLayout) bindings[10], (ConstraintLayout) bindings[0]);
        this.stayMiniBar = (DkMiniBarLayout) bindings[12];
        this.viewPager = (ViewPager2) bindings[13];
        this.navigationView = (BottomNavigationView) bindings[14];
        this.loadingView = (LoadingView) bindings[15];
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
}
