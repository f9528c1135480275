/*
 * Binds the hotel detail screen layout to a SearchHotelDetailScreenViewModel through Android data
 * binding. The constructors find 95 views through mapBindings, hand most of them to the
 * superclass, clear their binding tags and create ten ClickHandler listeners whose numbers route
 * clicks into _internalCallbackOnClick. setViewModel, invalidateAll and onChangeHotelDetail only
 * set bits in mDirtyFlags under the object lock and then ask for a rebind. executeBindings then
 * takes and clears those bits and reads the view model's postInactivityStatus LiveData. From that
 * it updates the name layout's visibility and the hotel name text, and it attaches the click
 * listeners after a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchHotelDetailBindingImpl extends SearchHotelDetailScreenBinding implements ClickHandler.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the 95-element bindings
     * array, slots 13 through 94. Slots 0 through 12 are absent here; they are the 13 views whose
     * tags the constructor clears. Adding or moving a view means this table, the 95 passed to
     * mapBindings and the indices read in the constructor must change together.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 15);
        sViewsWithIds.put(R.id.coverLayout, 16);
        sViewsWithIds.put(R.id.coverViewPage, 17);
        sViewsWithIds.put(R.id.coverImageShadow, 18);
        sViewsWithIds.put(R.id.coverDotLayout, 19);
        sViewsWithIds.put(R.id.hotelJumpLayout, 20);
        sViewsWithIds.put(R.id.fakeVrView, 21);
        sViewsWithIds.put(R.id.vrImage, 22);
        sViewsWithIds.put(R.id.vrLayoutNew, 23);
        sViewsWithIds.put(R.id.galleryImage, 24);
        sViewsWithIds.put(R.id.detailLayout, 25);
        sViewsWithIds.put(R.id.shareImage, 26);
        sViewsWithIds.put(R.id.campaignLayout, 27);
        sViewsWithIds.put(R.id.campaignImage, 28);
        sViewsWithIds.put(R.id.hotelMapLayout, 29);
        sViewsWithIds.put(R.id.locationDivider, 30);
        sViewsWithIds.put(R.id.locationText, 31);
        sViewsWithIds.put(R.id.hotelInfoLayout, 32);
        sViewsWithIds.put(R.id.featureImage, 33);
        sViewsWithIds.put(R.id.feature1Layout, 34);
        sViewsWithIds.put(R.id.feature1Image, 35);
        sViewsWithIds.put(R.id.feature1Text, 36);
        sViewsWithIds.put(R.id.feature2Layout, 37);
        sViewsWithIds.put(R.id.feature2Image, 38);
        sViewsWithIds.put(R.id.feature2Text, 39);
        sViewsWithIds.put(R.id.alertImage, 40);
        sViewsWithIds.put(R.id.alertDesc, 41);
        sViewsWithIds.put(R.id.alertDescToggle, 42);
        sViewsWithIds.put(R.id.pamInfoView, 43);
        sViewsWithIds.put(R.id.pamLeft, 44);
        sViewsWithIds.put(R.id.pamRight, 45);
        sViewsWithIds.put(R.id.preauthorize, 46);
        sViewsWithIds.put(R.id.pointsFlashLayout, 47);
        sViewsWithIds.put(R.id.toolbar, 48);
        sViewsWithIds.put(R.id.space, 49);
        sViewsWithIds.put(R.id.fixedTopArea, 50);
        sViewsWithIds.put(R.id.contentTab, 51);
        sViewsWithIds.put(R.id.fixedTopFilter, 52);
        sViewsWithIds.put(R.id.subtitleLayout, 53);
        sViewsWithIds.put(R.id.check_in_out_date, 54);
        sViewsWithIds.put(R.id.divider, 55);
        sViewsWithIds.put(R.id.subtitleRoom, 56);
        sViewsWithIds.put(R.id.flexibleCalendar, 57);
        sViewsWithIds.put(R.id.discountRate, 58);
        sViewsWithIds.put(R.id.rateFilter, 59);
        sViewsWithIds.put(R.id.scrollView, 60);
        sViewsWithIds.put(R.id.reservationLayout, 61);
        sViewsWithIds.put(R.id.diamondOnly, 62);
        sViewsWithIds.put(R.id.roomTypeContainer, 63);
        sViewsWithIds.put(R.id.hotelStateLayout, 64);
        sViewsWithIds.put(R.id.statusText, 65);
        sViewsWithIds.put(R.id.preSellImg, 66);
        sViewsWithIds.put(R.id.openTimeText, 67);
        sViewsWithIds.put(R.id.changeTime, 68);
        sViewsWithIds.put(R.id.phoneServer, 69);
        sViewsWithIds.put(R.id.hotelNewRecommendLayout, 70);
        sViewsWithIds.put(R.id.policyLayout, 71);
        sViewsWithIds.put(R.id.policyImage, 72);
        sViewsWithIds.put(R.id.policyTitleText, 73);
        sViewsWithIds.put(R.id.policyCheckInOutTitleText, 74);
        sViewsWithIds.put(R.id.policyCheckInOutText, 75);
        sViewsWithIds.put(R.id.smokeTitle, 76);
        sViewsWithIds.put(R.id.smokeText, 77);
        sViewsWithIds.put(R.id.petTitle, 78);
        sViewsWithIds.put(R.id.petAllowedText, 79);
        sViewsWithIds.put(R.id.policyCancelTitleText, 80);
        sViewsWithIds.put(R.id.policyCancelText, 81);
        sViewsWithIds.put(R.id.wifiTitle, 82);
        sViewsWithIds.put(R.id.wifiText, 83);
        sViewsWithIds.put(R.id.policyHelpTitleText, 84);
        sViewsWithIds.put(R.id.policyHelpText, 85);
        sViewsWithIds.put(R.id.diningLayout, 86);
        sViewsWithIds.put(R.id.goToTop, 87);
        sViewsWithIds.put(R.id.multiRoomLayout, 88);
        sViewsWithIds.put(R.id.multiRoomTitle, 89);
        sViewsWithIds.put(R.id.multiRoomAdjoiningTitle, 90);
        sViewsWithIds.put(R.id.multiRoomInfoLayout, 91);
        sViewsWithIds.put(R.id.multiRoomRv, 92);
        sViewsWithIds.put(R.id.multiRoomConfirm, 93);
        // 94 is the highest slot, which is why the array size passed to mapBindings is 95.
        sViewsWithIds.put(R.id.loadingView, 94);
    }
    /**
     * Bit 0x1 means the observed hotel detail LiveData reported a change, 0x2 means a new view
     * model was set, and 0x4 means a full invalidation that also attaches the click listeners. The
     * start value -1 sets every bit, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x4. After construction, every read and write happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Slot 12; shown only while the view model's LiveData holds a non-null hotel detail.
     */
    @NonNull
    public final ConstraintLayout nameLayout;
    /**
     * Slot 4; a click on it fires listener4, which calls openHotelInfo just as listener3 does.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Each listener is created once in the constructor with the number in its name. That number
     * selects the case _internalCallbackOnClick runs when the listener fires.
     */
    @Nullable
    public final android.view.View.OnClickListener listener2;
    @Nullable
    public final android.view.View.OnClickListener listener1;
    @Nullable
    public final android.view.View.OnClickListener listener3;
    @Nullable
    public final android.view.View.OnClickListener listener8;
    @Nullable
    public final android.view.View.OnClickListener listener6;
    @Nullable
    public final android.view.View.OnClickListener listener9;
    @Nullable
    public final android.view.View.OnClickListener listener7;
    @Nullable
    public final android.view.View.OnClickListener listener10;
    @Nullable
    public final android.view.View.OnClickListener listener4;
    @Nullable
    public final android.view.View.OnClickListener listener5;

    /**
     * Finds all 95 views in a single pass, by the ids in sViewsWithIds and the layout's binding
     * tags, then passes the filled array to the main constructor.
     */
    public SearchHotelDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    public SearchHotelDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one is local field 0, the hotel
        // detail LiveData. Each slot is cast to the view type the superclass expects, so changing
        // a view's type in the layout without changing its cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[51]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[62]
            , (androidx.compose.ui.platform.ComposeView) bindings[86]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[87]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.compose.ui.platform.ComposeView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (cn.syvizo.android.hhonors.core.base.LoadingView) bindings[94]
            , (android.view.View) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
            , (android.widget.LinearLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.compose.ui.platform.ComposeView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.compose.ui.platform.ComposeView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (android.view.View) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            );
        // Once the views are found, the binding tags are cleared from all 13 views in slots 0
        // through 12, so those tags do not stay on the views.
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        this.imageView14.setTag(null);
        this.imageView5.setTag(null);
        this.linearLayout3.setTag(null);
        this.imageView10.setTag(null);
        this.imageView11.setTag(null);
        // rootLayout, nameLayout and subtitleText are declared in this class rather than in the
        // superclass, so they are read here from slots 0, 12 and 4.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.nameLayout.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.linearLayout5.setTag(null);
        this.textView28.setTag(null);
        this.linearLayout6.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        listener2 = new ClickHandler(this, 2);
        listener1 = new ClickHandler(this, 1);
        listener3 = new ClickHandler(this, 3);
        listener8 = new ClickHandler(this, 8);
        listener6 = new ClickHandler(this, 6);
        listener9 = new ClickHandler(this, 9);
        listener7 = new ClickHandler(this, 7);
        listener10 = new ClickHandler(this, 10);
        listener4 = new ClickHandler(this, 4);
        listener5 = new ClickHandler(this, 5);
        // Runs last, after every field is assigned. It sets mDirtyFlags to 0x4, so the first
        // executeBindings both attaches the click listeners and reads the view model.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it, which drops any pending 0x1 or 0x2 bit. Nothing is lost,
     * because 0x4 lies inside the 0x7 mask, so the next pass re-reads the view model and its
     * LiveData anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the -1 start value. executeBindings resets the
     * flags to 0, so this turns false after a pass unless a change arrives in the meantime.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, reporting that the variable
     * was not used. A value of another type for that id fails the cast with ClassCastException,
     * while null is passed on to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x2 and asks for a rebind. Clicks read mViewModel directly, so a
     * replaced model already receives the next click even before the next binding pass.
     */
    @Override
    public void setViewModel(@Nullable cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x4 from invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one, registered by updateLiveDataRegistration in executeBindings;
     * any other id returns false, reporting no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local field 0 only ever holding the hotel detail LiveData
                // registered in executeBindings.
                return onChangeHotelDetail((androidx.lifecycle.MutableLiveData<cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole object is reported changed (BR._all). A true result tells
     * the base class to rebind; any narrower field id returns false and leaves the flags alone.
     */
    public final boolean onChangeHotelDetail(androidx.lifecycle.MutableLiveData<cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail> HotelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs the case for the number the firing ClickHandler was built with: 1 openHotelSummary
        // (linearLayout6), 2 openHotelLocation (linearLayout3), 3 and 4 openHotelInfo (imageView10
        // and subtitleText), 5 showNoRoomsMessage (linearLayout5), 6 dialHotelPhone (imageView5),
        // 7 openHotelBooking (imageView11), 8 navigateToRoomList (constraintLayout1), 10
        // navigateBackToHotel (imageView14). Each case reads mViewModel at click time, so a click
        // before a view model is set, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openHotelSummary();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openHotelLocation();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openHotelInfo();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same call as case 3, so subtitleText and imageView10 lead to the same screen
                    // action.
                    viewModel.openHotelInfo();
                }
                break;
            }
            case 5: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showNoRoomsMessage();
                }
                break;
            }
            case 6: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dialHotelPhone();
                }
                break;
            }
            case 7: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openHotelBooking();
                }
                break;
            }
            case 8: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToRoomList();
                }
                break;
            }
            case 9: {
                // no action is bound to this source
                break;
            }
            case 10: {
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateBackToHotel();
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then works only on the local copy. A change
     * that arrives during the pass sets fresh bits and asks for another rebind, so it is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Hotel name for textView28. It stays null when there is no view model, no LiveData or no
        // value, and that null is passed on to setText.
        java.lang.String hotelDetailGetNameJavaLangStringHotelDetailPostInactivityStatusGetValueCasthotelDetailNameMutableString = null;
        androidx.lifecycle.LiveData<cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail> hotelDetailPostInactivityStatus = null;
        cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenViewModel viewModel = mViewModel;
        cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail hotelDetail = null;
        boolean isHotelDetailNull = false;
        int hotelNameLayoutVisibility = 0;

        // Any of bits 0x1, 0x2 or 0x4 re-reads the LiveData and its value. Example: after only
        // setViewModel, dirtyFlags is 0x2 and 0x2 & 0x7 = 0x2, so this block runs, but the
        // listener block below, which needs 0x4, does not.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null.
                if (viewModel != null) {
                    // read viewModel.postInactivityStatus
                    hotelDetailPostInactivityStatus = viewModel.postInactivityStatus;
                }
                // Registers the current LiveData as local field 0, replacing any earlier one, so
                // swapping the view model moves observation to the new model's LiveData. It is
                // also called with null when there is no view model.
                updateLiveDataRegistration(0, hotelDetailPostInactivityStatus);


                if (hotelDetailPostInactivityStatus != null) {
                    // read hotelDetailPostInactivityStatus.getValue()
                    hotelDetail = hotelDetailPostInactivityStatus.getValue();
                }


                // A missing model, a missing LiveData and a LiveData holding null all count as
                // null here, and each of them hides the name layout.
                isHotelDetailNull = (hotelDetail) == (null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(isHotelDetailNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                if (hotelDetail != null) {
                    // read hotelDetail.getName()
                    hotelDetailGetNameJavaLangStringHotelDetailPostInactivityStatusGetValueCasthotelDetailNameMutableString = hotelDetail.getName();
                }

            // batch finished
            hotelNameLayoutVisibility = ((isHotelDetailNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.constraintLayout1.setOnClickListener(listener8);
            // The listener block runs only on bit 0x4, because the listener fields are final and
            // never change; a view-model or LiveData change alone leaves the attached listeners in
            // place.
            this.constraintLayout2.setOnClickListener(listener9);
            this.imageView14.setOnClickListener(listener10);
            this.imageView5.setOnClickListener(listener6);
            this.linearLayout3.setOnClickListener(listener2);
            this.imageView10.setOnClickListener(listener3);
            this.imageView11.setOnClickListener(listener7);
            this.subtitleText.setOnClickListener(listener4);
            this.linearLayout5.setOnClickListener(listener5);
            this.linearLayout6.setOnClickListener(listener1);
        }
        // Uses the same 0x7 test as the read block, so the visibility and the text are always
        // written together from the same snapshot.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.nameLayout.setVisibility(hotelNameLayoutVisibility);
            // textView28 shows the hotel name; the binding adapter receives null when there is no
            // detail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, hotelDetailGetNameJavaLangStringHotelDetailPostInactivityStatusGetValueCasthotelDetailNameMutableString);
        }
    }
}
