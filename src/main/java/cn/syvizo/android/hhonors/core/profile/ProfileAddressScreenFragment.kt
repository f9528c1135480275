/*
 * Shows the member's addresses as cards built one per item, and lets the user edit them or, in
 * choose mode, pick one and send it back as JSON to the target fragment. The fragment is the view
 * model's Navigation: onViewCreated attaches it, and the view model then calls back here for
 * confirm dialogs, the country, region and city pickers, scrolling and leaving. The cards are
 * rebuilt each time the addressItems LiveData changes. Focus listeners record the last focused
 * field so scrollToFocusedField can bring it into view. Popup menus close with the view, and pick
 * dialogs close when the host activity is destroyed.
 */
package cn.syvizo.android.hhonors.core.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.R
import unnamed.Tracker
import cn.syvizo.android.hhonors.core.profile.AddressItemViewModel
import unnamed.PhoneErrorType
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.model.Country
import unnamed.FragmentProfileAddressBinding
import unnamed.ItemProfileAddressBinding
import cn.syvizo.android.hhonors.core.dialog.SingleChoiceDialog
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import org.json.JSONArray

class ProfileAddressScreenFragment : BaseFragment2(), ProfileAddressScreenViewModel.Navigation, View.OnFocusChangeListener {

    companion object {

        const val REQUEST_CODE_PICKER = 6666

        /**
         * Passed to startActivityForResult in pickCountry and matched in onActivityResult to apply
         * the chosen country.
         */
        const val REQUEST_CODE_COUNTRY = 7523

        /**
         * Extra key under which onAddressChosen puts the chosen item's JSON in the result Intent.
         */
        const val CHOSEN_ADDRESS_KEY = "chosen_address"

        // Use chooseMode to indicate the situation of choosing address.
        fun create(toggle: Boolean = false): ProfileAddressScreenFragment {
            // The fragment built here always has chooseMode set to true. toggle decides whether
            // the host's bottom navigation is hidden while the view exists and shown again in
            // onDestroyView.
            return ProfileAddressScreenFragment().apply {
                arguments = bundleOf("chooseMode" to true, "toggle_bottom_navigation" to toggle)
            }
        }
    }

    /**
     * Scoped to this fragment's own viewModelStore, so the view model lasts as long as the
     * fragment, not its view, and is built through the factory from BaseFragment2.
     */
    private val viewModelLazy = createViewModelLazy(ProfileAddressScreenViewModel::class,
        { viewModelStore }, factoryProducer = { viewModelFactory })
    /**
     * Looks for the first item in edit state (saveEnabled true) and asks before leaving only when
     * that item reports changes. Example: the second item is being edited with a changed city, so
     * the exit confirm shows. With no item being edited, it goes back at once.
     */
    private val backCallbackLazy = lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val dirtyItem = viewModel.addressItems.value?.find { it.saveEnabled.value == true }
                if (dirtyItem != null && dirtyItem.isChanged()) {
                    showExitConfirm()
                } else {
                    goBack()
                }
            }
        }
    }
    /**
     * Read only on first use of tracker, so the host activity must be available by then.
     */
    private val accountLazy = lazy {
        hostActivity().appComponent().getAccount()
    }

    private lateinit var mBinding: FragmentProfileAddressBinding

    /**
     * The last EditText that gained focus. Losing focus does not clear it, so scrollToFocusedField
     * scrolls to the field touched most recently.
     */
    private var mFocused: EditText? = null

    /**
     * The item waiting for the country picker's result. pickCountry sets it, and a returned
     * country clears it. A cancelled pick leaves it set until the next pickCountry replaces it.
     */
    private var pendingItem: AddressItemViewModel? = null

    // The card menus shown over this view; they close with it
    private val popups = mutableListOf<PopupWindow>()

    /**
     * PopupClickListener calls this for each popup it shows. onDestroyView dismisses every popup
     * in the list and empties it.
     */
    fun addPopupWindow(popup: PopupWindow) {
        popups.add(popup)
    }

    /**
     * getBoolean reads a missing key as false, and missing arguments also give false. So a
     * fragment not built through create() works in edit mode.
     */
    private val isChooseMode: Boolean
        get() = arguments?.getBoolean("chooseMode") ?: false

    private val isToggleBottomNavigation: Boolean
        get() = arguments?.getBoolean("toggle_bottom_navigation") ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by the fragment, so this callback stays registered until the fragment is
        // destroyed, across view re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentProfileAddressBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands this fragment to the view model as its Navigation. Every callback below relies on
        // it.
        viewModel.attach(this)

        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        observeViewModel()

        // The dispatcher runs the most recently added enabled callback first. While the view
        // exists, back presses therefore go to the view model instead of backCallback. This one is
        // removed with the view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })

        // onDestroyView shows the bar again under the same flag.
        if (isToggleBottomNavigation) {
            hostActivity().hideNavigation()
        }

        tracker.startTracking()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                hostActivity().showLoading()
            } else {
                hostActivity().hideLoading()
            }
        }
        // Only PhoneErrorType.UNKNOWN leads to a dialog here; other event values are ignored.
        viewModel.events.observe(viewLifecycleOwner) {
            if (it == PhoneErrorType.UNKNOWN) {
                hostActivity().showMaterialDialog {
                    title(getString(R.string.personal_information_add_address_photo_lookup_failure_title))
                    titleColorRes(R.color.dialog_text)
                    content(getString(R.string.personal_information_add_address_photo_lookup_failure_msg))
                    contentColorRes(R.color.dialog_text)
                    positiveText(getString(R.string.app_dialog_ok))
                }
            }
        }
        // Each change rebuilds the whole list. Old item bindings are unbound first so they stop
        // observing their items, then one view is inflated per item, in list order. An empty list
        // leaves the container empty.
        viewModel.addressItems.observe(viewLifecycleOwner) {
            for (index in 0 until mBinding.containerLayout.childCount) {
                DataBindingUtil.getBinding<ItemProfileAddressBinding>(mBinding.containerLayout.getChildAt(index))?.unbind()
            }
            mBinding.containerLayout.removeAllViews()
            it.forEach { item ->
                mBinding.containerLayout.addView(inflateItemView(item))
            }
        }
        // Only in choose mode are the cards disabled while progressVisible is true, and enabled
        // again when it turns false.
        if (isChooseMode) {
            viewModel.progressVisible.observe(viewLifecycleOwner) {
                if (it) {
                    for (index in 0 until mBinding.containerLayout.childCount) {
                        mBinding.containerLayout.getChildAt(index).isEnabled = false
                    }
                } else {
                    for (index in 0 until mBinding.containerLayout.childCount) {
                        mBinding.containerLayout.getChildAt(index).isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Binds one item and the screen's view model into a fresh item view. It is not attached to the
     * container; the addressItems observer adds it.
     */
    private fun inflateItemView(item: AddressItemViewModel): View {
        val binding = ItemProfileAddressBinding.inflate(layoutInflater, mBinding.containerLayout, false)
        binding.item = item
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // In choose mode the card becomes checkable: a click checks it, and a check reports the
        // item through onAddressChosen. An item in edit state at inflation time gets a disabled
        // card, so it cannot be picked.
        if (isChooseMode) {
            binding.card.visibility = View.VISIBLE
            binding.card.isCheckable = true
            binding.card.isClickable = true
            binding.card.isFocusable = true
            binding.card.setOnClickListener(CardClickListener(binding))
            binding.card.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    onAddressChosen(item)
                }
            }
            if (item.saveEnabled.value == true) {
                binding.card.isEnabled = false
            }
        }
        // PreferredCheckListener flips the box back whenever it disagrees with item.preferred, so
        // a tap alone cannot change it.
        binding.preferredCheckBox.setOnCheckedChangeListener(PreferredCheckListener(item, binding))
        binding.moreButton.setOnClickListener(PopupClickListener(this, item))
        // All five text fields report focus here, so mFocused follows whichever one the user
        // touched last.
        binding.cityEditText.onFocusChangeListener = this
        binding.postalCodeText.onFocusChangeListener = this
        binding.stateEditText.onFocusChangeListener = this
        binding.address1Text.onFocusChangeListener = this
        binding.address2Text.onFocusChangeListener = this
        return binding.root
    }

    override fun hideKeyboard() {
        view?.let {
            it.clearFocus()
            ScreenUtils.hideKeyboard(it.context, it)
        }
    }

    /**
     * The positive "no" button does nothing. Only the negative "exit" button deletes the item.
     */
    override fun confirmRemove(item: AddressItemViewModel) {
        hostActivity().showMaterialDialog {
            title(getString(R.string.personal_information_add_address_select_delete))
            titleColorRes(R.color.dialog_text)
            content(getString(R.string.personal_information_exit_modal_message))
            contentColorRes(R.color.dialog_text)
            positiveText(getString(R.string.app_dialog_no))
            negativeText(getString(R.string.app_dialog_exit))
            onNegative { _, _ ->
                viewModel.deleteAddress(item)
            }
        }
    }

    /**
     * Only the positive button makes the item primary; dismissing or "no" leaves it unchanged.
     */
    override fun confirmPrimary(item: AddressItemViewModel) {
        hostActivity().showMaterialDialog {
            title(R.string.dialog_select_primary_confirm)
            positiveText(getString(R.string.app_dialog_ok))
            negativeText(getString(R.string.app_dialog_no))
            onPositive { _, _ ->
                viewModel.setPrimaryAddress(item)
            }
        }
    }

    /**
     * Puts the item's JSON under CHOSEN_ADDRESS_KEY with RESULT_OK, then pops from the parent
     * manager. With no target fragment, the result is dropped but the pop still happens.
     */
    override fun onAddressChosen(item: AddressItemViewModel) {
        val intent = Intent()
        intent.putExtra(CHOSEN_ADDRESS_KEY, item.toJson())
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        parentFragmentManager.popBackStack()
    }

    /**
     * In choose mode the target gets RESULT_CANCELED with no data and the parent manager pops.
     * Otherwise the NavController pops.
     */
    override fun goBack() {
        if (isChooseMode) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * As in confirmRemove, the leaving action sits on the negative button, and only that button
     * calls goBack.
     */
    override fun showExitConfirm() {
        showDialog {
            title(getString(R.string.personal_information_exit_modal_title))
            titleColorRes(R.color.dialog_text)
            content(getString(R.string.personal_information_exit_modal_message))
            contentColorRes(R.color.dialog_text)
            positiveText(getString(R.string.app_dialog_no))
            negativeText(getString(R.string.app_dialog_exit))
            onNegative { _, _ ->
                goBack()
            }
        }
    }

    /**
     * The keyboard is hidden before the country screen opens. The result comes back in
     * onActivityResult and is applied to pendingItem.
     */
    override fun pickCountry(item: AddressItemViewModel) {
        pendingItem = item
        view?.let {
            it.clearFocus()
            ScreenUtils.hideKeyboard(it.context, it)
        }
        startActivityForResult(ChooseCountryActivity.createIntent(requireContext()), REQUEST_CODE_COUNTRY)
    }

    /**
     * Views that are not EditText, and focus losses, are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v is EditText && hasFocus) {
            mFocused = v
        }
    }

    /**
     * Does nothing until some field has had focus. Otherwise it scrolls so that field's top lines
     * up with the toolbar's bottom.
     */
    override suspend fun scrollToFocusedField() {
        mFocused?.scrollTo(mBinding.scroller, mBinding.toolBar.bottom)
    }

    /**
     * Builds names from the item's stateList and preselects the entry whose Chinese name or code
     * equals the current selection. With no stateList, no dialog shows. If nothing matches, index
     * 0 is preselected. If several match, the last one is. Example: selection "GD" equals the code
     * at index 3, so index 3 starts checked.
     */
    override fun showRegionDialog(item: AddressItemViewModel) {
        val regions = item.stateList.value ?: return
        val nameList = mutableListOf<String>()
        var selectedIndex = 0
        for (i in 0 until regions.length()) {
            val region = regions.getJSONObject(i)
            // Falls back to RegionOrState when region_name_chinese is absent.
            val nameChinese = region.optString("region_name_chinese",
                region.optString("RegionOrState"))
            val code = region.optString("RegionOrStateCode")
            if (nameChinese == item.stateSelection.value || code == item.stateSelection.value) {
                selectedIndex = i
            }
            nameList.add(nameChinese)
        }

        val dialog = SingleChoiceDialog(requireContext(), nameList.toTypedArray(), selectedIndex, RegionPickCallback(regions, this, item))

        hostActivity().addDialog(dialog)
        dialog.show()
    }

    /**
     * Maps the picked index back into the same JSONArray the names came from, so index and region
     * object always line up.
     */
    private class RegionPickCallback(private val regions: JSONArray, private val fragment: ProfileAddressScreenFragment, private val item: AddressItemViewModel) : (Int) -> Unit {

        override fun invoke(index: Int) {
            item.setState(regions.getJSONObject(index))
        }
    }

    /**
     * Matches on namePinyin, not the display name. Cities without namePinyin read as empty, so
     * they match an empty cityPinyin.
     */
    override fun showCityDialog(item: AddressItemViewModel) {
        val cities = item.cityList.value ?: return
        val nameList = mutableListOf<String>()
        var selectedIndex = 0
        for (i in 0 until cities.length()) {
            val city = cities.getJSONObject(i)
            val name = city.optString("name", "")
            val code = city.optString("namePinyin", "")
            if (code == item.cityPinyin.value) {
                selectedIndex = i
            }
            nameList.add(name)
        }

        val dialog = SingleChoiceDialog(requireContext(), nameList.toTypedArray(), selectedIndex, CityPickCallback(cities, this, item))

        hostActivity().addDialog(dialog)
        dialog.show()
    }

    /**
     * The picked index indexes the same array the dialog's names were built from.
     */
    private class CityPickCallback(private val cities: JSONArray, private val fragment: ProfileAddressScreenFragment, private val item: AddressItemViewModel) : (Int) -> Unit {

        override fun invoke(index: Int) {
            val city = cities.getJSONObject(index)
            item.setCity(city)
        }
    }

    /**
     * A country is applied only when the result is OK and the intent carries a "country" extra.
     * Otherwise pendingItem stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_COUNTRY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val country = data?.getParcelableExtra<Country>("country")
                    country?.let {
                        pendingItem?.setCountry(it.code)
                        pendingItem = null
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun stopTracking() {
        tracker.stopTracking()
    }

    /**
     * Undoes the hiding done in onViewCreated, and closes any menu still open so it cannot outlive
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isToggleBottomNavigation) {
            hostActivity().showNavigationBar()
        }
        popups.forEach { it.dismiss() }
        popups.clear()
    }

    private class PopupClickListener(
        private val fragment: ProfileAddressScreenFragment,
        private val item: AddressItemViewModel
    ) : View.OnClickListener {

        /**
         * Menu actions map as follows: edit calls confirmPrimary, and delete calls confirmRemove.
         */
        private class PopupCallback(private val listener: PopupClickListener) : PaymentOptionsPopup.ActionListener {
            override fun onEdit() {
                listener.fragment.confirmPrimary(listener.item)
            }

            override fun onDelete() {
                listener.fragment.confirmRemove(listener.item)
            }
        }

        override fun onClick(view: View) {
            showPopup(view)
        }

        private fun showPopup(view: View) {
            // The fourth argument is false while progressVisible is true. The last is true only
            // when preferred is false, not when it is null.
            val popup = PaymentOptionsPopup(
                fragment.requireContext(),
                PopupCallback(this),
                true,
                fragment.viewModel.progressVisible.value != true,
                true,
                item.preferred.value == false
            )
            fragment.addPopupWindow(popup)
            // The negative 16dp y offset lifts the popup up toward the button it drops from.
            popup.showAsDropDown(view, 0, -ScreenUtils.dpToPx(fragment.requireContext(), 16f).toInt(), Gravity.END or Gravity.BOTTOM)

        }
    }

    // Keeps the check box in line with the item's preferred state.
    private class PreferredCheckListener(
        private val item: AddressItemViewModel,
        private val binding: ItemProfileAddressBinding
    ): CompoundButton.OnCheckedChangeListener {

        /**
         * Example: preferred is true and the user unchecks. false differs, so the box is set back
         * to checked. That re-enters with true, which matches, and stops.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked != item.preferred.value) {
                binding.preferredCheckBox.isChecked = !isChecked
            }
        }
    }

    /**
     * A click only ever checks the card; nothing here unchecks it.
     */
    private class CardClickListener(private val binding: ItemProfileAddressBinding): View.OnClickListener {

        override fun onClick(v: View) {
            checkCard(v)
        }

        private fun checkCard(v: View) {
            binding.card.isChecked = true
        }
    }

    /**
     * These delegates resolve through the lazies above on first access. The tracker is first read
     * in onViewCreated.
     */
    private val tracker: Tracker.AccountTracker by accountLazy

    private val backCallback: OnBackPressedCallback by backCallbackLazy

    private val viewModel: ProfileAddressScreenViewModel by viewModelLazy

}

/** Keeps [dialog] with this host: it is closed when the host goes. */
private fun AccountActivity.addDialog(dialog: SingleChoiceDialog) {
    // The dialog is dismissed only if it is still showing when the activity reaches ON_DESTROY.
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing) dialog.dismiss()
    })
}

/** Scrolls [scroller] so that this view sits just below [top], the bottom edge of the bar over it. */
private fun View.scrollTo(scroller: ScrollView, top: Int) {
    // Example: the field is at window y 900 and the toolbar bottom is 200, so the scroller moves
    // down 700 pixels and the field lands at 200.
    val location = IntArray(2)
    getLocationInWindow(location)
    scroller.smoothScrollBy(0, location[1] - top)
}
