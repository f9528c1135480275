package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for popup_sort.
 */
public abstract class SortLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ascendingCheckedImage;

    @NonNull
    public final AppCompatTextView ascendingText;

    @NonNull
    public final ImageView brandCheckedImage;

    @NonNull
    public final LinearLayoutCompat brandLayout;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final ImageView descendingCheckedImage;

    @NonNull
    public final AppCompatTextView descendingText;

    @NonNull
    public final ImageView nearestCheckedImage;

    @NonNull
    public final View nearestLine;

    @NonNull
    public final AppCompatTextView nearestText;

    protected SortLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ascendingCheckedImage, AppCompatTextView ascendingText, ImageView brandCheckedImage, LinearLayoutCompat brandLayout, AppCompatTextView brandText, ImageView descendingCheckedImage, AppCompatTextView descendingText, ImageView nearestCheckedImage, View nearestLine, AppCompatTextView nearestText) {
        super(bindingComponent, root, localFieldCount);
        this.ascendingCheckedImage = ascendingCheckedImage;
        this.ascendingText = ascendingText;
        this.brandCheckedImage = brandCheckedImage;
        this.brandLayout = brandLayout;
        this.brandText = brandText;
        this.descendingCheckedImage = descendingCheckedImage;
        this.descendingText = descendingText;
        this.nearestCheckedImage = nearestCheckedImage;
        this.nearestLine = nearestLine;
        this.nearestText = nearestText;
    }

    @NonNull
    public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (SortLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_sort, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortLayoutBinding bind(@NonNull View view) {
        return (SortLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_sort);
    }
}
