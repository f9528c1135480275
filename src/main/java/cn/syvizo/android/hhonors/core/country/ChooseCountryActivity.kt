/*
 * Shows a searchable, sectioned country list and returns the chosen Country to the caller. The
 * adapter filters by the search text, and after each change the sidebar sections are rebuilt from
 * the adapter. Tapping a sidebar section jumps the list to that section. Picking a country sets
 * RESULT_OK with the country under EXTRA_COUNTRY and closes the screen. Leaving through the back
 * button closes without setting a result.
 */
package cn.syvizo.android.hhonors.core.country

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.IndexableSidebar
import cn.syvizo.android.hhonors.core.model.Country

import unnamed.ChooseCountryBinding
import unnamed.CountryAdapter
import unnamed.CountryItemDecoration
import unnamed.setClickListener

class ChooseCountryActivity : CoreBaseActivity() {

    companion object {

        const val EXTRA_COUNTRY = "country"

        /**
         * Launches with a plain startActivity, so no result is delivered; callers that need the
         * country should start createIntent for a result.
         */
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, ChooseCountryActivity::class.java)
        }
    }

    private lateinit var mBinding: ChooseCountryBinding

    private lateinit var mCountryAdapter: CountryAdapter

    private lateinit var mDeco: CountryItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ChooseCountryBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        mBinding.backButton.setClickListener(this@ChooseCountryActivity::onBackClicked)

        mCountryAdapter = CountryAdapter(::onSelected)
        // The decoration reads from the same adapter, so both must be built before the list is set
        // up.
        mDeco = CountryItemDecoration(mCountryAdapter, false)
        mBinding.countryList.also {
            it.adapter = mCountryAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(mDeco)
        }
        mBinding.sideBar.setSections(mCountryAdapter.sections.toList())
        mBinding.sideBar.setListener(object : IndexableSidebar.OnSectionSelectedListener {
            override fun onSectionSelected(index: Int, item: String) {
                // The sidebar index is mapped to a list position, and that position is scrolled
                // flush to the top.
                val sectionIndex = mCountryAdapter.sectionIndexRecord[index]
                (mBinding.countryList.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(sectionIndex, 0)
            }
        })
        /**
         * Search Function
         */
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The decoration is refreshed before the adapter filters. The sections are read
                // again after setQuery so the sidebar matches the filtered list.
                mDeco.refresh()
                mCountryAdapter.setQuery(s?.toString() ?: "")
                mBinding.sideBar.setSections(mCountryAdapter.sections.toList())
                when {
                    // A null or empty query hides the clear button with INVISIBLE, so its layout
                    // space stays reserved.
                    s?.toString().isNullOrEmpty() ->
                        mBinding.clearImage.visibility = View.INVISIBLE
                    else ->
                        mBinding.clearImage.visibility = View.VISIBLE
                }
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        mBinding.clearImage.setOnClickListener(this::onClearClicked)
    }

    private fun onClearClicked(view: View) {
        // Setting empty text fires afterTextChanged, which resets the filter, rebuilds the sidebar
        // and hides the clear button.
        mBinding.searchEdit.setText("")
    }

    private fun onBackClicked(view: View) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        finish()
    }

    private fun onSelected(country: Country) {
        // putExtra needs Country to be Parcelable or Serializable for the result intent to carry
        // it.
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra(EXTRA_COUNTRY, country)
        })
        finish()
    }
}
