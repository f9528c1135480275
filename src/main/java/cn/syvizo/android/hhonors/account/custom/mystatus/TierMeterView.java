/*
 * Inflates the tier meter layout through its data binding and passes it the view models, color
 * references and lifecycle owner. A static meterColor adapter recolors one layer of a bound view's
 * background.
 */
package cn.syvizo.android.hhonors.account.custom.mystatus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.syvizo.android.hhonors.R;
import c.a.a.a.e.k.f.MyStatusViewModel;
import unnamed.TierMeterBinding;

import cn.syvizo.android.hhonors.account.AccountScreenViewModel;

import org.json.JSONArray;

public class TierMeterView extends ConstraintLayout {

    private TierMeterBinding binding;

    public TierMeterView(Context context) {
        super(context);
        initView(context);
    }

    public TierMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TierMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @BindingAdapter(value = { "meterColor" })
    public static void bindMeterColor(View view, @ColorRes int colorRef) {
        // A color resource id of 0 is treated as no color, and the background is left untouched.
        if (colorRef == 0)
            return;

        // The view's background must be a LayerDrawable; any other type makes this cast throw, and
        // a null background fails on the lookup below. When no layer has the meter_layer id,
        // nothing changes.
        LayerDrawable layer = (LayerDrawable) view.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) layer.findDrawableByLayerId(R.id.meter_layer);
        if (gradientDrawable!=null)
            gradientDrawable.setColor(view.getResources().getColor(colorRef));
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TierMeterBinding.inflate(inflater, this, true);
    }

    /**
     * Sets every binding variable, including the JSON color references, along with the lifecycle
     * owner. bindViewModels swaps only the two view models and keeps the color references and
     * owner set here.
     */
    public void bind(LifecycleOwner lifecycleOwner, AccountScreenViewModel viewModel, MyStatusViewModel myStatusViewModel, JSONArray colorReferences) {
        binding.setScreenViewModel(viewModel);
        binding.setMyStatusViewModel(myStatusViewModel);
        binding.setColorReferences(colorReferences);
        binding.setLifecycleOwner(lifecycleOwner);
    }

    public void bindViewModels(AccountScreenViewModel viewModel, MyStatusViewModel myStatusViewModel) {
        binding.setScreenViewModel(viewModel);
        binding.setMyStatusViewModel(myStatusViewModel);
    }

}
