package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_full_screen_gallery_dialog.
 */
public abstract class GalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView alt;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView index;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ViewPager2 viewpager2;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView altView;

    @NonNull
    public final AppCompatTextView pageNumberView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout closeView;

    protected GalleryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView alt, AppCompatImageView close, AppCompatTextView index, ConstraintLayout rootLayout, AppCompatTextView title, ViewPager2 viewpager2) {
        super(bindingComponent, root, localFieldCount);
        this.alt = alt;
        this.close = close;
        this.index = index;
        this.rootLayout = rootLayout;
        this.title = title;
        this.viewpager2 = viewpager2;
        this.titleView = root.findViewById(R.id.titleView);
        this.altView = root.findViewById(R.id.altView);
        this.pageNumberView = root.findViewById(R.id.pageNumberView);
        this.pager = root.findViewById(R.id.pager);
        this.closeView = root.findViewById(R.id.closeView);
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (GalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_full_screen_gallery_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryBinding bind(@NonNull View view) {
        return (GalleryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_full_screen_gallery_dialog);
    }
}
