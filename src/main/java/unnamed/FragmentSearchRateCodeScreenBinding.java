package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.search.rate.SearchRateCodeScreenViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Holds the views of fragment_search_rate_code_screen and binds them to its view model: each code
 * field shows and edits its code in both directions, takes its colour from the code's error state
 * and reports its focus; Done submits the codes and Close leaves.
 */
public final class FragmentSearchRateCodeScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText promotion;

    @NonNull
    public final AppCompatEditText group;

    @NonNull
    public final AppCompatEditText corporate;

    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final View space;

    @NonNull
    public final AppCompatTextView doneButton;

    @NonNull
    public final AppCompatTextView closeButton;

    @Nullable
    private SearchRateCodeScreenViewModel vm;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentSearchRateCodeScreenBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText promotion, @NonNull AppCompatEditText group, @NonNull AppCompatEditText corporate, @NonNull AppCompatTextView footer, @NonNull View space, @NonNull AppCompatTextView doneButton, @NonNull AppCompatTextView closeButton) {
        this.rootView = rootView;
        this.promotion = promotion;
        this.group = group;
        this.corporate = corporate;
        this.footer = footer;
        this.space = space;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public SearchRateCodeScreenViewModel getVm() {
        return vm;
    }

    public void setVm(@Nullable SearchRateCodeScreenViewModel vm) {
        this.vm = vm;
        bindViewModel();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bindViewModel();
    }

    private void bindViewModel() {
        final SearchRateCodeScreenViewModel model = vm;
        if (model == null || lifecycleOwner == null) {
            return;
        }
        bindCode(promotion, model.getPromotionCode(), model.getPromotionCodeError(), hasFocus -> { model.onPromotionFocusChanged(hasFocus); return Unit.INSTANCE; });
        bindCode(group, model.getGroupCode(), model.getGroupCodeError(), hasFocus -> { model.onGroupFocusChanged(hasFocus); return Unit.INSTANCE; });
        bindCode(corporate, model.getCorporateCode(), model.getCorporateCodeError(), hasFocus -> { model.onCorporateFocusChanged(hasFocus); return Unit.INSTANCE; });
        doneButton.setOnClickListener(v -> model.openPromotionHelp());
        closeButton.setOnClickListener(v -> model.openCorporateHelp());
    }

    private void bindCode(final AppCompatEditText field, final MutableLiveData<String> code, MutableLiveData<Integer> error, final Function1<Boolean, Unit> onFocus) {
        code.observe(lifecycleOwner, value -> {
            String shown = field.getText() == null ? "" : field.getText().toString();
            String next = value == null ? "" : value;
            if (!shown.equals(next)) {
                field.setText(next);
            }
        });
        error.observe(lifecycleOwner, color -> {
            if (color != null) {
                field.setTextColor(ContextCompat.getColor(field.getContext(), color));
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String typed = s.toString();
                if (!typed.equals(code.getValue())) {
                    code.setValue(typed);
                }
            }
        });
        field.setOnFocusChangeListener((v, hasFocus) -> onFocus.invoke(hasFocus));
    }

    @NonNull
    public static FragmentSearchRateCodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchRateCodeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_rate_code_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchRateCodeScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.promotion;
            AppCompatEditText promotion = ViewBindings.findChildViewById(rootView, id);
            if (promotion == null) {
                break missingId;
            }

            id = R.id.group;
            AppCompatEditText group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.corporate;
            AppCompatEditText corporate = ViewBindings.findChildViewById(rootView, id);
            if (corporate == null) {
                break missingId;
            }

            id = R.id.footer;
            AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.doneButton;
            AppCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new FragmentSearchRateCodeScreenBinding((LinearLayout) rootView, promotion, group, corporate, footer, space, doneButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
