/*
 * Binds an inflated campaign-registration layout to typed view fields. inflate builds the view
 * tree from item_campaign_registration_out and hands it to bind. bind finds each required child by
 * id and casts it to its widget type, and only when all are present passes them to the
 * constructor. The root ConstraintLayout serves as both root and container, and the constructor
 * looks up faq by itself because it is not a parameter.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.syvizo.android.hhonors.core.R;

import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCampaignRegistrationOutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final LinearLayoutCompat campaignNotAllow;
   @NonNull
   public final MaterialButton campaignNotAllowBtn;
   @NonNull
   public final MaterialButton campaignNow;
   /**
    * bind sets this to the same object as root, since it passes the cast root view for both.
    */
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final View divider1;
   @NonNull
   public final View divider2;
   @NonNull
   public final LinearLayoutCompat groupJoin;
   @NonNull
   public final LinearLayoutCompat header;
   @NonNull
   public final AppCompatTextView info1;
   @NonNull
   public final AppCompatTextView info3;
   @NonNull
   public final AppCompatTextView info4;
   @NonNull
   public final AppCompatTextView info5;
   @NonNull
   public final AppCompatTextView info6;
   @NonNull
   public final MaterialButton joinNow;
   @NonNull
   public final AppCompatTextView privacy;
   @NonNull
   public final AppCompatTextView termCampaignNow;
   @NonNull
   public final LinearLayoutCompat termCampaignNowContainer;
   @NonNull
   public final AppCompatTextView termJoinNow;
   @NonNull
   public final LinearLayoutCompat termJoinNowContainer;
   @NonNull
   public final AppCompatTextView terms;
   /**
    * Unlike the other views this is not passed in, so bind's missing-view checks do not cover it.
    */
   @NonNull
   public final AppCompatTextView faq;
   @NonNull
   public final LinearLayoutCompat termsAndPrivacyContainer;

   /**
    * Parameter order must match bind's call: root, then the views in the order bind finds them,
    * with container fifth; faq is not a parameter.
    */
   public ItemCampaignRegistrationOutBinding(@NonNull ConstraintLayout rootx, @NonNull LinearLayoutCompat campaignNotAllowx, @NonNull MaterialButton campaignNotAllowBtnx, @NonNull MaterialButton campaignNowx, @NonNull ConstraintLayout containerx, @NonNull View divider1x, @NonNull View divider2x, @NonNull LinearLayoutCompat groupJoinx, @NonNull LinearLayoutCompat headerx, @NonNull AppCompatTextView info1x, @NonNull AppCompatTextView info3x, @NonNull AppCompatTextView info4x, @NonNull AppCompatTextView info5x, @NonNull AppCompatTextView info6x, @NonNull MaterialButton joinNowx, @NonNull AppCompatTextView privacyx, @NonNull AppCompatTextView termCampaignNowx, @NonNull LinearLayoutCompat termCampaignNowContainerx, @NonNull AppCompatTextView termJoinNowx, @NonNull LinearLayoutCompat termJoinNowContainerx, @NonNull AppCompatTextView termsx, @NonNull LinearLayoutCompat termsAndPrivacyContainerx) {
      this.root = rootx;
      this.campaignNotAllow = campaignNotAllowx;
      this.campaignNotAllowBtn = campaignNotAllowBtnx;
      this.campaignNow = campaignNowx;
      this.container = containerx;
      // Looked up under rootx by R.id.faq, and findChildViewById's result is stored as it comes
      // back.
      this.faq = ViewBindings.findChildViewById(rootx, R.id.faq);
      this.divider1 = divider1x;
      this.divider2 = divider2x;
      this.groupJoin = groupJoinx;
      this.header = headerx;
      this.info1 = info1x;
      this.info3 = info3x;
      this.info4 = info4x;
      this.info5 = info5x;
      this.info6 = info6x;
      this.joinNow = joinNowx;
      this.privacy = privacyx;
      this.termCampaignNow = termCampaignNowx;
      this.termCampaignNowContainer = termCampaignNowContainerx;
      this.termJoinNow = termJoinNowx;
      this.termJoinNowContainer = termJoinNowContainerx;
      this.terms = termsx;
      this.termsAndPrivacyContainer = termsAndPrivacyContainerx;
   }

   /**
    * Typed accessor for the same root view that getRoot returns as a plain View.
    */
   @NonNull
   public ConstraintLayout getRootLayout() {
      return this.root;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemCampaignRegistrationOutBinding bind(@NonNull View rootView) {
      // Each nested block sets id before its lookup and the chain stops at the first null, so the
      // message below names exactly the first missing view.
      int id = R.id.campaignNotAllow;
      LinearLayoutCompat campaignNotAllow = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
      if (campaignNotAllow != null) {
         id = R.id.campaignNotAllowBtn;
         MaterialButton campaignNotAllowBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
         if (campaignNotAllowBtn != null) {
            id = R.id.campaignNow;
            MaterialButton campaignNow2 = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
            if (campaignNow2 != null) {
               // The root view must be a ConstraintLayout; otherwise this cast throws
               // ClassCastException once the first three lookups have succeeded.
               ConstraintLayout container = (ConstraintLayout)rootView;
               id = R.id.divider1;
               View divider1 = ViewBindings.findChildViewById(rootView, id);
               if (divider1 != null) {
                  id = R.id.divider2;
                  View divider2 = ViewBindings.findChildViewById(rootView, id);
                  if (divider2 != null) {
                     id = R.id.groupJoin;
                     LinearLayoutCompat groupJoin = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                     if (groupJoin != null) {
                        id = R.id.header;
                        LinearLayoutCompat header = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                        if (header != null) {
                           id = R.id.info1;
                           AppCompatTextView info1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                           if (info1 != null) {
                              id = R.id.info3;
                              AppCompatTextView info3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                              if (info3 != null) {
                                 id = R.id.info4;
                                 AppCompatTextView info4 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                 if (info4 != null) {
                                    id = R.id.info5;
                                    AppCompatTextView info5 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                    if (info5 != null) {
                                       id = R.id.info6;
                                       AppCompatTextView info6 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                       if (info6 != null) {
                                          id = R.id.joinNow;
                                          MaterialButton joinNow = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                                          if (joinNow != null) {
                                             id = R.id.privacy;
                                             AppCompatTextView privacy = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                             if (privacy != null) {
                                                id = R.id.termCampaignNow;
                                                AppCompatTextView termCampaignNow = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                if (termCampaignNow != null) {
                                                   id = R.id.termCampaignNowContainer;
                                                   LinearLayoutCompat termCampaignNowContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                                                   if (termCampaignNowContainer != null) {
                                                      id = R.id.termJoinNow;
                                                      AppCompatTextView termJoinNow = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (termJoinNow != null) {
                                                         id = R.id.termJoinNowContainer;
                                                         LinearLayoutCompat termJoinNowContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                                                         if (termJoinNowContainer != null) {
                                                            id = R.id.terms;
                                                            AppCompatTextView terms = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (terms != null) {
                                                               id = R.id.termsAndPrivacyContainer;
                                                               LinearLayoutCompat termsAndPrivacyContainer = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                                                               if (termsAndPrivacyContainer != null) {
                                                                  // The cast root is passed twice, as the root and as
                                                                  // the container field.
                                                                  return new ItemCampaignRegistrationOutBinding(container, campaignNotAllow, campaignNotAllowBtn, campaignNow2, container, divider1, divider2, groupJoin, header, info1, info3, info4, info5, info6, joinNow, privacy, termCampaignNow, termCampaignNowContainer, termJoinNow, termJoinNowContainer, terms, termsAndPrivacyContainer);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the saved id into its
      // resource name for the message given to NullPointerHelper, and the return null runs only if
      // throwNullPointer returns.
      NullPointerHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
   }

   /**
    * Inflates without a parent, so the root gets no layout params from a parent and is not
    * attached.
    */
   @NonNull
   public static ItemCampaignRegistrationOutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCampaignRegistrationOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater always gets false, so the inflated root rather than the parent comes back for
      // bind; parent still supplies layout params.
      View view = inflater.inflate(R.layout.item_campaign_registration_out, parent, false);
      // Attaching is done by hand afterwards; passing true with a null parent throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
