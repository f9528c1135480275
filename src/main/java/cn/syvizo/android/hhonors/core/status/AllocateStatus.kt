package cn.syvizo.android.hhonors.core.status

import unnamed.ErrorState

/** The error a form reports back to its screen; the app's error kinds. */
typealias AllocateStatus = ErrorState
