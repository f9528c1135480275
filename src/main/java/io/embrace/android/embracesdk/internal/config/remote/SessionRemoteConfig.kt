/*
 * Holds an optional remote "enable" flag for sessions; Moshi generates its adapter, and a missing
 * flag stays null.
 */
package io.embrace.android.embracesdk.internal.config.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SessionRemoteConfig(
    @Json(name = "enable")
    val isEnabled: Boolean? = null
)
