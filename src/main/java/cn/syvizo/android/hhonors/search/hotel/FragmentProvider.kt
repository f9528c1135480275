/*
 * Returns the same fragment it was built with every time it is invoked.
 */
package cn.syvizo.android.hhonors.search.hotel

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment

}
