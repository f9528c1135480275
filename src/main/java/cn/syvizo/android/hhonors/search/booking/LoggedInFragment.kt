package cn.syvizo.android.hhonors.search.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.search.reservation.SearchReservationScreenFragment

/**
 * The booking form's member tab while a member is signed in: the member's name, and the e-mail, mobile, address and
 * additional guests that the form's pickers change.
 */
class LoggedInFragment : BaseFragment2() {

    private val form: SearchReservationScreenFragment
        get() = requireParentFragment() as SearchReservationScreenFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                id = R.id.guestName
                text = accountActivity.accountManager.guestProfile?.displayGuestName
                setOnClickListener { form.onGuestNameClick() }
            })
            addView(row(R.string.hh_email_box) { form.onEmailClick() })
            addView(row(R.string.hh_mobile_number) { form.onMobileClick() })
            addView(row(R.string.e_fapiao_form_company_address) { form.onAddressClick() })
            addView(row(R.string.ag_s1) { form.onAdditionalNameClick() })
        }

    private fun row(label: Int, onClick: () -> Unit): View = TextView(requireContext()).apply {
        setText(label)
        setPadding(0, 24, 0, 24)
        setOnClickListener { onClick() }
    }

    companion object {
        fun newInstance(): LoggedInFragment = LoggedInFragment()
    }
}
