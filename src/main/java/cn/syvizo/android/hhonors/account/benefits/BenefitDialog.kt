package cn.syvizo.android.hhonors.account.benefits

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.syvizo.android.hhonors.lib.tierjson.JsonTierBenefit

/** A tier benefit's description, shown below the tapped row of the benefits list. */
class BenefitDialog(context: Context, private val benefit: JsonTierBenefit) : Dialog(context) {

    init {
        setContentView(AppCompatTextView(context).apply { text = benefit.description })
    }

    fun show(list: View, row: View) {
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.TOP
            y = list.top + row.bottom
        }
        show()
    }
}
