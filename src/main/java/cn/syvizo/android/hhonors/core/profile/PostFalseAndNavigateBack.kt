/*
 * Clears the screen's loading flag, then shows the email list.
 */
package cn.syvizo.android.hhonors.core.profile

internal suspend fun EmailScreenViewModel.postFalseAndNavigateBack() {
    loading.postValue(false)
    mNavigator.showEmailList()
}
