/*
 * Typed holder for the views of the fragment_search_hotel_detail_screen layout and a bindable
 * SearchHotelDetailScreenViewModel, built on the androidx data binding ViewDataBinding base. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal
 * with that layout id. When the caller gives no component, they supply DataBindingUtil's default
 * component, and they cast the result to this type. The constructor only forwards the component,
 * root view and count to the base class and stores each view argument in its final field. How the
 * view model reaches the views is left to the subclass through the abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchHotelDetailScreenBinding extends ViewDataBinding {
    /**
     * Marked Bindable so that data binding can give it a property id and tell observers when it
     * changes. It is the only public field that is not final, and it stays null until something
     * assigns it.
     */
    @Bindable
    public SearchHotelDetailScreenViewModel viewModel;
    /**
     * First of the view references. Each one is final, assigned exactly once in the constructor
     * from the argument of the same name, and marked NonNull; the numeric suffixes only tell apart
     * fields of the same widget type.
     */
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatImageView imageView1;
    @NonNull
    public final AppCompatImageView imageView2;
    /**
     * Twelve ConstraintLayout fields are held, constraintLayout1 to constraintLayout12; each
     * positions its children by constraints declared in the layout XML.
     */
    @NonNull
    public final ConstraintLayout constraintLayout1;
    /**
     * Material AppBarLayout; its scroll-linked behaviour only takes effect when it sits directly
     * inside a CoordinatorLayout.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    /**
     * imageView1 to imageView15 are AppCompatImageView, which adds AppCompat tint and
     * background-tint support to ImageView.
     */
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final AppCompatImageView imageView4;
    /**
     * linearLayout1 to linearLayout6 are framework LinearLayout, while linearLayoutCompat1 to
     * linearLayoutCompat4 are the AppCompat LinearLayoutCompat; both place their children in a
     * single row or column.
     */
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    /**
     * CollapsingToolbarLayout collapses its content as the app bar scrolls, which requires it to
     * be a direct child of an AppBarLayout.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * ComposeView lets Jetpack Compose UI sit inside this View-based layout. It shows nothing
     * until setContent is called on it, and this class never calls it.
     */
    @NonNull
    public final ComposeView composeView1;
    /**
     * CoordinatorLayout coordinates scrolling and other interactions among its direct children
     * through their CoordinatorLayout behaviours.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat1;
    /**
     * The view1 to view5 fields are typed only as View, so any subclass-specific call on them
     * needs a cast.
     */
    @NonNull
    public final View view1;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * ViewPager2 takes its pages from a RecyclerView.Adapter set on it. This binding sets none, so
     * the pager shows no pages until an adapter is set.
     */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final AppCompatImageView imageView5;
    /**
     * plainImageView1 to plainImageView3 are declared as the framework ImageView, unlike the
     * imageView fields, which are AppCompatImageView.
     */
    @NonNull
    public final ImageView plainImageView1;
    @NonNull
    public final ComposeView composeView2;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final AppCompatImageView imageView6;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatImageView imageView7;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat3;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatImageView imageView8;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat4;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatImageView imageView9;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * CardView from the androidx.cardview library, which draws a rounded container that can be
     * elevated.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView imageView10;
    @NonNull
    public final AppCompatImageView imageView11;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout5;
    @NonNull
    public final ConstraintLayout constraintLayout6;
    @NonNull
    public final ComposeView composeView3;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    /**
     * LoadingView comes from the app's core base package; this class only holds the reference and
     * never drives it.
     */
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final View view4;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final AppCompatTextView textView9;
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final ConstraintLayout constraintLayout8;
    /**
     * A RecyclerView shows nothing until it has both an adapter and a layout manager. Neither is
     * set in this class, and the same holds for recyclerView2 below.
     */
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final AppCompatTextView textView11;
    @NonNull
    public final AppCompatTextView textView12;
    /**
     * This is the only MaterialTextView; every other text field is an AppCompatTextView.
     */
    @NonNull
    public final MaterialTextView materialTextView;
    @NonNull
    public final AppCompatImageView imageView12;
    @NonNull
    public final ImageView plainImageView2;
    @NonNull
    public final AppCompatTextView textView13;
    @NonNull
    public final AppCompatTextView textView14;
    @NonNull
    public final AppCompatTextView textView15;
    @NonNull
    public final ComposeView composeView4;
    @NonNull
    public final AppCompatTextView textView16;
    @NonNull
    public final AppCompatTextView textView17;
    @NonNull
    public final AppCompatTextView textView18;
    @NonNull
    public final AppCompatTextView textView19;
    @NonNull
    public final AppCompatTextView textView20;
    @NonNull
    public final AppCompatTextView textView21;
    @NonNull
    public final AppCompatImageView imageView13;
    @NonNull
    public final ConstraintLayout constraintLayout9;
    @NonNull
    public final AppCompatTextView textView22;
    @NonNull
    public final AppCompatTextView textView23;
    @NonNull
    public final ConstraintLayout constraintLayout10;
    @NonNull
    public final ComposeView composeView5;
    @NonNull
    public final ConstraintLayout constraintLayout11;
    @NonNull
    public final RecyclerView recyclerView2;
    /**
     * NestedScrollView can act as a nested-scrolling child, which lets it pass its scroll on to a
     * CoordinatorLayout parent.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final AppCompatImageView imageView14;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final AppCompatTextView textView24;
    @NonNull
    public final AppCompatTextView textView25;
    @NonNull
    public final View view5;
    @NonNull
    public final AppCompatTextView textView26;
    @NonNull
    public final ConstraintLayout constraintLayout12;
    @NonNull
    public final AppCompatTextView textView27;
    @NonNull
    public final AppCompatTextView textView28;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so APIs that expect the
     * framework type will not accept it.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatImageView imageView15;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final ImageView plainImageView3;
    @NonNull
    public final AppCompatTextView textView29;
    @NonNull
    public final AppCompatTextView textView30;

    /**
     * The arguments after the first three map one to one, in declaration order, onto the view
     * fields. Because many of them share a type, swapping two arguments of the same type compiles
     * but wires the wrong view.
     */
    public SearchHotelDetailScreenBinding(Object obj, View view, int i, AppCompatTextView textView1,
            AppCompatImageView imageView1, AppCompatImageView imageView2, ConstraintLayout constraintLayout1,
            AppBarLayout appBarLayout, ConstraintLayout constraintLayout2, AppCompatImageView imageView3,
            AppCompatImageView imageView4, LinearLayout linearLayout1, AppCompatTextView textView2,
            AppCompatTextView textView3, CollapsingToolbarLayout collapsingToolbarLayout, ComposeView composeView1,
            CoordinatorLayout coordinatorLayout, LinearLayoutCompat linearLayoutCompat1, View view1,
            FrameLayout frameLayout, ViewPager2 viewPager, LinearLayout linearLayout2, AppCompatImageView imageView5,
            ImageView plainImageView1, ComposeView composeView2, AppCompatTextView textView4, View view2, View view3,
            AppCompatImageView imageView6, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView textView5,
            AppCompatImageView imageView7, LinearLayoutCompat linearLayoutCompat3, AppCompatTextView textView6,
            AppCompatImageView imageView8, LinearLayoutCompat linearLayoutCompat4, ConstraintLayout constraintLayout3,
            AppCompatTextView textView7, AppCompatImageView imageView9, LinearLayout linearLayout3, CardView cardView,
            AppCompatImageView imageView10, AppCompatImageView imageView11, ConstraintLayout constraintLayout4,
            ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ComposeView composeView3,
            ConstraintLayout constraintLayout7, LoadingView loadingView, View view4, AppCompatTextView textView8,
            AppCompatTextView textView9, AppCompatTextView textView10, LinearLayout linearLayout4,
            ConstraintLayout constraintLayout8, RecyclerView recyclerView1, AppCompatTextView textView11,
            AppCompatTextView textView12, MaterialTextView materialTextView, AppCompatImageView imageView12,
            ImageView plainImageView2, AppCompatTextView textView13, AppCompatTextView textView14,
            AppCompatTextView textView15, ComposeView composeView4, AppCompatTextView textView16,
            AppCompatTextView textView17, AppCompatTextView textView18, AppCompatTextView textView19,
            AppCompatTextView textView20, AppCompatTextView textView21, AppCompatImageView imageView13,
            ConstraintLayout constraintLayout9, AppCompatTextView textView22, AppCompatTextView textView23,
            ConstraintLayout constraintLayout10, ComposeView composeView5, ConstraintLayout constraintLayout11,
            RecyclerView recyclerView2, NestedScrollView nestedScrollView, AppCompatImageView imageView14,
            LinearLayout linearLayout5, AppCompatTextView textView24, AppCompatTextView textView25, View view5,
            AppCompatTextView textView26, ConstraintLayout constraintLayout12, AppCompatTextView textView27,
            AppCompatTextView textView28, Toolbar toolbar, AppCompatImageView imageView15, LinearLayout linearLayout6,
            ImageView plainImageView3, AppCompatTextView textView29, AppCompatTextView textView30) {
        // The base ViewDataBinding takes the binding component, the root view and the count of
        // observable local fields, and it must run before any field is set.
        super(obj, view, i);
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.appBarLayout = appBarLayout;
        this.constraintLayout2 = constraintLayout2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearLayout1 = linearLayout1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.composeView1 = composeView1;
        this.coordinatorLayout = coordinatorLayout;
        this.linearLayoutCompat1 = linearLayoutCompat1;
        this.view1 = view1;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
        this.linearLayout2 = linearLayout2;
        this.imageView5 = imageView5;
        this.plainImageView1 = plainImageView1;
        this.composeView2 = composeView2;
        this.textView4 = textView4;
        this.view2 = view2;
        this.view3 = view3;
        this.imageView6 = imageView6;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.textView5 = textView5;
        this.imageView7 = imageView7;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.textView6 = textView6;
        this.imageView8 = imageView8;
        this.linearLayoutCompat4 = linearLayoutCompat4;
        this.constraintLayout3 = constraintLayout3;
        this.textView7 = textView7;
        this.imageView9 = imageView9;
        this.linearLayout3 = linearLayout3;
        this.cardView = cardView;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout6 = constraintLayout6;
        this.composeView3 = composeView3;
        this.constraintLayout7 = constraintLayout7;
        this.loadingView = loadingView;
        this.view4 = view4;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.linearLayout4 = linearLayout4;
        this.constraintLayout8 = constraintLayout8;
        this.recyclerView1 = recyclerView1;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.materialTextView = materialTextView;
        this.imageView12 = imageView12;
        this.plainImageView2 = plainImageView2;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.composeView4 = composeView4;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.imageView13 = imageView13;
        this.constraintLayout9 = constraintLayout9;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.constraintLayout10 = constraintLayout10;
        this.composeView5 = composeView5;
        this.constraintLayout11 = constraintLayout11;
        this.recyclerView2 = recyclerView2;
        this.nestedScrollView = nestedScrollView;
        this.imageView14 = imageView14;
        this.linearLayout5 = linearLayout5;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.view5 = view5;
        this.textView26 = textView26;
        this.constraintLayout12 = constraintLayout12;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.toolbar = toolbar;
        this.imageView15 = imageView15;
        this.linearLayout6 = linearLayout6;
        this.plainImageView3 = plainImageView3;
        this.textView29 = textView29;
        this.textView30 = textView30;
    }

    /**
     * Binds to a root view that is already inflated, using DataBindingUtil's default component.
     */
    public static SearchHotelDetailScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchHotelDetailScreenBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind looks up the binding for the given layout id on this root. The cast
        // assumes the result is of this type, and a result of another binding type would throw
        // ClassCastException.
        return (SearchHotelDetailScreenBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_search_hotel_detail_screen);
    }

    /**
     * Inflates the layout with no parent through the deprecated overload that takes a component,
     * passing DataBindingUtil's default component.
     */
    @NonNull
    public static SearchHotelDetailScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup and z are LayoutInflater's parent and attach-to-parent arguments. With a parent
     * but z false, the root gets layout params from the parent without being added to it.
     */
    @NonNull
    public static SearchHotelDetailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchHotelDetailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate overload ends here or in the similar call below, and each passes the fixed
        // layout id for this screen.
        return (SearchHotelDetailScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_hotel_detail_screen, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SearchHotelDetailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent with attach set to false, so LayoutInflater ignores any layout
        // params on the layout's root element.
        return (SearchHotelDetailScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_hotel_detail_screen, null, false, obj);
    }

    /**
     * Reads the public viewModel field; the protected mViewModel field declared below is a
     * separate field and is not consulted.
     */
    @Nullable
    public SearchHotelDetailScreenViewModel getViewModel() {
        return this.viewModel;
    }

    @Nullable
    protected SearchHotelDetailScreenViewModel mViewModel;

    /**
     * The concrete subclass decides how the model is stored and how its values are pushed to the
     * views.
     */
    public abstract void setViewModel(@Nullable SearchHotelDetailScreenViewModel searchHotelDetailScreenViewModel);
}
