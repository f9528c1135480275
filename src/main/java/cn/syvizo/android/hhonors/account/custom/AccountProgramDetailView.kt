/*
 * Inflates the program-detail layout into this ConstraintLayout and hands the account screen and
 * status view models to the generated binding. Callers bind with a lifecycle owner so bound
 * LiveData can update the views, then show or hide the view with a 500 ms fade. setTitleTopMargin
 * pushes the title below a display cutout.
 */
package cn.syvizo.android.hhonors.account.custom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import lib.app.android.shared.account.ui.status.MyStatusViewModel
import unnamed.ViewAccountProgramDetailBinding
import lib.app.android.shared.core.background.BackgroundImageHelper
import cn.syvizo.android.hhonors.account.AccountScreenViewModel

class AccountProgramDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mBinding: ViewAccountProgramDetailBinding

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        // attachToParent is true, so the inflated views become children of this layout.
        mBinding = ViewAccountProgramDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(owner: LifecycleOwner, screenViewModel: AccountScreenViewModel, statusViewModel: MyStatusViewModel) {
        mBinding.also {
            it.screenViewModel = screenViewModel
            it.statusViewModel = statusViewModel
            it.lifecycleOwner = owner
        }
    }

    fun showAnimated() {
        // Visibility is set when the fade starts so the rise in alpha can be seen; the background
        // bitmap is applied only when the helper returns one, and otherwise the previous
        // background stays.
        animate().alpha(1f).setDuration(500L).withStartAction {
            visibility = View.VISIBLE
            BackgroundImageHelper.getBackgroundBitmap(context)?.also {
                mBinding.bg.background = BitmapDrawable(resources, it)
            }
        }
    }

    fun hideAnimated() {
        // GONE is set only after the fade ends, so the view stays laid out while it fades.
        animate().alpha(0f).setDuration(500L).withEndAction {
            visibility = View.GONE
        }
    }

    fun setTitleTopMargin(displayCutoutHeight: Int) {
        // Zero or negative heights leave the layout's margin as it is; for a height of 80, the
        // clone copies the current constraints, only the title's top margin becomes 80 px, and
        // applyTo writes them back.
        if (displayCutoutHeight > 0) {
            ConstraintSet().apply {
                clone(mBinding.rootLayout)
                setMargin(mBinding.title.id, ConstraintSet.TOP, displayCutoutHeight)
                applyTo(mBinding.rootLayout)
            }
        }
    }
}
