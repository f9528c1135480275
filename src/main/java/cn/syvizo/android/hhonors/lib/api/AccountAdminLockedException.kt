/*
 * An IOException with no fields, so callers can tell this case apart only by its type.
 */
package cn.syvizo.android.hhonors.lib.api

import java.io.IOException

class AccountAdminLockedException : IOException()
