/*
 * Extension helpers for views: one sizes a view to a fraction of its ConstraintLayout parent's
 * width, and two data-binding adapters attach click handling and load images with Glide.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * 设置View百分比宽度
 * @receiver 当前需要调整的View
 * @param percent 百分比
 */
fun View.setWidthPercent(percent: Float) {
    // Throws ClassCastException if the parent is not a ConstraintLayout.
    val parent = this.parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    constraintSet.constrainPercentWidth(id, percent)
    constraintSet.applyTo(parent)
}

/**
 * 自定义View绑定属性set
 */
@BindingAdapter("onClick")
fun View.setOnClick(action: View.OnClickListener){
    // Uses the context as coroutine scope when it is one, else GlobalScope.
    val scope = context as? CoroutineScope
    throttleClicks(scope ?: GlobalScope) {  action.onClick(it)  }
}

@BindingAdapter(requireAll = false, value = ["imageUrl", "placeHolder"])
fun ImageView.setImageUrl(url: String?, placeHolder: Drawable?) {
    // A null or empty url clears Glide's request before showing placeHolder.
    if (TextUtils.isEmpty(url)) {
        Glide.with(context).clear(this)
        setImageDrawable(placeHolder)
    } else {
        Glide.with(context).load(url).into(this)
    }
}
