/*
 * Hosts the search form as a full-screen activity that renders SearchComposeHelper content
 * directly. The helper gets no dismiss callback and has the bottom-sheet flag off.
 */
package cn.syvizo.android.hhonors.core.search.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.SearchComposeHelper

class SearchFormActivity : CoreBaseActivity() {

  private var composeHelper: SearchComposeHelper? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    composeHelper = SearchComposeHelper(this, null, isBottomSheet = false)
    setContent {
      composeHelper?.Content()
    }
    // Here attach runs after setContent, which is the reverse of the bottom-sheet host's order.
    composeHelper?.attach()
  }

  companion object FACTORY {
    fun start(context: Context) {
      val intent = Intent(context, SearchFormActivity::class.java)
      context.startActivity(intent)
    }
  }
}
