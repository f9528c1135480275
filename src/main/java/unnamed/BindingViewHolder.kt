/*
 * A RecyclerView holder that keeps its typed view binding and uses the binding's root as item
 * view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

public class BindingViewHolder<T : ViewBinding>(public val viewBinding: T) : RecyclerView.ViewHolder(viewBinding.root)
