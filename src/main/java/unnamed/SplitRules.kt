/*
 * Exposes the Tag2 rules of a SplitController backend. Reads, replacements, additions and removals
 * each pass straight through to it. Instances and XML-parsed rule sets are built from the
 * application context. A null parse result comes back as an empty set.
 */
package unnamed

import android.content.Context
import androidx.annotation.XmlRes
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Adds, removes and lists the [Tag2] rules held by a [SplitController].
 */
class SplitRules internal constructor(
  private val backend: SplitController
) {
  companion object {
    @JvmStatic
    fun create(context: Context): SplitRules {
      val appContext = context.applicationContext
      return SplitRules(SplitController.createBackend(appContext))
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadRules(context: Context, @XmlRes xmlResourceId: Int): Set<Tag2> {
      val appContext = context.applicationContext
      return StaticRuleLoader.parseRules(appContext, xmlResourceId) ?: emptySet()
    }
  }
  
  var rules : Set<Tag2>
    get() = backend.getRules()
    set(value) { backend.setRules(value) }
  
  fun addRule(rule: Tag2) {
    backend.addRule(rule)
  }
  
  fun removeRule(rule: Tag2) {
    backend.removeRule(rule)
  }
  
  fun clearRules() {
    // Clearing replaces the whole set with an empty one instead of removing rules one by one.
    backend.setRules(emptySet())
  }
}
