/*
 * An abstract data binding for the activity_search_hotel_tab_gallery_screen layout that holds six
 * view references. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload ends in ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent, and the inflate overloads without a root pass no parent and
 * no attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.CoreTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchHotelTabGalleryBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView galleryImage;
    @NonNull
    public final ViewPager2 galleryPager;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CoreTabLayout tabLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Only stores the views passed in. The concrete binding type comes from inflateInternal or
     * bind.
     */
    public SearchHotelTabGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppBarLayout appBarLayout, CoreTabLayout tabLayout, AppCompatTextView titleText, AppCompatImageView galleryImage, ViewPager2 galleryPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.galleryImage = galleryImage;
        this.galleryPager = galleryPager;
    }

    /**
     * root may be null. The inflated view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static SearchHotelTabGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the cast fails if the layout produces a different
     * binding class.
     */
    @Deprecated
    @NonNull
    public static SearchHotelTabGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchHotelTabGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hotel_tab_gallery_screen, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static SearchHotelTabGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHotelTabGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchHotelTabGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_hotel_tab_gallery_screen, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated, using the default component.
     */
    public static SearchHotelTabGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind takes the component first, then the view and the layout id.
     */
    @Deprecated
    public static SearchHotelTabGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchHotelTabGalleryBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_hotel_tab_gallery_screen);
    }
}
