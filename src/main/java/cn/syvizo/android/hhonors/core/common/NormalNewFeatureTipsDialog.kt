/*
 * Shows a non-cancelable tip dialog with a title, content, optional sub-content and an optional
 * icon over a black backdrop of configurable opacity. Only its confirm button closes it. The
 * binding is inflated lazily from the constructor context and served as the fragment's view.
 * setupViews fills it once the view exists, and onCreateDialog picks a theme based on the host.
 */
package cn.syvizo.android.hhonors.core.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import unnamed.NormalNewFeatureTipsDialogBinding

@StabilityInferred(parameters = 0)
class NormalNewFeatureTipsDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val subContent: String? = null,
    private val iconRes: Int? = null,
    @FloatRange(
        from = 0.0, to = 1.0,
        fromInclusive = true,
        toInclusive = true
    )
    private val backAlpha: Float = 0.15f,
) : BaseDialogFragment(), View.OnClickListener {

    /**
     * Lazily inflated without a parent, so the same instance backs both onCreateView and
     * setupViews.
     */
    val binding: NormalNewFeatureTipsDialogBinding by lazy {
        NormalNewFeatureTipsDialogBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private fun setupViews() {
        binding.titleView.text = title
        binding.contentView.text = content
        binding.container.setBackgroundColor(requireContext().getColor(R.color.black))
        // backAlpha runs from 0 to 1 and is scaled to 0–255 with truncation, so the default 0.15
        // gives 38.25, stored as 38. mutate() keeps this change off shared drawable state.
        binding.container.background.mutate().alpha = (backAlpha * 255).toInt()
        // Null and empty sub-content are treated alike and both hide the row.
        if (subContent.isNullOrEmpty()) {
            binding.subContentView.visibility = View.GONE
        } else {
            binding.subContentView.visibility = View.VISIBLE
            binding.subContentView.text = subContent
        }
        if (iconRes == null) {
            binding.iconView.visibility = View.GONE
        } else {
            binding.iconView.setImageResource(iconRes)
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inside this method, context is the fragment's own property, not the constructor
        // argument, so the check tests the host the fragment is attached to. Only that host class
        // gets the TransportBar theme.
        return TipsDialog(requireActivity(),
            if (context is SearchHotelDetailScreenActivity) {
                R.style.NewFeatureDialogThemeTransportBar
            } else {
                R.style.NewFeatureDialogTheme
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        setupViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {}
        }
    }

    class TipsDialog : Dialog {
        constructor(activity: FragmentActivity, theme: Int) : super(activity, theme)

        constructor(context: Context, theme: Int) : super(context, theme)

        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // do nothing
        }
    }
}
