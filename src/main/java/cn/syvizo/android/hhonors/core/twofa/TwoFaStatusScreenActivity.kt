/*
 * Shows whether the guest has a validated email or phone for two-factor verification, and lets
 * them enable or update it on a web page. onCreate sets mBinding and then observes the shared
 * guest LiveData, so each guest emission rebuilds the status view through bindVerificationStatus.
 * Both returning to the screen and a delayed call after opening the web page ask AccountHelper to
 * refresh the guest. The observer is what redraws the screen after such a refresh.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import unnamed.AccountHelper
import unnamed.ActivityTwoFaStatusBinding
import unnamed.PhoneFormatter
import unnamed.asBoolean
import unnamed.maskAccountNumber
import unnamed.setClickListener

/**
 * Acts as its own click listener, which bindVerificationStatus attaches to the enable2fa and
 * update2fa buttons it inflates.
 */
class TwoFaStatusScreenActivity : CoreBaseActivity(), View.OnClickListener {
    companion object {
        /**
         * The intent carries no extras, and onCreate reads nothing from it.
         */
        fun start(context: Context) {
            val intent = Intent(context, TwoFaStatusScreenActivity::class.java)
            context.startActivity(intent)
        }
    }

    val viewModel by viewModels<BaseScreenViewModel>()
    lateinit var mBinding: ActivityTwoFaStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityTwoFaStatusBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        mBinding.backButton.setClickListener(::closeFromBackButton)

        // Bound again with each guest load, so a status set up on the web page shows on return.
        AccountHelper.instance.guestLiveData.observe(this) { bindVerificationStatus(it) }
    }

    /** Coming back, e.g. from the two-factor web page, loads the guest again. */
    override fun onRestart() {
        super.onRestart()
        refreshGuestStatus()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.enable2fa, R.id.update2fa -> {
                val endpoint = getString(R.string.arguments_url_ohw)
                WebViewScreenActivity.start(this, "", endpoint)
                // One second after the web page is launched, a guest refresh is requested, so a
                // status set there can still show up even if onRestart never runs.
                mBinding.root.postDelayed({ refreshGuestStatus() }, 1000)
            }
        }
    }

    /**
     * Binds nothing itself; the screen changes only when guestLiveData emits a guest to the
     * observer.
     */
    private fun refreshGuestStatus() {
        AccountHelper.instance.refreshGuestInfo(false)
    }

    fun bindVerificationStatus(model: Guest?) {
        // Clearing first keeps repeated emissions from stacking status views in the container.
        mBinding.container.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)

        // A null guest leaves updated null, while a guest with no validated email but one
        // validated phone gives true and takes the phone branch below.
        val updated = model?.let { guest ->
            guest.personalinfo?.emails?.firstOrNull { it.validated == true } != null
            || guest.personalinfo?.phones?.firstOrNull { it.validated.asBoolean } != null
        }
        if (updated.asBoolean) {
            // 显示验证信息
            val view = layoutInflater.inflate(R.layout.view_twofa_status_in, mBinding.container, true)
            // A validated email takes precedence, so when both exist only the email is shown.
            if (model?.personalinfo?.emails?.firstOrNull { it.validated == true } != null) {
                val tvItem: AppCompatTextView = view.findViewById(R.id.item)
                tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vec_at_grey, 0, 0, 0)
                tvItem.text = model?.personalinfo?.emails?.firstOrNull { it.validated == true }?.emailDisplay()
            } else {
                val tvItem: AppCompatTextView = view.findViewById(R.id.item)
                tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vec_mobile, 0, 0, 0)
                // Uses the first validated phone's number, country and masked number, then masks
                // the formatted result again.
                tvItem.text = PhoneFormatter.formatPhone(
                    model?.personalinfo?.phones?.firstOrNull { it.validated.asBoolean }?.phoneNumber,
                    model?.personalinfo?.phones?.firstOrNull { it.validated.asBoolean }?.phoneCountry
                    , model?.personalinfo?.phones?.firstOrNull { it.validated.asBoolean }?.phoneNumberMasked, true, true, false).maskAccountNumber()
            }
            // The update button goes to the same web page as enable, through onClick.
            view.findViewById<View>(R.id.update2fa).setClickListener(this)
        } else {
            // 没有验证信息
            layoutInflater.inflate(R.layout.view_twofa_status_out, mBinding.container, true).findViewById<View>(R.id.enable2fa).setClickListener(this)
        }
    }

    private fun closeFromBackButton(view: View) {
        finish()
    }

    fun closeScreen() {
        finish()
    }
}
