/*
 * Data binding for the weather forecast screen layout that binds no variables or expressions. A
 * static table assigns each view id a slot in the array that mapBindings fills from the inflated
 * hierarchy, and the constructor passes those slots to the superclass in its parameter order.
 * mDirtyFlags only records whether a binding pass is pending; running that pass clears it and
 * changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WeatherCardBinding extends ActivityWeatherForecastBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 1 to 23 of the mapBindings array. Slot 0 is the root FrameLayout,
     * which needs no entry.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * A nonzero value means a binding pass is pending; it starts at -1 and invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.weatherContainer, 1);
        viewsWithIds.put(R.id.toolBar, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.backButton, 4);
        viewsWithIds.put(R.id.cardWeatherNow, 5);
        viewsWithIds.put(R.id.tvLocation, 6);
        viewsWithIds.put(R.id.tvDate, 7);
        viewsWithIds.put(R.id.ivRefresh, 8);
        viewsWithIds.put(R.id.ivWeather, 9);
        viewsWithIds.put(R.id.tvTemperature, 10);
        viewsWithIds.put(R.id.tvDegree, 11);
        viewsWithIds.put(R.id.tvLowHigh, 12);
        viewsWithIds.put(R.id.tvWeatherStatus, 13);
        viewsWithIds.put(R.id.lineDivide, 14);
        viewsWithIds.put(R.id.tvRainfallDesc, 15);
        viewsWithIds.put(R.id.tvWindSpeedDesc, 16);
        viewsWithIds.put(R.id.tvHumidityDesc, 17);
        viewsWithIds.put(R.id.tvRainfall, 18);
        viewsWithIds.put(R.id.tvWindSpeed, 19);
        viewsWithIds.put(R.id.tvHumidity, 20);
        viewsWithIds.put(R.id.tvNextFour, 21);
        viewsWithIds.put(R.id.rvWeather, 22);
        viewsWithIds.put(R.id.loadingView, 23);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a binding pass only clears the pending
            // flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings first runs, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a binding pass as pending before requestRebind asks the framework to schedule
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled without storing its value.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    public WeatherCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array length 24 covers the root slot plus the 23 slots in viewsWithIds, and it must
        // grow if an entry is added there.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 24, includes, viewsWithIds));
    }

    public WeatherCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each index matches a viewsWithIds value, such as 4 for backButton and 23 for
        // loadingView. The casts must match the view types in the layout, or construction fails
        // with ClassCastException.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[5], (ImageView) objArr[8], (ImageView) objArr[9], (View) objArr[14], (LoadingView) objArr[23], (RecyclerView) objArr[22], (AppCompatTextView) objArr[3], (ConstraintLayout) objArr[2], (TextView) objArr[7], (TextView) objArr[11], (TextView) objArr[20], (TextView) objArr[17], (TextView) objArr[6], (TextView) objArr[12], (TextView) objArr[21], (TextView) objArr[18], (TextView) objArr[15], (TextView) objArr[10], (TextView) objArr[13], (TextView) objArr[19], (TextView) objArr[16], (ConstraintLayout) objArr[1]);
        this.mboundView0 = (FrameLayout) objArr[0];
        // The root's tag is cleared before setRootTag records this binding on the view passed in.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the first binding pass as pending and asks the framework to run it.
        invalidateAll();
    }
}
