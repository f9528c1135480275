/*
 * Hosts the tier meter layout through data binding. bind hands that layout the screen and status
 * view models, a JSON array of tiers and a lifecycle owner. The meterColor adapter recolors one
 * layer of a container's background.
 */
package cn.syvizo.android.hhonors.core.account.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import annotation.ColorResource;

import cn.syvizo.android.hhonors.core.R;
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel;

import org.json.JSONArray;

import unnamed.TierMeterBinding;

public class TierMeterView extends ConstraintLayout {
    private TierMeterBinding myViewModelBinding;

    public TierMeterView(Context context) {
        super(context);
        init(context);
    }

    public TierMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TierMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myViewModelBinding = TierMeterBinding.inflate(inflater, this, true);

        // The message text is fixed when the view is inflated, with characters 6 through 9 set in
        // bold, since the span end index 10 is exclusive.
        SpannableString test = new SpannableString("\u606d\u559c\u60a8\n\u83b7\u5f97\u94bb\u77f3\u4f1a\u7c4d!");
        test.setSpan(
                new StyleSpan(Typeface.BOLD), 6, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        myViewModelBinding.messageText.setText(test);
    }

    @BindingAdapter(value = "meterColor")
    public static void setMeterColor(View container, @ColorResource int resource) {
        // Zero means no color resource was given, so the background is left unchanged.
        if (resource == 0) {
            return;
        }
        // The container's background must be a LayerDrawable whose layer with this id is a
        // GradientDrawable; only that layer's fill changes, and a missing layer is skipped.
        GradientDrawable gradientDrawableCircle = (GradientDrawable) ((LayerDrawable) container.getBackground()).findDrawableByLayerId(R.id.account_meter_circle_color);
        if (gradientDrawableCircle != null) {
            gradientDrawableCircle.setColor(container.getResources().getColor(resource));
        }
    }

    public void bind(LifecycleOwner lifecycleOwner, AccountScreenViewModel screenViewModel, MyStatusViewModel viewModel, JSONArray arr) {
        myViewModelBinding.setScreenViewModel(screenViewModel);
        myViewModelBinding.setStatusViewModel(viewModel);
        myViewModelBinding.setTierArray(arr);
        // The lifecycle owner lets the bound layout observe live values from the view models.
        myViewModelBinding.setLifecycleOwner(lifecycleOwner);
    }
}
