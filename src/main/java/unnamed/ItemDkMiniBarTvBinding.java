package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syvizo.android.hhonors.core.R;

/**
 * View binding for item_dk_mini_bar_tv, whose root must be a LinearLayout.
 */
public final class ItemDkMiniBarTvBinding implements RootViewBinding {

    @NeverNull
    public final LinearLayout rootLayout;

    @NeverNull
    public final ImageView dkGlobalImage;

    @NeverNull
    public final TextView tvRoomTv;

    public ItemDkMiniBarTvBinding(@NeverNull LinearLayout rootView, @NeverNull ImageView dkGlobalImage, @NeverNull TextView tvRoomTv) {
        this.rootLayout = rootView;
        this.dkGlobalImage = dkGlobalImage;
        this.tvRoomTv = tvRoomTv;
    }

    /**
     * Looks up the image first, then the text view. The first one missing stops the lookup.
     */
    @NeverNull
    public static ItemDkMiniBarTvBinding bind(@NeverNull View rootView) {
        // id is reassigned before each lookup so the failure message names the view that was not
        // found.
        int id = R.id.dkGlobalImage;
        ImageView imageView = (ImageView) ChildViewLookup.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.tv_room_tv;
            TextView textView = (TextView) ChildViewLookup.findChildViewById(rootView, id);
            if (textView != null) {
                // Throws ClassCastException if the root view is not a LinearLayout.
                return new ItemDkMiniBarTvBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        // Reached only when a lookup returned null. The message carries that id's resource name.
        NullPointerErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NeverNull
    public static ItemDkMiniBarTvBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NeverNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NeverNull
    public static ItemDkMiniBarTvBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added here by hand. parent must be non-null when
        // attachToParent is true, or addView throws.
        View inflate = inflater.inflate(R.layout.item_dk_mini_bar_tv, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
