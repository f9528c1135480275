/*
 * Posts an UNKNOWN error event for any error list, null or empty included, without reading its
 * contents.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

class GraphQLErrorsHandler(private val model: EmailScreenViewModel) {

  suspend operator fun invoke(dat: List<GraphQLErrors>?) {
    model.events.postValue(PhoneErrorType.UNKNOWN)
  }
}
