/*
 * Shows a business licence image loaded with Glide from a fixed remote address, with the load tied
 * to this activity's lifecycle. The back button closes the screen.
 */
package cn.syvizo.android.hhonors.core.account.about

import android.os.Bundle
import android.view.View
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import com.bumptech.glide.Glide
import unnamed.ActivityBusinessLicenseBinding
import unnamed.setClickListener

class BusinessLicenseActivity : CoreBaseActivity() {

    private lateinit var mBinding: ActivityBusinessLicenseBinding

    private fun closeClick(view: View) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBusinessLicenseBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        mBinding.backButton.setClickListener(this::closeClick)

        // No placeholder or error drawable is configured on the request below.
        val url = "https://www.hotel-app.example/images/business_license.jpg"

        Glide.with(this).load(url).into(mBinding.licenseImage)
    }
}
