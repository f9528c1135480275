/*
 * Binds the fragment_twofa_verification_screen layout, keeping each of its views in a public final
 * field and a TwoFaVerificationScreenViewModel in the bindable mViewModel field. The constructor
 * only copies the views it is handed. setViewModel is left abstract for the concrete subclass, and
 * getViewModel simply reads the field back. Static inflate and bind overloads create or attach the
 * binding. The ones without a component forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel;

public abstract class FragmentTwofaVerificationScreenBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    
    /**
     * digit1 through digit6 are six separate SingleDigitTextView fields rather than an array, so
     * code that walks the entered digits has to name each field in turn.
     */
    @NonNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit1;
    
    @NonNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit2;
    
    @NonNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit3;
    
    @NonNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit4;
    
    @NonNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit5;
    
    @NonNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit6;
    
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    
    @NonNull
    public final LoadingView loadingView;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resendText;
    
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timerText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    
    /**
     * Starts as null because the constructor never assigns it. Since it is public and not final,
     * any code holding the binding can replace it.
     */
    @androidx.databinding.Bindable
    public TwoFaVerificationScreenViewModel mViewModel;
    
    /**
     * Each parameter is stored in the field of the same name. Many share a type, such as the six
     * SingleDigitTextView digits, the AppCompatTextView texts and the two ConstraintLayouts.
     * Swapping two of them at a call site still compiles but binds the wrong view to the field.
     */
    public FragmentTwofaVerificationScreenBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.AppCompatImageView logoImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatTextView titleText, cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit1, cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit2, cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit3, cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit4, cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit5, cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit6, com.google.android.material.button.MaterialButton submitButton, androidx.appcompat.widget.AppCompatTextView helpText, androidx.appcompat.widget.AppCompatEditText codeInput, LoadingView loadingView, androidx.appcompat.widget.AppCompatTextView messageText, androidx.appcompat.widget.AppCompatTextView resendText, androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView footerText, androidx.appcompat.widget.AppCompatTextView timerText, androidx.appcompat.widget.AppCompatImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.submitButton = submitButton;
        this.helpText = helpText;
        this.codeInput = codeInput;
        this.loadingView = loadingView;
        this.messageText = messageText;
        this.resendText = resendText;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.timerText = timerText;
        this.iconImage = iconImage;
    }
    
    /**
     * Abstract, so each concrete binding decides how the model is stored and propagated to the
     * views. getViewModel reflects the new model only if that implementation writes mViewModel.
     */
    public abstract void setViewModel(@Nullable
    TwoFaVerificationScreenViewModel viewModel);
    
    @Nullable
    public TwoFaVerificationScreenViewModel getViewModel() {
        // Returns the field directly, with no fallback, so callers must handle null before a model
        // has been stored.
        return mViewModel;
    }
    
    @NonNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NonNull
    android.view.LayoutInflater inflater, @Nullable
    android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. A null root leaves LayoutInflater no parent, and
        // attachToRoot then has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NonNull
    android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentTwofaVerificationScreenBinding bind(@NonNull
    android.view.View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentTwofaVerificationScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding produced for this layout id is of this class.
        return (FragmentTwofaVerificationScreenBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_twofa_verification_screen);
    }
    
    @Deprecated
    @NonNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_twofa_verification_screen under root and passes the component through
        // unchanged.
        return (FragmentTwofaVerificationScreenBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_twofa_verification_screen, root, attachToRoot, component);
    }
    
    @Deprecated
    @NonNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null root and false, so the caller must add the returned root view to a parent
        // itself.
        return (FragmentTwofaVerificationScreenBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_twofa_verification_screen, null, false, component);
    }
}
