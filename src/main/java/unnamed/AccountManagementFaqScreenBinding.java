/*
 * Holds typed references to the views of the fragment_account_management_faq_screen layout and
 * builds instances either by inflating that layout or by binding a view already inflated from it.
 * The constructor stores each view it is given, while ViewDataBinding, reached through super,
 * keeps the root view and the change tracking. Every bind and inflate overload without a component
 * argument forwards to one that takes DataBindingUtil.getDefaultComponent(). Those overloads call
 * ViewDataBinding.bind or inflateInternal with this layout's id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.custom.FaqView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so bind and inflate return the binding object that the data binding library creates
 * for this layout id, not an instance of this class itself.
 */
public abstract class AccountManagementFaqScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatTextView bottomText;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FaqView faqView1;
    @NonNull
    public final FaqView faqView2;
    @NonNull
    public final FaqView faqView3;
    @NonNull
    public final FaqView faqView4;
    @NonNull
    public final FaqView faqView5;
    @NonNull
    public final FaqView faqView6;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * obj is the binding component and i is the count of observed fields handed to
     * ViewDataBinding. The view parameters come in a different order from the field declarations,
     * so a caller must pass them in exactly this parameter order.
     */
    public AccountManagementFaqScreenBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView backImage, FaqView faqView1, FaqView faqView2, FaqView faqView3, FaqView faqView4, FaqView faqView5, FaqView faqView6, LinearLayout contentLayout, AppCompatTextView titleText, TextView messageText, ScrollView scrollContainer, AppCompatTextView subtitleText, AppCompatTextView bottomText, AppBarLayout appBar) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout;
        this.backImage = backImage;
        this.faqView1 = faqView1;
        this.faqView2 = faqView2;
        this.faqView3 = faqView3;
        this.faqView4 = faqView4;
        this.faqView5 = faqView5;
        this.faqView6 = faqView6;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.bottomText = bottomText;
        this.appBar = appBar;
    }

    public static AccountManagementFaqScreenBinding bind(@NonNull View view) {
        // The default component is whatever was set through DataBindingUtil.setDefaultComponent,
        // and it may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountManagementFaqScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library find the binding for this layout, so the cast holds only
        // for a view inflated from fragment_account_management_faq_screen.
        return (AccountManagementFaqScreenBinding) ViewDataBinding.bind(component, view, R.layout.fragment_account_management_faq_screen);
    }

    @NonNull
    public static AccountManagementFaqScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountManagementFaqScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountManagementFaqScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (AccountManagementFaqScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_account_management_faq_screen, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static AccountManagementFaqScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attachToParent is false, so LayoutInflater ignores the layout
        // params declared on the XML root.
        return (AccountManagementFaqScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_account_management_faq_screen, null, false, obj);
    }
}
