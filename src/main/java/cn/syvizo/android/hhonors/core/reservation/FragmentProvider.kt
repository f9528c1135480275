/*
 * Wraps a fragment so it can be passed as a zero-argument producer.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
