package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import cn.syvizo.android.hhonors.core.R;

/**
 * Binding for item_dk_key_manager_room: finds its views by id.
 */
public class ItemDkKeyManagerRoomBinding extends ViewDataBinding {
    @NonNull
    public final TextView roomNumber;
    @NonNull
    public final TextView roomType;
    @NonNull
    public final View divider;
    @NonNull
    public final View shareManage;
    @NonNull
    public final TextView shareCount;
    @NonNull
    public final MaterialButton keyButton;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public ItemDkKeyManagerRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDkKeyManagerRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.roomNumber = root.findViewById(R.id.roomNumber);
        this.roomType = root.findViewById(R.id.roomType);
        this.divider = root.findViewById(R.id.divider);
        this.shareManage = root.findViewById(R.id.shareManage);
        this.shareCount = root.findViewById(R.id.shareCount);
        this.keyButton = root.findViewById(R.id.keyButton);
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
        return false;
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
    }

    @NonNull
    public static ItemDkKeyManagerRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (ItemDkKeyManagerRoomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dk_key_manager_room, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDkKeyManagerRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDkKeyManagerRoomBinding bind(@NonNull View view) {
        return (ItemDkKeyManagerRoomBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dk_key_manager_room);
    }
}
