package cn.syvizo.android.hhonors.search.location

import com.google.android.material.tabs.TabLayout

/** Titles the tabs, in order, with the strings [titles]. */
fun TabLayout.setupTabStyle(titles: List<Int>) {
    titles.forEachIndexed { index, title -> getTabAt(index)?.setText(title) }
}
