/*
 * Holds direct references to the views of the item_active_campaign layout so callers can reach
 * them without repeated id searches. The inflate methods create the layout and pass its root to
 * bind, which looks up each required child by id in a fixed order and hands them to the
 * constructor. If a required child is missing, bind throws a NullPointerException naming the first
 * id not found, and no binding is created. The layout root is cast to CardView and returned by
 * getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import cn.syvizo.android.hhonors.core.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemActiveCampaignBinding implements ViewBinding {
    @NonNull
    public final CardView cdCampaign;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView endDateTips;
    @NonNull
    public final TextView goDetail;
    @NonNull
    public final TextView goDetailUnRegister;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView register;
    @NonNull
    public final CardView rootView;
    /**
     * A ConstraintLayout Group, which sets the visibility of all the views it references in one
     * place.
     */
    @NonNull
    public final Group unregister;

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

        /**
         * Unlike the other fields, bind does not check this one. The constructor fills it with
         * findViewById on the root, which yields null when the root holds no view with the
         * rootCard id.
         */
        @NonNull
    public final android.view.View rootCard;

/**
 * Stores the views exactly as given, without null checks; bind supplies them in the same order it
 * looks them up, root first.
 */
public ItemActiveCampaignBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView6, @NonNull Group group) {
        this.rootView = cardView;
        this.cdCampaign = cardView2;
        this.content = textView;
        this.endDate = textView2;
        this.endDateTips = textView3;
        this.goDetail = textView4;
        this.goDetailUnRegister = textView5;
        this.imageView = appCompatImageView;
        this.register = textView6;
        this.unregister = group;
        // Views that callers look up by id
        this.rootCard = cardView.findViewById(R.id.rootCard);
    }

    @NonNull
    public static ItemActiveCampaignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemActiveCampaignBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false even when z is true, so the returned view is the layout
        // root rather than the parent. A given parent still supplies layout parameters, and the
        // root is then added by hand only when z asks for it.
        View inflate = layoutInflater.inflate(R.layout.item_active_campaign, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemActiveCampaignBinding bind(@NonNull View view) {
        // i holds the id of the lookup in progress, so when a check fails the exception below
        // names that id. Because the lookups run in a fixed order, if both content and endDate are
        // absent the message names content.
        int i = R.id.cdCampaign;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = R.id.content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.endDate;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.endDateTips;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.goDetail;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.goDetailUnRegister;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                i = R.id.imageView;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView != null) {
                                    i = R.id.register;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        i = R.id.unregister;
                                        Group group = (Group) ViewBindings.findChildViewById(view, i);
                                        if (group != null) {
                                            // The root passed in becomes rootView through a cast,
                                            // so a root that is not a CardView fails here with a
                                            // ClassCastException.
                                            return new ItemActiveCampaignBinding((CardView) view, cardView, textView, textView2, textView3, textView4, textView5, appCompatImageView, textView6, group);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
