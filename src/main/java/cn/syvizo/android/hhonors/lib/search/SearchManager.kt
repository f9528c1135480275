package cn.syvizo.android.hhonors.lib.search

/** The search state holder, under the name some callers use. */
typealias SearchManager = SearchHelper
