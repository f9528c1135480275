/*
 * Shows the signed-in member's saved addresses as one inflated card per address item, and either
 * manages them or, in choose mode, lets the caller pick one. The view model drives the screen: its
 * loading, error-event and item LiveData are observed here, and it calls back through the
 * Navigator methods for dialogs, pickers and finishing. Delete, retry and the save button's reset
 * go through runAfterPolicy first, which refreshes guest info and passes the action to the policy
 * dialog flow. In choose mode, the screen finishes with RESULT_OK and the chosen item id, or with
 * RESULT_CANCELED when backing out.
 */
package cn.syvizo.android.hhonors.core.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.splash.PiplPolicyDialog
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager
import unnamed.ProfileAddressBinding
import unnamed.ProfileAddressScreenBinding
import unnamed.FragmentProfileAddressBinding
import cn.syvizo.android.hhonors.core.dialog.SingleChoiceDialog
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.setClickListener

class ProfileAddressScreenActivity : CoreBaseActivity(),
    ProfileAddressScreenViewModel.Navigator,
    View.OnFocusChangeListener {

  /**
   * Activity-scoped, so the same instance survives configuration changes and serves every card.
   */
  val viewModel: ProfileAddressScreenViewModel by viewModels()
  private lateinit var mBinding: FragmentProfileAddressBinding
  /**
   * Holds the item that opened the country picker until that picker's result arrives.
   */
  private var pendingItemViewModel: AddressItemViewModel? = null
  private var focusedEditText: EditText? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = FragmentProfileAddressBinding.inflate(layoutInflater, null, false)
    setContentView(mBinding.root)
    // Back is ignored while the loading view is showing; otherwise the screen closes through
    // showAddressList.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (!mBinding.loadingView.isLoading()) {
          showAddressList()
        }
      }
    })
    // The Navigator must be set before any view-model action that calls back into the screen.
    viewModel.mNavigator = this
    mBinding.lifecycleOwner = this
    mBinding.viewModel = viewModel
    mBinding.backButton.setClickListener { onBackPressed() }
    mBinding.retryButton.setClickListener { runAfterPolicy { viewModel.addNewAddress() } }
    observeViewModel()
    AppContainer.instance.events.onAddressScreenCreated()
  }

  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    if (v is EditText && hasFocus) {
      focusedEditText = v
    }
  }

  /**
   * Read from the launching intent each time; getBooleanExtra yields false when the extra is
   * absent.
   */
  private fun isChooseMode(): Boolean {
    return intent?.getBooleanExtra(EXTRA_CHOOSE_MODE, false).orFalse()
  }

  private fun observeViewModel() {
    viewModel.loading.observe(this) { loading ->
      if (loading) {
        mBinding.loadingView.showLoading()
      } else {
        mBinding.loadingView.hideLoading()
      }
    }
    // Only PhoneErrorType.UNKNOWN shows a dialog; any other event value is ignored.
    viewModel.events.observe(this) { event ->
      if (event == PhoneErrorType.UNKNOWN) {
        showMaterialDialog {
          title(getString(R.string.account_profile_address_error_title))
          titleColorRes(R.color.hh_black)
          content(getString(R.string.account_profile_address_error_content))
          contentColorRes(R.color.hh_black)
          positiveText(getString(R.string.hh_OK))
        }
      }
    }
    // Each emission discards every card and inflates the list anew, so view state lives in the
    // item view models.
    viewModel.addressItems.observe(this) { addressItems ->
      mBinding.addressContainer.removeAllViews()
      for (item in addressItems) {
        val view = createAddressView(item)
        mBinding.addressContainer.addView(view)
      }
    }
    if (isChooseMode()) {
      // Registered only in choose mode: while progress is visible, every card is disabled so no
      // address can be picked mid-operation.
      viewModel.progressVisible.observe(this) { visible ->
        val container = mBinding.addressContainer
        if (visible) {
          for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            child.isEnabled = false
          }
        } else {
          for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            child.isEnabled = true
          }
        }
      }
    }
  }

  /**
   * Binds one card to both its item and the screen view model, then wires its buttons and focus
   * tracking.
   */
  fun createAddressView(item: AddressItemViewModel): View {
    val itemBinding = ProfileAddressBinding.inflate(layoutInflater, mBinding.addressContainer, false)
    itemBinding.presenter = item
    itemBinding.viewModel = viewModel
    itemBinding.lifecycleOwner = this
    // An address opened by its Edit shows its fields in place of the saved address, as a new one does.
    item.saveEnabled.observe(this) { editing ->
      itemBinding.progressIndicator.isVisible = editing == true || item.editMode.value == true
      itemBinding.contentLayout.isVisible = !itemBinding.progressIndicator.isVisible
    }

    // In choose mode, a click checks the card, and checking it returns the address at once.
    if (isChooseMode()) {
      itemBinding.addressCard.isCheckable = true
      itemBinding.addressCard.isClickable = true
      itemBinding.addressCard.isFocusable = true
      itemBinding.addressCard.setClickListener { itemBinding.addressCard.isChecked = true }
      itemBinding.addressCard.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          returnAddress(item)
        }
      }

      // Read once at inflation, so a card that is already in its saveEnabled state stays
      // unpickable until the list is rebuilt.
      if (item.saveEnabled.value == true) {
        itemBinding.addressCard.isEnabled = false
      }
    }

    // Any toggle that disagrees with item.preferred is flipped back, so the box only ever mirrors
    // the stored preferred flag.
    itemBinding.defaultCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked != item.preferred.value) { // 不回传改变的状态
        itemBinding.defaultCheckBox.isChecked = !isChecked
      }
    }

    // The delete action is wired only for a non-preferred address, judged at inflation time.
    if (item.preferred.value == false) {
      itemBinding.deleteButton.setClickListener { runAfterPolicy { showDeleteConfirm(item) } }
    }
    itemBinding.saveButton.setClickListener { runAfterPolicy { item.resetFields() } }
    itemBinding.defaultCheckBox.setClickListener { item.openRegionPicker(this) }
    itemBinding.actionButton.setClickListener { item.save() }
    itemBinding.chooseButton.setClickListener { item.validateAndSave(this) }

    // These four fields report focus to onFocusChange, which remembers the last one focused.
    itemBinding.addressLine1Field.onFocusChangeListener = this
    itemBinding.postalCodeField.onFocusChangeListener = this
    itemBinding.cityField.onFocusChangeListener = this
    itemBinding.stateField.onFocusChangeListener = this

    return itemBinding.root
  }

  /**
   * The negative button closes the screen; the positive button only dismisses the dialog.
   */
  override fun showDefaultAddress() {
    showMaterialDialog {
      title(getString(R.string.pes_s4_1))
      titleColorRes(R.color.hh_black)
      content(getString(R.string.pes_s4_2))
      contentColorRes(R.color.hh_black)
      positiveText(getString(R.string.hh_Cancel))
      negativeText(getString(R.string.pes_s4_3))
      onNegative(
          MaterialDialog.SingleButtonCallback { _, _ ->
            showAddressList()
          }
      )
    }
  }

  override fun showAddressList() {
    if (isChooseMode()) {
      // In choose mode, the caller receives a cancellation with no data.
      setResult(Activity.RESULT_CANCELED, null)
      finish()
    } else {
      finish()
    }
  }

  /**
   * Confirming with the negative button drops the item's unsaved edit through discardItem.
   */
  override fun showEditCancelDialog(item: AddressItemViewModel) {
    showMaterialDialog {
      title(getString(R.string.account_profile_edit_cancel))
      titleColorRes(R.color.hh_black)
      content(getString(R.string.pes_s4_2))
      contentColorRes(R.color.hh_black)
      positiveText(getString(R.string.hh_Cancel))
      negativeText(getString(R.string.pes_s4_3))
      onNegative(
          MaterialDialog.SingleButtonCallback { _, _ ->
            viewModel.discardItem(item)
          }
      )
    }
  }

  override fun showDeleteConfirm(item: AddressItemViewModel) {
    showMaterialDialog {
      title(R.string.account_profile_delete_title)
      positiveText(getString(R.string.hh_OK))
      negativeText(getString(R.string.hh_Cancel))
      onPositive(
          MaterialDialog.SingleButtonCallback { _, _ ->
            viewModel.deleteAddress(item)
          }
      )
    }
  }

  /**
   * The caller reads the item id under EXTRA_CHOSEN_ADDRESS.
   */
  override fun returnAddress(item: AddressItemViewModel) {
    val result = Intent().apply {
      putExtra(EXTRA_CHOSEN_ADDRESS, item.itemId)
    }
    setResult(Activity.RESULT_OK, result)
    finish()
  }

  override fun dismissKeyboard() {
    ContextUtils.hideKeyboard(this, mBinding.root)
  }

  /**
   * Does nothing while cityList is null. The preselected row is the last city whose namePinyin
   * equals the item's cityPinyin, else row 0. For example, with pinyins [x, y] and cityPinyin y,
   * row 1 is checked. Names are added in array order, so the dialog's index maps straight back
   * into cityList.
   */
  override fun showNameSelector(item: AddressItemViewModel) {
    item.cityList.value?.let { cityList ->
      var selectedIndex = 0
      val items = mutableListOf<String>()
      for (index in 0 until cityList.length()) {
        val city = cityList.getJSONObject(index)
        val name = city.optString("name", "")
        val pinyin = city.optString("namePinyin", "")
        if (pinyin == item.cityPinyin.value) {
          selectedIndex = index
        }
        items.add(name)
      }
      SingleChoiceDialog(this, items.toTypedArray(), selectedIndex) { which ->
        val selectedCity = cityList.getJSONObject(which)
        item.setCity(selectedCity)
      }.show()
    }
  }

  override fun showRegionSelector(item: AddressItemViewModel) {
    item.stateList.value?.let { stateList ->
      var selectedIndex = 0
      val items = mutableListOf<String>()
      for (index in 0 until stateList.length()) {
        val state = stateList.getJSONObject(index)
        // The label prefers region_name_chinese and falls back to RegionOrState. A row is
        // preselected when either that label or RegionOrStateCode equals regionName.
        val name = state.optString("region_name_chinese", state.optString("RegionOrState"))
        val code = state.optString("RegionOrStateCode")
        if (name == item.regionName.value || code == item.regionName.value) {
          selectedIndex = index
        }
        items.add(name)
      }
      SingleChoiceDialog(this, items.toTypedArray(), selectedIndex) { which ->
        val selectedState = stateList.getJSONObject(which)
        item.setState(selectedState)
      }.show()
    }
  }

  override fun startCountryPicker(item: AddressItemViewModel) {
    // Kept in a field because the result arrives after this method returns. A cancelled pick
    // leaves the field set until the next call overwrites it.
    pendingItemViewModel = item
    ContextUtils.hideKeyboard(this, mBinding.root)
    // The callback is assigned before the launch. Only RESULT_OK with a non-null "country"
    // parcelable updates the item, passing its code.
    activityResultCallback = { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        val country: Country? = result.data?.extras?.getParcelable("country")
        if (country != null) {
          pendingItemViewModel?.setCountry(country.code)
          pendingItemViewModel = null
        }
      }
    }
    startActivityLauncher.launch(ChooseCountryActivity.createIntent(this))
  }

  override fun onAddressAdded() {
    AppContainer.instance.events.onAddressAdded()
  }

  /**
   * Holds the policy dialog shown last, so a newer one can dismiss it and only one stays open.
   */
  var piplPolicyDialog: PiplPolicyDialog? = null

  /**
   * The action is handed to PiplTermsManager as its final callback, so whether and when it runs is
   * decided there, after guest info refreshes.
   */
  fun runAfterPolicy(action: () -> Unit) {
    viewModel.refreshGuestInfo { infoList ->
      PiplTermsManager.showPiplPolicyDialog(
          this,
          viewModel.viewModelScope,
          viewModel.loading,
          infoList,
          { newDialog ->
            piplPolicyDialog?.dismissAllowingStateLoss()
            piplPolicyDialog = newDialog
          },
          { action.invoke() }
      )
    }
  }

  companion object {
    const val EXTRA_CHOOSE_MODE = "chooseMode"
    const val EXTRA_CHOSEN_ADDRESS = "chosen_address"

    /**
     * Uses startActivity, so no result comes back; a caller that needs the chosen address must
     * launch createIntent for a result.
     */
    fun start(context: Context, chooseMode: Boolean) {
      val intent = createIntent(context, chooseMode)
      context.startActivity(intent)
    }

    fun createIntent(context: Context, chooseMode: Boolean = false): Intent {
      val result = Intent(context, ProfileAddressScreenActivity::class.java)
      result.putExtra(EXTRA_CHOOSE_MODE, chooseMode)
      return result
    }
  }
}
