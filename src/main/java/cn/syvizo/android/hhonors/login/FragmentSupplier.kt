/*
 * Returns the same wrapped fragment instance on every call.
 */
package cn.syvizo.android.hhonors.login

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment): () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }
