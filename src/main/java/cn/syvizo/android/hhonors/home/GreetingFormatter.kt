package cn.syvizo.android.hhonors.home

import android.content.Context
import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.R

/** The home screen's greeting of the signed-in guest, by first name; empty while signed out. */
object GreetingFormatter {
    fun format(context: Context, profile: ProfileResult?): String {
        if (profile == null) return ""
        val firstName = profile.profile.personalinfo?.name?.firstName
        return if (firstName.isNullOrBlank()) context.getString(R.string.home_greeting_member)
        else context.getString(R.string.home_greeting, firstName)
    }
}
