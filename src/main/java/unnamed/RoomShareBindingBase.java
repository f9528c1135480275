package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_dk_share_room.
 */
public abstract class RoomShareBindingBase extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView dkShareCancelBtn;

    @NonNull
    public final TextView dkShareCountTips;

    @NonNull
    public final TextView roomBtn;

    @NonNull
    public final AppCompatImageView roomIcon;

    @NonNull
    public final TextView roomName;

    @NonNull
    public final TextView roomTypeName;

    protected RoomShareBindingBase(Object bindingComponent, View root, int localFieldCount, View divider, TextView dkShareCancelBtn, TextView dkShareCountTips, TextView roomBtn, AppCompatImageView roomIcon, TextView roomName, TextView roomTypeName) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.dkShareCancelBtn = dkShareCancelBtn;
        this.dkShareCountTips = dkShareCountTips;
        this.roomBtn = roomBtn;
        this.roomIcon = roomIcon;
        this.roomName = roomName;
        this.roomTypeName = roomTypeName;
    }

    @NonNull
    public static RoomShareBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (RoomShareBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_dk_share_room, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomShareBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomShareBindingBase bind(@NonNull View view) {
        return (RoomShareBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dk_share_room);
    }
}
