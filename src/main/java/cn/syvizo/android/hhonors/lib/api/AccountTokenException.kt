/*
 * A fieldless IOException, so catch blocks can match it by type alone.
 */
package cn.syvizo.android.hhonors.lib.api

import java.io.IOException

class AccountTokenException : IOException()
