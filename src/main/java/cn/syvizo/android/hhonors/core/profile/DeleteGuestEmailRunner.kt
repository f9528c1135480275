/*
 * Deletes one guest email and routes the outcome to injected suspend callbacks. run awaits
 * precondition before the request, sends GraphQL errors to onErrors and body data to onData, and
 * on a deletion carrying no error updates selection state on the main dispatcher.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.AppDispatchers
import unnamed.RequestHelper
import unnamed.getGuestId
import unnamed.switchContext

class DeleteGuestEmailRunner(
  private val precondition: suspend () -> Unit,
  private val model: EmailScreenViewModel,
  private val position: Int,
  private val emailAddress: String,
  private val onException: suspend (Exception) -> Unit,
  private val onComplete: suspend () -> Unit,
  private val onErrors: suspend (List<GraphQLErrors>?) -> Unit,
  private val onData: suspend (DeleteGuestEmailData?) -> Unit
) {

  suspend fun run() {
    // Runs outside the try, so an exception thrown here skips both onException and onComplete.
    precondition()
    try {
      val resp = model.scope.deleteGuestEmail2(getGuestId(model.ioDispatcher), position, emailAddress)
      if (RequestHelper.hasGraphQLErrors(resp)) {
        val graphQLResponse = resp.body()
        onErrors(graphQLResponse?.errors)
      } else {
        val body = resp.body()
        onData(body?.data)
        val deleteGuestEmail = body?.data?.deleteGuestEmail
        // onData has already run by this point; this step needs a non-null result whose error
        // field is null.
        if (deleteGuestEmail != null && deleteGuestEmail.error == null) {
          // follow-up of a successful deletion runs on the main dispatcher
          switchContext(AppDispatchers.main) {
            SelectedEmailIndexesHandler(model, deleteGuestEmail, position)()
          }
        }
      }
    } catch (e: Exception) {
      onException(e)
    } finally {
      onComplete()
    }
  }

}
