/*
 * A RecyclerView view holder that sets its binding's text view to one fixed string resource, read
 * through the root view's context.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R

@StabilityInferred(parameters = 0)
class BindingViewHolder2(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        val text = binding.root.context.getString(R.string.pa_s1_0)
        binding.text.text = text
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
