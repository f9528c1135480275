package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for fragment_dk_test_qa_team_bottom_sheet_dialog.
 */
public abstract class FragmentDkTestQaTeamBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatCheckBox unlockCheckbox;

    @NonNull
    public final AppCompatTextView unlockDesc;

    @NonNull
    public final EditText unlockErrorCode;

    protected FragmentDkTestQaTeamBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, ImageView close, TextView confirmBtn, AppCompatTextView title, AppCompatCheckBox unlockCheckbox, AppCompatTextView unlockDesc, EditText unlockErrorCode) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.confirmBtn = confirmBtn;
        this.title = title;
        this.unlockCheckbox = unlockCheckbox;
        this.unlockDesc = unlockDesc;
        this.unlockErrorCode = unlockErrorCode;
    }

    @NonNull
    public static FragmentDkTestQaTeamBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentDkTestQaTeamBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dk_test_qa_team_bottom_sheet_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDkTestQaTeamBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDkTestQaTeamBottomSheetBinding bind(@NonNull View view) {
        return (FragmentDkTestQaTeamBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dk_test_qa_team_bottom_sheet_dialog);
    }
}
