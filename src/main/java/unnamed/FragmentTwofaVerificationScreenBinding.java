package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel;

/**
 * Binding for fragment_twofa_verification_screen. All views are final and fixed for the binding's
 * life.
 */
public abstract class FragmentTwofaVerificationScreenBinding extends androidx.databinding.ViewDataBinding {
    @NeverNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    @NeverNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    
    @NeverNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    
    /**
     * There are exactly six digit fields, digit1 to digit6. Changing the code length means
     * changing the layout, these fields and the constructor together.
     */
    @NeverNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit1;
    
    @NeverNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit2;
    
    @NeverNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit3;
    
    @NeverNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit4;
    
    @NeverNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit5;
    
    @NeverNull
    public final cn.syvizo.android.hhonors.core.custom.SingleDigitTextView digit6;
    
    @NeverNull
    public final com.google.android.material.button.MaterialButton submitButton;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatTextView helpText;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    
    @NeverNull
    public final LoadingView loadingView;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatTextView resendText;
    
    @NeverNull
    public final androidx.core.widget.NestedScrollView scrollView;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatTextView timerText;
    
    @NeverNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    
    /**
     * Null until a view model is assigned, and getViewModel returns it as is.
     */
    @androidx.databinding.Bindable
    public TwoFaVerificationScreenViewModel mViewModel;
    
    /**
     * Views are assigned by position without checks. Many arguments share a type, such as the six
     * digit views and the text views, so a swapped pair still compiles.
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
     * A subclass implements this. Null is allowed, so it must handle clearing the view model.
     */
    public abstract void setViewModel(@MaybeNull
    TwoFaVerificationScreenViewModel viewModel);
    
    @MaybeNull
    public TwoFaVerificationScreenViewModel getViewModel() {
        return mViewModel;
    }
    
    @NeverNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NeverNull
    android.view.LayoutInflater inflater, @MaybeNull
    android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component and the caller's attach choice on to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NeverNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NeverNull
    android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the view is never attached and gets no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static FragmentTwofaVerificationScreenBinding bind(@NeverNull
    android.view.View view) {
        // The view must come from fragment_twofa_verification_screen for the cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentTwofaVerificationScreenBinding bind(@NeverNull View view, @MaybeNull Object component) {
        // The cast holds only when the view's layout matches this layout id.
        return (FragmentTwofaVerificationScreenBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_twofa_verification_screen);
    }
    
    @Deprecated
    @NeverNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NeverNull LayoutInflater inflater,
            @MaybeNull ViewGroup root, boolean attachToRoot, @MaybeNull Object component) {
        // When root is null, attachToRoot has no effect and the view comes back detached.
        return (FragmentTwofaVerificationScreenBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_twofa_verification_screen, root, attachToRoot, component);
    }
    
    @Deprecated
    @NeverNull
    public static FragmentTwofaVerificationScreenBinding inflate(@NeverNull LayoutInflater inflater,
            @MaybeNull Object component) {
        // Same as a null root with attachToRoot false.
        return (FragmentTwofaVerificationScreenBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_twofa_verification_screen, null, false, component);
    }
}
