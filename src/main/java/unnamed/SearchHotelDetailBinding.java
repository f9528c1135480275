package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.custom.HotelMiniMapView;
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for search_hotel_detail: finds its views by id and holds the variables that the code sets.
 */
public class SearchHotelDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customAppBarLayout, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.shareImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.hotelInfoLayout, 5);
        sViewsWithIds.put(R.id.galleryLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.statusText, 9);
        sViewsWithIds.put(R.id.kingRoomType, 10);
        sViewsWithIds.put(R.id.doubleRoomType, 11);
        sViewsWithIds.put(R.id.accessibleRoomType, 12);
        sViewsWithIds.put(R.id.multiRoomLayout, 13);
        sViewsWithIds.put(R.id.multiRoomRv, 14);
        sViewsWithIds.put(R.id.multiRoomConfirm, 15);
        sViewsWithIds.put(R.id.pamInfoView, 16);
        sViewsWithIds.put(R.id.multiRoomTitle, 17);
        sViewsWithIds.put(R.id.subtitleRoom, 18);
        sViewsWithIds.put(R.id.subtitleDate, 19);
        sViewsWithIds.put(R.id.subtitleRoom2, 20);
        sViewsWithIds.put(R.id.subtitleDate2, 21);
        sViewsWithIds.put(R.id.miniMapView, 22);
        sViewsWithIds.put(R.id.dummyToolbar, 23);
        sViewsWithIds.put(R.id.space, 24);
        sViewsWithIds.put(R.id.roomTypeContainer, 25);
        sViewsWithIds.put(R.id.alertDescToggle, 26);
        sViewsWithIds.put(R.id.alertDesc, 27);
        sViewsWithIds.put(R.id.locationText, 28);
        sViewsWithIds.put(R.id.feature1Text, 29);
        sViewsWithIds.put(R.id.feature1Image, 30);
        sViewsWithIds.put(R.id.feature2Text, 31);
        sViewsWithIds.put(R.id.feature2Image, 32);
        sViewsWithIds.put(R.id.alertView, 33);
        sViewsWithIds.put(R.id.hotelBrandMarker, 34);
        sViewsWithIds.put(R.id.hotelImage, 35);
    }

    @NonNull
    public final ConstraintLayout customAppBarLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout hotelInfoLayout;

    @NonNull
    public final LinearLayout galleryLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final View kingRoomType;

    @NonNull
    public final View doubleRoomType;

    @NonNull
    public final View accessibleRoomType;

    @NonNull
    public final LinearLayout multiRoomLayout;

    @NonNull
    public final RecyclerView multiRoomRv;

    @NonNull
    public final View multiRoomConfirm;

    @NonNull
    public final AppCompatTextView pamInfoView;

    @NonNull
    public final AppCompatTextView multiRoomTitle;

    @NonNull
    public final AppCompatTextView subtitleRoom;

    @NonNull
    public final AppCompatTextView subtitleDate;

    @NonNull
    public final AppCompatTextView subtitleRoom2;

    @NonNull
    public final AppCompatTextView subtitleDate2;

    @NonNull
    public final HotelMiniMapView miniMapView;

    @NonNull
    public final Toolbar dummyToolbar;

    @NonNull
    public final View space;

    @NonNull
    public final LinearLayout roomTypeContainer;

    @NonNull
    public final SwitchCompat alertDescToggle;

    @NonNull
    public final AppCompatTextView alertDesc;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatTextView feature1Text;

    @NonNull
    public final AppCompatImageView feature1Image;

    @NonNull
    public final AppCompatTextView feature2Text;

    @NonNull
    public final AppCompatImageView feature2Image;

    @NonNull
    public final View alertView;

    @NonNull
    public final AppCompatImageView hotelBrandMarker;

    @NonNull
    public final AppCompatImageView hotelImage;

    @Nullable
    protected Object mViewModel;

    private long mDirtyFlags = -1;

    public SearchHotelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private SearchHotelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.customAppBarLayout = (ConstraintLayout) bindings[1];
        this.backButton = (AppCompatImageView) bindings[2];
        this.shareImage = (AppCompatImageView) bindings[3];
        this.titleText = (AppCompatTextView) bindings[4];
        this.hotelInfoLayout = (LinearLayout) bindings[5];
        this.galleryLayout = (LinearLayout) bindings[6];
        this.scrollView = (NestedScrollView) bindings[7];
        this.appbar = (AppBarLayout) bindings[8];
        this.statusText = (AppCompatTextView) bindings[9];
        this.kingRoomType = (View) bindings[10];
        this.doubleRoomType = (View) bindings[11];
        this.accessibleRoomType = (View) bindings[12];
        this.multiRoomLayout = (LinearLayout) bindings[13];
        this.multiRoomRv = (RecyclerView) bindings[14];
        this.multiRoomConfirm = (View) bindings[15];
        this.pamInfoView = (AppCompatTextView) bindings[16];
        this.multiRoomTitle = (AppCompatTextView) bindings[17];
        this.subtitleRoom = (AppCompatTextView) bindings[18];
        this.subtitleDate = (AppCompatTextView) bindings[19];
        this.subtitleRoom2 = (AppCompatTextView) bindings[20];
        this.subtitleDate2 = (AppCompatTextView) bindings[21];
        this.miniMapView = (HotelMiniMapView) bindings[22];
        this.dummyToolbar = (Toolbar) bindings[23];
        this.space = (View) bindings[24];
        this.roomTypeContainer = (LinearLayout) bindings[25];
        this.alertDescToggle = (SwitchCompat) bindings[26];
        this.alertDesc = (AppCompatTextView) bindings[27];
        this.locationText = (AppCompatTextView) bindings[28];
        this.feature1Text = (AppCompatTextView) bindings[29];
        this.feature1Image = (AppCompatImageView) bindings[30];
        this.feature2Text = (AppCompatTextView) bindings[31];
        this.feature2Image = (AppCompatImageView) bindings[32];
        this.alertView = (View) bindings[33];
        this.hotelBrandMarker = (AppCompatImageView) bindings[34];
        this.hotelImage = (AppCompatImageView) bindings[35];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((Object) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The page's buttons call the view model: back, share, the pictures (gallery), the name (overview), the address
        // (check-in times and policies), the alert (shown whole or in one line) and the map (the hotel's map page).
        if (mViewModel instanceof SearchHotelDetailScreenViewModel) {
            SearchHotelDetailScreenViewModel viewModel = (SearchHotelDetailScreenViewModel) mViewModel;
            backButton.setOnClickListener(v -> viewModel.onBackClick());
            shareImage.setOnClickListener(v -> viewModel.onShareClick());
            hotelImage.setOnClickListener(v -> viewModel.onGalleryClick());
            titleText.setOnClickListener(v -> viewModel.onOverviewClick());
            locationText.setOnClickListener(v -> viewModel.showHotelInfo());
            alertView.setOnClickListener(v -> viewModel.onAlertClick());
            miniMapView.setOnClickListener(v -> viewModel.onMapClick());
        }
    }

    @NonNull
    public static SearchHotelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.search_hotel_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchHotelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchHotelDetailBinding bind(@NonNull View view) {
        return new SearchHotelDetailBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
