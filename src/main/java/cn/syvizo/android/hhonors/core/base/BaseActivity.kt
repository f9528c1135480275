package cn.syvizo.android.hhonors.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.Logger2

abstract class BaseActivity : AppCompatActivity(), Logger2 {
    override fun d(obj: Any?) {
        super.d(obj)
    }

    override fun e(obj: Any?) {
        super.e(obj)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Search state is restored after the framework restores views, so a recreated activity shows
     * the search it had before.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        SearchHelper.restoreFromBundle(savedInstanceState)
    }

    /**
     * Search state goes into the same bundle as the activity's own state and is read back in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        SearchHelper.saveToBundle(outState)
    }

    override fun v(obj: Any?) {
        super.v(obj)
    }

    /**
     * Builds and shows a material dialog. [materialDialog] fills in the builder, given both as
     * receiver and as argument. It stands beside the screen's main dialog (BaseNewActivity.showMd),
     * which neither closes it nor is closed by it; see CoreMaterialDialog.DialogBuilder.createAndShow
     * for [leastState].
     */
    fun showMaterialDialog(
        leastState: Lifecycle.State? = null,
        materialDialog: CoreMaterialDialog.DialogBuilder.(CoreMaterialDialog.DialogBuilder) -> Unit
    ): CoreMaterialDialog? {
        val func: CoreMaterialDialog.DialogBuilder.() -> Unit = { materialDialog(this, this) }
        return CoreMaterialDialog.DialogBuilder(this).createAndShow(func, this, leastState)
    }

}
