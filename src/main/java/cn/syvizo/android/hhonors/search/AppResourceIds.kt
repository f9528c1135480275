package cn.syvizo.android.hhonors.search

import cn.syvizo.android.hhonors.R

/** The resources of the legacy points and destination pages, by the names that the pages use. */
@Suppress("ClassName")
object AppResourceIds {
    object string {
        val someone_updating_content = R.string.points_allocate_updating
        val dialog_ok = R.string.dialog_ok
        val dialog_cancel = R.string.dialog_cancel
        val points_not_enough_title = R.string.points_allocate_s2_0
        val points_not_enough_content = R.string.points_allocate_s2_5
        val allocate_success_content = R.string.points_allocate_success
        val remaining_points_title = R.string.points_allocate_remaining_title
        val remaining_points_content = R.string.points_allocate_s2_1
        val room_update_failed_title = R.string.points_allocate_update_failed_title
        val room_update_failed_content = R.string.points_allocate_s2_13
        val room_update_failed_positive = R.string.points_allocate_retry
        val discard_changes_title = R.string.points_allocate_s2_2
        val discard_changes_content = R.string.points_allocate_s2_3
        val discard_changes_confirm = R.string.points_allocate_s2_4
    }

    object TabIds {
        val searchTabFirst = R.string.hh_china
        val searchTabSecond = R.string.search_location_tab_overseas
    }

    object StringResources {
        val searchEmptyMessage = R.string.search_location_empty
        val externalLinkUrl = R.string.arguments_url_chat
    }
}
