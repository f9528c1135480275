package cn.syvizo.android.hhonors.common

import unnamed.ContextUtils

typealias AppUtils = ContextUtils
