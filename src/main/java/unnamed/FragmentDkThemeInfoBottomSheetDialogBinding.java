package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_dk_theme_info_bottom_sheet_dialog.
 */
public abstract class FragmentDkThemeInfoBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    @NonNull
    public final AppCompatTextView themeDesc;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView closeImage;

    protected FragmentDkThemeInfoBottomSheetDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView close, AppCompatTextView themeDesc, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.themeDesc = themeDesc;
        this.title = title;
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.closeImage = root.findViewById(R.id.closeImage);
    }

    @NonNull
    public static FragmentDkThemeInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentDkThemeInfoBottomSheetDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dk_theme_info_bottom_sheet_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDkThemeInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDkThemeInfoBottomSheetDialogBinding bind(@NonNull View view) {
        return (FragmentDkThemeInfoBottomSheetDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dk_theme_info_bottom_sheet_dialog);
    }
}
