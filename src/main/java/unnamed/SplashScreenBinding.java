package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.app.SplashScreenViewModel;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.CountDownArcView;

/**
 * Binding for fragment_splash_screen: finds its views by id and holds the variables that the code sets.
 */
public class SplashScreenBinding extends FragmentSplashScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adImage, 1);
        sViewsWithIds.put(R.id.skipButton, 2);
        sViewsWithIds.put(R.id.countdownView, 3);
        sViewsWithIds.put(R.id.ad, 4);
        sViewsWithIds.put(R.id.skip, 5);
    }

    @NonNull
    public final AppCompatImageView ad;

    @NonNull
    public final TextView skip;

    private long mDirtyFlags = -1;

    public SplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2], (CountDownArcView) bindings[3]);
        this.ad = (AppCompatImageView) bindings[4];
        this.skip = (TextView) bindings[5];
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
        if (BR.viewModel == variableId) {
            setViewModel((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        // The legacy splash's clicks: the ad opens its link (navigateForward), skip goes on at once
        // (navigateToLanding).
        if (mViewModel instanceof SplashScreenViewModel) {
            SplashScreenViewModel viewModel = (SplashScreenViewModel) mViewModel;
            ad.setOnClickListener(v -> viewModel.navigateForward());
            skip.setOnClickListener(v -> viewModel.navigateToLanding());
        }
    }
}
