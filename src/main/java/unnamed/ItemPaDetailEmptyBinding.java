package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.syvizo.android.hhonors.core.R;

public final class ItemPaDetailEmptyBinding implements y8h {
    @sea
    public final AppCompatTextView textView;

    public ItemPaDetailEmptyBinding(@sea AppCompatTextView textView) {
        this.textView = textView;
    }

    @sea
    public static ItemPaDetailEmptyBinding bind(@sea View rootView) {
        if (rootView != null) {
            return new ItemPaDetailEmptyBinding((AppCompatTextView) rootView);
        }
        NullPointerHelper.throwNullPointer("rootView");
        return null;
    }

    @sea
    public static ItemPaDetailEmptyBinding inflate(@sea LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @sea
    public static ItemPaDetailEmptyBinding inflate(@sea LayoutInflater inflater, @sha ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.item_pa_detail_empty, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @sea
    public AppCompatTextView getTextView() {
        return this.textView;
    }

    @Override
    @sea
    public View getRoot() {
        return this.textView;
    }
}
