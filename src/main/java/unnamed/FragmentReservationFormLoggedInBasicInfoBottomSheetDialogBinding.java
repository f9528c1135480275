package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog.
 */
public abstract class FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addressContent;

    @NonNull
    public final LinearLayoutCompat addressLayout;

    @NonNull
    public final AppCompatTextView close;

    @NonNull
    public final AppCompatTextView emailContent;

    @NonNull
    public final AppCompatTextView emailLabel;

    @NonNull
    public final LinearLayoutCompat emailLayout;

    @NonNull
    public final AppCompatTextView guestId;

    @NonNull
    public final AppCompatImageView guestImg;

    @NonNull
    public final AppCompatTextView guestName;

    @NonNull
    public final LinearLayoutCompat idLayout;

    @NonNull
    public final LinearLayoutCompat nameLayout;

    @NonNull
    public final AppCompatTextView phoneLabel;

    @NonNull
    public final LinearLayoutCompat phoneLayout;

    @NonNull
    public final AppCompatTextView phoneNumberContent;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final LinearLayout phoneContainer;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final LinearLayout emailContainer;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final AppCompatTextView guestNameText;

    @NonNull
    public final AppCompatTextView hhonorsNumberText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialButton dismissButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final LinearLayout clickTarget;

    protected FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView addressContent, LinearLayoutCompat addressLayout, AppCompatTextView close, AppCompatTextView emailContent, AppCompatTextView emailLabel, LinearLayoutCompat emailLayout, AppCompatTextView guestId, AppCompatImageView guestImg, AppCompatTextView guestName, LinearLayoutCompat idLayout, LinearLayoutCompat nameLayout, AppCompatTextView phoneLabel, LinearLayoutCompat phoneLayout, AppCompatTextView phoneNumberContent, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.addressContent = addressContent;
        this.addressLayout = addressLayout;
        this.close = close;
        this.emailContent = emailContent;
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.guestId = guestId;
        this.guestImg = guestImg;
        this.guestName = guestName;
        this.idLayout = idLayout;
        this.nameLayout = nameLayout;
        this.phoneLabel = phoneLabel;
        this.phoneLayout = phoneLayout;
        this.phoneNumberContent = phoneNumberContent;
        this.title = title;
        this.phoneText = root.findViewById(R.id.phoneText);
        this.phoneContainer = root.findViewById(R.id.phoneContainer);
        this.emailText = root.findViewById(R.id.emailText);
        this.emailContainer = root.findViewById(R.id.emailContainer);
        this.addressText = root.findViewById(R.id.addressText);
        this.addressContainer = root.findViewById(R.id.addressContainer);
        this.guestNameText = root.findViewById(R.id.guestNameText);
        this.hhonorsNumberText = root.findViewById(R.id.hhonorsNumberText);
        this.closeIcon = root.findViewById(R.id.closeIcon);
        this.dismissButton = root.findViewById(R.id.dismissButton);
        this.container = root.findViewById(R.id.container);
        this.nameText = root.findViewById(R.id.nameText);
        this.pointsText = root.findViewById(R.id.pointsText);
        this.clickTarget = root.findViewById(R.id.clickTarget);
    }

    @NonNull
    public static FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding bind(@NonNull View view) {
        return (FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog);
    }
}
