/*
 * Screen view model that adds nothing to what BaseScreenViewModel provides.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel

class SearchRateViewModel : BaseScreenViewModel()
