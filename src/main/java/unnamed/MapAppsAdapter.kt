/*
 * Lists map apps in a RecyclerView, one row per title and subtitle pair, from a list fixed at
 * construction. Every row binds the same view model and uses the dialog fragment as its lifecycle
 * owner.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.common.MapAppsDialogFragment
import cn.syvizo.android.hhonors.core.common.MapAppsViewModel

internal class MapAppsAdapter(
    private val dialogFragment: MapAppsDialogFragment,
    private val viewModel: MapAppsViewModel,
    private val items: List<Pair<String, String>>
) : RecyclerView.Adapter<MapAppsAdapter.MapAppViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
        MapAppViewHolder(
            MapAppItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: MapAppViewHolder, position: Int) =
        viewHolder.bind(items[position], dialogFragment, viewModel)

    internal class MapAppViewHolder(
        private val binding: MapAppItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Pair<String, String>,
            dialogFragment: MapAppsDialogFragment,
            viewModel: MapAppsViewModel
        ) {
            binding.apply {
                title = item.first
                subtitle = item.second
                vm = viewModel
                // A lifecycle owner lets LiveData expressions in the layout update while the
                // dialog is active.
                lifecycleOwner = dialogFragment
                // Applies the bindings now instead of on the next frame, so a recycled row never
                // shows the previous item's text.
                executePendingBindings()
            }
        }
    }
}
