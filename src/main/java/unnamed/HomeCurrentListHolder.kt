/*
 * Shows a RecyclerView row whose content is the Compose HomeListCurView. bind sets that content at
 * once if the row's ComposeView is attached to a window. Otherwise it defers the content to the
 * next attach through a one-shot listener. create builds the typed payload that selects this
 * holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import cn.syvizo.android.hhonors.core.R

class HomeCurrentListHolder @JvmOverloads constructor(
    parent: ViewGroup,
    layoutRes: Int = R.layout.item_home_list_cur,
) : ItemViewHolder<HomeListAdapter, HomeCurrentListBinding, HomeCurrentListHolder.Payload>(
    parent, layoutRes
) {

    companion object {
        fun create(): TypedPayload {
            // Payload holds no data, and bind ignores it, so every row of this type shows the same
            // content.
            return TypedPayload(7, Payload())
        }
    }

    override fun bind(
        adapter: HomeListAdapter,
        position: Int,
        data: Payload?,
    ) {


        val rowBinding = binding
        val composeView = rowBinding.composeView
        if (composeView.isAttachedToWindow) {
            composeView.setContent { HomeListCurView() }
        } else {
            // Defer setting the content until the view is attached
            composeView.addOnAttachStateChangeListener(
                ComposeAttachListener(
                    composeView,
                    composeView
                )
            )
        }
    }


    internal class ComposeAttachListener(
        private val attachedView: View,
        private val composeView: ComposeView,
    )
        : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing itself first means the content is set once per listener, not again on later
            // re-attaches.
            attachedView.removeOnAttachStateChangeListener(this)
            composeView.setContent { HomeListCurView() }
        }

        /**
         * Nothing to undo on detach, because the listener is already gone after the first attach.
         */
        override fun onViewDetachedFromWindow(v: View) = Unit
    }


    class Payload

}
