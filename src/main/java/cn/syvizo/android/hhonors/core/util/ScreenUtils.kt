package cn.syvizo.android.hhonors.core.util

import unnamed.ContextUtils

typealias ScreenUtils = ContextUtils
