/*
 * Runs one create-email request: the start callback first, then the call, then hands the outcome
 * to the error-list, data or exception callback, with the final callback running in every case.
 * Created data is saved to the repository only when the response's result carries no error.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.LaunchScope
import unnamed.RequestHelper
import unnamed.getGuestId

internal class CreateEmailRequestRunner(
  private val block: suspend () -> Unit,
  private val model: EmailScreenViewModel,
  private val item: EmailScreenViewModel.EmailItem,
  private val totp: String,
  private val errorHandler: suspend (error: Exception) -> Unit,
  private val finallyBlock: suspend () -> Unit,
  private val listHandler: suspend (List<GraphQLErrors>?) -> Unit,
  private val dataHandler: suspend (CreateGuestEmailData?) -> Unit
) {

  suspend operator fun invoke(scope: LaunchScope) {
    block()
    try {
      val response = model.scope.createGuestEmail2(guestId = getGuestId(model.ioDispatcher), guestEmail = item.toGuestEmail(), totp = totp)
      // A GraphQL error skips dataHandler and saving, and the early return still runs
      // finallyBlock.
      if (RequestHelper.hasGraphQLErrors(response)) {
        listHandler(response.body()?.errors)
        return
      }
      val data = response.body()?.data
      dataHandler(data)
      with(data?.createGuestEmail) {
        if (this != null && error == null) {
          model.repository.saveCreatedEmail(this.data)
        }
      }
    } catch (error: Exception) {
      // Catches failures from the request, the handlers or the save alike.
      errorHandler(error)
    } finally {
      finallyBlock()
    }
  }
}
