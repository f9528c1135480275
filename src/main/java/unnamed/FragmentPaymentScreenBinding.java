package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.profile.PaymentScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_payment_screen.
 */
public abstract class FragmentPaymentScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton add;

    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final AppCompatEditText cardNumberInput;

    @NonNull
    public final ConstraintLayout clEditContent;

    @NonNull
    public final AppCompatImageView cardNumberAction;

    @NonNull
    public final Group editableGroup;

    @NonNull
    public final Group readOnlyGroup;

    @NonNull
    public final AppCompatTextView expiryMonthText;

    @NonNull
    public final AppCompatTextView cardTypeText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView expiryYearText;

    @NonNull
    public final AppCompatTextView holderNameText;

    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final LinearLayoutCompat input;

    @NonNull
    public final MaterialCardView inputCard;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final NestedScrollView scroller;

    @NonNull
    public final LinearLayoutCompat scrollerContainer;

    @NonNull
    public final AppCompatTextView selectField;

    @NonNull
    public final View space;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView optionalRow;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppBarLayout toolBar;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final AppCompatTextView cardNumber;

    @NonNull
    public final View show;

    protected FragmentPaymentScreenBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton add, ConstraintLayout appBarContainer, AppCompatImageView backButton, MaterialButton cancelButton, AppCompatEditText cardNumberInput, ConstraintLayout clEditContent, AppCompatImageView cardNumberAction, Group editableGroup, Group readOnlyGroup, AppCompatTextView expiryMonthText, AppCompatTextView cardTypeText, AppCompatTextView labelText, AppCompatTextView expiryYearText, AppCompatTextView holderNameText, AppCompatImageView cardIcon, LinearLayoutCompat input, MaterialCardView inputCard, LoadingView loadingView, RecyclerView recycler, MaterialButton saveButton, NestedScrollView scroller, LinearLayoutCompat scrollerContainer, AppCompatTextView selectField, View space, AppCompatTextView subTitle, AppCompatTextView optionalRow, AppCompatTextView title, AppBarLayout toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.add = add;
        this.appBarContainer = appBarContainer;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.cardNumberInput = cardNumberInput;
        this.clEditContent = clEditContent;
        this.cardNumberAction = cardNumberAction;
        this.editableGroup = editableGroup;
        this.readOnlyGroup = readOnlyGroup;
        this.expiryMonthText = expiryMonthText;
        this.cardTypeText = cardTypeText;
        this.labelText = labelText;
        this.expiryYearText = expiryYearText;
        this.holderNameText = holderNameText;
        this.cardIcon = cardIcon;
        this.input = input;
        this.inputCard = inputCard;
        this.loadingView = loadingView;
        this.recycler = recycler;
        this.saveButton = saveButton;
        this.scroller = scroller;
        this.scrollerContainer = scrollerContainer;
        this.selectField = selectField;
        this.space = space;
        this.subTitle = subTitle;
        this.optionalRow = optionalRow;
        this.title = title;
        this.toolBar = toolBar;
        this.layout = root.findViewById(R.id.layout);
        this.cardNumber = root.findViewById(R.id.cardNumber);
        this.show = root.findViewById(R.id.show);
    }

    @Nullable
    protected PaymentScreenViewModel mViewModel;

    public abstract void setViewModel(@Nullable PaymentScreenViewModel viewModel);

    @Nullable
    public PaymentScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPaymentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (FragmentPaymentScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_screen, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentScreenBinding bind(@NonNull View view) {
        return (FragmentPaymentScreenBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_payment_screen);
    }
}
