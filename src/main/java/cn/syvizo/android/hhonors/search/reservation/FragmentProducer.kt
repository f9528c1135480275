/*
 * Wraps one fragment as a function that returns the same instance on every call.
 */
package cn.syvizo.android.hhonors.search.reservation

import androidx.fragment.app.Fragment

class FragmentProducer(val f: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return f
    }
}
