/*
 * Starts deletion of the given phone entry by its index with no label, passing handlers built on
 * this view model.
 */
package cn.syvizo.android.hhonors.core.profile

suspend fun MobileScreenViewModel.GuestPhoneUpdateLauncher(item: MobileScreenViewModel.PhoneItem) {
    deleteGuestPhone(
        item.index,
        null,
        DeleteGuestPhoneResultHandler(item),
        GraphQLErrorsHandler(),
        DeleteSuccessHandler(),
        ExceptionHandler(),
        DeleteFailureHandler()
    )
}
