package cn.syvizo.android.hhonors.core.error

import unnamed.ErrorState

typealias ErrorType = ErrorState
