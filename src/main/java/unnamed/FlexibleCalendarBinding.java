/*
 * Holds typed references to the views of the activity_flexible_calendar layout, so callers skip
 * repeated id lookups. Callers get an instance from inflate, which builds the view tree and can
 * attach it, or from bind, which takes an already inflated root; both paths end in bind. bind
 * looks up each child id in a fixed order, builds a nested WeeksBinding from the viewWeeks child,
 * and passes every result to the constructor. If a lookup finds nothing, bind throws a
 * NullPointerException naming that id, so bind never returns a binding with a view missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.base.LoadingView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Una clase de enlace para inflar/vincular la disposición activity_flexible_calendar.
 */
public final class FlexibleCalendarBinding implements ViewBinding {
  /**
   * Root of the layout: bind casts its root argument to ConstraintLayout, and getRoot and
   * getRootLayout both return this same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout appBarContainer;

  /**
   * Filled from the id appbar, not appBar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton checkRoom;

  /**
   * Filled from the id clBottom.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox currencyExchange;

  @NonNull
  public final TextView dateDuring;

  /**
   * Typed as plain View, like firstLineView and secondLineView, so bind does no cast and accepts
   * any view class with this id.
   */
  @NonNull
  public final View daysLine;

  @NonNull
  public final MaterialButton editCheckIn;

  /**
   * Filled from the id guideline1.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Filled from the id imgBackUp.
   */
  @NonNull
  public final AppCompatImageView backupImage;

  @NonNull
  public final View firstLineView;

  @NonNull
  public final View secondLineView;

  @NonNull
  public final LinearLayout countNumLayout;

  @NonNull
  public final LinearLayout dataTitleLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView monthOfYear;

  @NonNull
  public final AppCompatImageView nextMonth;

  @NonNull
  public final TextView nightNum;

  @NonNull
  public final AppCompatCheckBox pamCheck;

  @NonNull
  public final AppCompatImageView preMonth;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePamDes;

  /**
   * Filled from the id reyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView roomDescription;

  @NonNull
  public final TextView unitPriceDes;

  /**
   * A nested binding that WeeksBinding.bind builds from the viewWeeks child, not a view; its own
   * child views are reached through this object.
   */
  @NonNull
  public final WeeksBinding weeksBinding;

  @NonNull
  public final TextView vipPrice;

  /**
   * Stores each argument as given, with no null checks; the NonNull annotations are only hints, so
   * bind is the path that checks every reference was found.
   */
  public FlexibleCalendarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout appBarContainer, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton checkRoom, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatCheckBox currencyExchange, @NonNull TextView dateDuring,
      @NonNull View daysLine, @NonNull MaterialButton editCheckIn, @NonNull Guideline guideline,
      @NonNull AppCompatImageView backupImage, @NonNull View firstLineView,
      @NonNull View secondLineView, @NonNull LinearLayout countNumLayout,
      @NonNull LinearLayout dataTitleLayout, @NonNull LoadingView loadingView,
      @NonNull TextView monthOfYear, @NonNull AppCompatImageView nextMonth,
      @NonNull TextView nightNum, @NonNull AppCompatCheckBox pamCheck,
      @NonNull AppCompatImageView preMonth, @NonNull TextView price,
      @NonNull TextView pricePamDes, @NonNull RecyclerView recyclerView,
      @NonNull TextView roomDescription, @NonNull TextView unitPriceDes,
      @NonNull WeeksBinding weeksBinding, @NonNull TextView vipPrice) {
    this.rootLayout = rootLayout;
    this.appBarContainer = appBarContainer;
    this.appBar = appBar;
    this.checkRoom = checkRoom;
    this.bottomLayout = bottomLayout;
    this.currencyExchange = currencyExchange;
    this.dateDuring = dateDuring;
    this.daysLine = daysLine;
    this.editCheckIn = editCheckIn;
    this.guideline = guideline;
    this.backupImage = backupImage;
    this.firstLineView = firstLineView;
    this.secondLineView = secondLineView;
    this.countNumLayout = countNumLayout;
    this.dataTitleLayout = dataTitleLayout;
    this.loadingView = loadingView;
    this.monthOfYear = monthOfYear;
    this.nextMonth = nextMonth;
    this.nightNum = nightNum;
    this.pamCheck = pamCheck;
    this.preMonth = preMonth;
    this.price = price;
    this.pricePamDes = pricePamDes;
    this.recyclerView = recyclerView;
    this.roomDescription = roomDescription;
    this.unitPriceDes = unitPriceDes;
    this.weeksBinding = weeksBinding;
    this.vipPrice = vipPrice;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Calls inflate(inflater, null, false): with no parent, no container layout params are applied,
   * and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FlexibleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so inflate returns the layout root and not the parent;
    // when a parent is given it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_flexible_calendar, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. The view is
    // added before bind runs, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if the root or
   * a found view has a different class than its field.
   */
  @NonNull
  public static FlexibleCalendarBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after the block and skips
    // the constructor call. A successful run ends in the return, so the code after the block runs
    // only after a break.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. The
      // fixed order decides what gets reported: if checkRoom and price are both missing, checkRoom
      // is checked first and is named.
      id = R.id.appBarContainer;
      ConstraintLayout appBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.checkRoom;
      MaterialButton checkRoom = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (checkRoom == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.currencyExchange;
      AppCompatCheckBox currencyExchange = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (currencyExchange == null) {
        break missingId;
      }

      id = R.id.dateDuring;
      TextView dateDuring = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateDuring == null) {
        break missingId;
      }

      id = R.id.daysLine;
      View daysLine = ViewBindings.findChildViewById(rootView, id);
      if (daysLine == null) {
        break missingId;
      }

      id = R.id.editCheckIn;
      MaterialButton editCheckIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editCheckIn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgBackUp;
      AppCompatImageView backupImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backupImage == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View firstLineView = ViewBindings.findChildViewById(rootView, id);
      if (firstLineView == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View secondLineView = ViewBindings.findChildViewById(rootView, id);
      if (secondLineView == null) {
        break missingId;
      }

      id = R.id.llCountNum;
      LinearLayout countNumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countNumLayout == null) {
        break missingId;
      }

      id = R.id.llDataTitle;
      LinearLayout dataTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataTitleLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.monthOfYear;
      TextView monthOfYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthOfYear == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      AppCompatImageView nextMonth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.nightNum;
      TextView nightNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nightNum == null) {
        break missingId;
      }

      id = R.id.pamCheck;
      AppCompatCheckBox pamCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (pamCheck == null) {
        break missingId;
      }

      id = R.id.preMonth;
      AppCompatImageView preMonth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePamDes;
      TextView pricePamDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePamDes == null) {
        break missingId;
      }

      id = R.id.reyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvRoomDes;
      TextView roomDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomDescription == null) {
        break missingId;
      }

      id = R.id.unitPriceDes;
      TextView unitPriceDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitPriceDes == null) {
        break missingId;
      }

      // Found as a plain View and passed to WeeksBinding.bind, which resolves its own children;
      // nothing here catches, so any exception it throws leaves this method unchanged.
      id = R.id.viewWeeks;
      View viewWeeks = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeks == null) {
        break missingId;
      }
      WeeksBinding weeksBinding = WeeksBinding.bind(viewWeeks);

      id = R.id.vipPrice;
      TextView vipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast only here, after all the
      // children, so a wrong root type is detected last.
      return new FlexibleCalendarBinding((ConstraintLayout) rootView, appBarContainer, appBar,
          checkRoom, bottomLayout, currencyExchange, dateDuring, daysLine, editCheckIn, guideline,
          backupImage, firstLineView, secondLineView, countNumLayout, dataTitleLayout, loadingView,
          monthOfYear, nextMonth, nightNum, pamCheck, preMonth, price, pricePamDes, recyclerView,
          roomDescription, unitPriceDes, weeksBinding, vipPrice);
    }
    // getResourceName turns the numeric id left by the failing lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
