/*
 * Posts an UNKNOWN event for a GraphQL error response, whatever the list holds, even when it is
 * null or empty.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

internal class GraphQLErrorsHandler(
  private val model: EmailScreenViewModel
) {

  suspend operator fun invoke(errors: MutableList<GraphQLErrors>?) {
    model.events.postValue(PhoneErrorType.UNKNOWN)
  }
}
