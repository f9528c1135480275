/*
 * A view binding for the item_dk_mini_bar_tv layout, rooted at a LinearLayout. inflate always
 * inflates without attaching, adds the view to the parent itself when asked, and then hands the
 * view to bind. bind looks up the image view and text view by id and throws with the missing id's
 * resource name if either is absent. The constructor additionally looks up a status icon and a
 * status text under the root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvizo.android.hhonors.core.R;

public final class ItemDkMiniBarTvBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView dkGlobalImage;

    @NonNull
    public final TextView tvRoomTv;

        @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

public ItemDkMiniBarTvBinding(@NonNull LinearLayout rootView, @NonNull ImageView dkGlobalImage, @NonNull TextView tvRoomTv) {
        this.rootLayout = rootView;
        this.dkGlobalImage = dkGlobalImage;
        this.tvRoomTv = tvRoomTv;
        // Views that callers look up by id
        this.statusIcon = rootView.findViewById(R.id.statusIcon);
        this.statusText = rootView.findViewById(R.id.statusText);
    }

    @NonNull
    public static ItemDkMiniBarTvBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception below names whichever required
        // view was missing first.
        int id = R.id.dkGlobalImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.tv_room_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The cast assumes the root view is a LinearLayout; any other root type throws
                // ClassCastException.
                return new ItemDkMiniBarTvBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDkMiniBarTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the parent branch in the three-argument form is
        // never taken.
        return inflate(inflater, null, false);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemDkMiniBarTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params and
        // return the layout's own root; attaching, when asked, is done separately below.
        View inflate = inflater.inflate(R.layout.item_dk_mini_bar_tv, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
