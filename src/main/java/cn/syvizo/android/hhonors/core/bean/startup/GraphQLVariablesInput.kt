/*
 * Carries GraphQL variables as one nullable input map of names to values.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class GraphQLVariablesInput(val input: HashMap<String, Any>? = null)
