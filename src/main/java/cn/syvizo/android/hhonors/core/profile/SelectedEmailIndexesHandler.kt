/*
 * Hands the repository a list holding selectedIndex once for each entry of data.data.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmail

fun selectedEmailIndexes(model: EmailScreenViewModel, data: DeleteGuestEmail, selectedIndex: Int) {
    model.apply {
        // When data.data is null, an empty list is passed on.
        val selectedIndexes = data.data?.map { selectedIndex } ?: emptyList()
        repository.removeEmails(selectedIndexes)
    }
}
