/*
 * Backs the profile address screen by keeping one AddressItemViewModel per guest address in
 * addressItems, seeded from the guest profile store at construction and extended locally with
 * blank items. Item callbacks arrive through AddressItemHandler and are passed to mNavigator,
 * while the fragment form reports back presses through Navigation. Create, update, delete and
 * set-primary each run a mutation for the cached guest id on a coroutine. A successful mutation
 * returns the whole address list, which saveAddressList stores and rebuilds the items from; a
 * GraphQL or payload error posts PhoneErrorType.UNKNOWN to events. mNavigator must be assigned
 * before any method that uses it runs.
 */
package cn.syvizo.android.hhonors.core.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddress
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddressInput
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddressType
import kotlinx.coroutines.launch
import org.json.JSONArray
import unnamed.AppDispatchers
import unnamed.AuthTokenProvider
import unnamed.BooleanBoxer
import unnamed.CacheStore
import unnamed.CountryLookup
import unnamed.GraphQlQueries
import unnamed.RequestHelper
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager
import unnamed.TextTruncator

class ProfileAddressScreenViewModel : BaseScreenViewModel(), AddressItemViewModel.AddressItemHandler {

	/**
	 * Reassigned with a new list on every change rather than edited in place, so observers always
	 * receive a fresh list.
	 */
	val addressItems = MutableLiveData<List<AddressItemViewModel>>()
	val progressVisible = MutableLiveData<Boolean>()

	/**
	 * True while fewer than two items exist, so zero or one address both count as single.
	 */
	val singleAddress = MutableLiveData<Boolean>()

	/**
	 * Country data passed to every item this class creates.
	 */
	private val addressJsonArray: JSONArray = CountryLookup.countryLookup

	private val guestManager = AuthTokenProvider.instance.getGuestProfileStore()

	// Id handed to the next address item that is added locally
	private var nextItemId: Int = 0

	// Forwards an item's state into the progress indicator
	private val itemCheckedObserver: Observer<Boolean> = Observer { progressVisible.postValue(it) }

	/**
	 * Reading this before it is assigned throws UninitializedPropertyAccessException.
	 */
	lateinit var mNavigator: Navigator

	// The fragment form of the screen, once it has attached
	private var navigation: Navigation? = null

	fun attach(navigation: Navigation) {
		this.navigation = navigation
	}

	/** A back press on the fragment form: an address open with changes asks first, else the screen closes. */
	fun onBackPressed() {
		// The item with saveEnabled set is the one open for editing; if navigation was never
		// attached, neither branch does anything.
		val editing = addressItems.value?.find { it.saveEnabled.value == true }
		if (editing != null && editing.isChanged()) navigation?.showExitConfirm() else navigation?.goBack()
	}

	init {
		// If the stored guest or any step down to its addresses is null, addressItems stays unset
		// rather than empty.
		guestManager.loadGuest()?.personalinfo?.addresses?.let { loadAddresses(it) }
	}

	private fun toAddressInput(itemViewModel: AddressItemViewModel): GuestAddressInput =
		GuestAddressInput(
			country = itemViewModel.countryCode ?: "",
			state = itemViewModel.stateSelection.value,
			city = itemViewModel.cityPinyin.value ?: TextTruncator.truncate(itemViewModel.cityName.value ?: "", 30),
			postalCode = itemViewModel.postalCodeInput.value ?: "",
			addressType = GuestAddressType.HOME,
			addressLine1 = TextTruncator.truncate(itemViewModel.addressLine1Input.value ?: "", 35),
			preferred = BooleanBoxer.default(itemViewModel.preferred.value),
		)

	/**
	 * Loading is shown around the PIPL terms fetch for the "guestInfoUpdate" key, and a null
	 * result reaches cb as an empty list.
	 */
	fun refreshGuestInfo(cb: (list: List<PiplTermData>) -> Unit) {
		loading.value = true

		PiplTermsManager.fetchPiplTerms(viewModelScope, "guestInfoUpdate") { termsList ->
			loading.value = false
			cb.invoke(termsList.orEmpty())
		}
	}

	private fun loadAddresses(guestList: List<GuestAddress>) {
		val newList = mutableListOf<AddressItemViewModel>()


		// Items are built in addressId order, and an address with no id gets item id 0.
		guestList.sortedBy { it.addressId }.forEach { guestAddress ->
			val itemViewModel = AddressItemViewModel(guestAddress.addressId ?: 0, addressJsonArray, this)
			itemViewModel.saveEnabled.observeForever(itemCheckedObserver)
			itemViewModel.loadGuestAddress(guestAddress)

			newList.add(itemViewModel)
		}

		// nextItemId is raised to one past the highest item id and is never lowered; ids 3 and 7
		// leave it at 8, or at its current value if that is higher.
		newList.forEach {
			if (nextItemId <= it.itemId)
				nextItemId = it.itemId + 1
		}

		addressItems.value = newList
		singleAddress.value = newList.size < 2
	}

	private fun observeItem(itemViewModel: AddressItemViewModel) {
		itemViewModel.saveEnabled.observeForever(itemCheckedObserver)
	}

	fun onSaveClicked() {
		// Only the first item with saveEnabled set decides whether the default-address view or the
		// list is shown.
		val toBeSaved = addressItems.value?.firstOrNull { it.saveEnabled.value == true }
		val goDefault = BooleanBoxer.default(toBeSaved?.isChanged())

		mNavigator.dismissKeyboard()
		if (goDefault)
			mNavigator.showDefaultAddress()
		else
			mNavigator.showAddressList()
	}

	/**
	 * Items are observed with observeForever, so the observer stays attached until it is removed
	 * here.
	 */
	private fun unobserveItem(itemViewModel: AddressItemViewModel) {
		itemViewModel.saveEnabled.removeObserver(itemCheckedObserver)
	}

	private fun updateAddress(itemViewModel: AddressItemViewModel) {
		// Sends the edited fields of an existing item as an update and reloads the list from the
		// response.
		viewModelScope.launch(AppDispatchers.Tertiary) {
			loading.postValue(true)

			try {

				val addressInput = toAddressInput(itemViewModel)
				// The item id selects which stored address the server changes; createAddress
				// leaves it unset.
				addressInput.addressId = itemViewModel.itemId

				val response = scope.updateGuestAddress2(CacheStore.getGuestId(ioDispatcher), addressInput)
				// Transport-level GraphQL errors are checked before the mutation's own error
				// field, and either one stops the reload.
				if (RequestHelper.hasGraphQLErrors(response)) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				val error = response.body()?.data?.updateGuestAddress?.error
				if (error != null) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				// A response without data leaves the current items unchanged.
				response.body()?.data?.updateGuestAddress?.data?.let { addressList ->
					saveAddressList(addressList)
				}

			} catch (e: Exception) {
				events.postValue(PhoneErrorType.UNKNOWN)
			} finally {
				// Runs on every path, including the early returns, so loading is always cleared.
				loading.postValue(false)
			}
		}
	}

	private fun saveAddressList(list: List<GuestAddress>) {
		// Old items are unobserved before loadAddresses attaches the observer to the new ones;
		// otherwise discarded items would keep writing to progressVisible.
		viewModelScope.launch(AppDispatchers.Logger) {
			AuthTokenProvider.instance.getGuestProfileStore().setAddresses(list)
			addressItems.value?.forEach { unobserveItem(it) }

			loadAddresses(list)
		}
	}

	override fun onBeforeSave() {
		mNavigator.dismissKeyboard()
	}

	override fun onPickCountry(item: AddressItemViewModel) {
		mNavigator.showNameSelector(item)
	}

	override fun onPickState(item: AddressItemViewModel) {
		mNavigator.startCountryPicker(item)
	}

	override fun onPickCity(item: AddressItemViewModel) {
		mNavigator.showRegionSelector(item)
	}

	override fun onSubmitAddress(
		activity: ProfileAddressScreenActivity,
		item: AddressItemViewModel,
	) {
		mNavigator.dismissKeyboard()
		// An item in edit mode is created as a new address; any other item updates an existing
		// one.
		if (item.editMode.value == true)
			createAddress(item)
		else
			updateAddress(item)
	}

	override fun onDiscard(item: AddressItemViewModel) {
		unobserveItem(item)
		// Reset because the removed item may have been the one that set progress to true.
		progressVisible.value = false

		val filtered = ((addressItems.value?.filter { it != item }) ?: emptyList())
		addressItems.value = filtered
		singleAddress.value = filtered.size < 2
	}

	override fun onConfirmPreferred(activity: ProfileAddressScreenActivity, item: AddressItemViewModel) = setPrimaryAddress(item)

	fun setPrimaryAddress(item: AddressItemViewModel) {
		viewModelScope.launch(AppDispatchers.Tertiary) {
			loading.postValue(true)

			try {

				// Built from the item's stored values rather than its input fields, with preferred
				// forced to true, so only the primary flag changes.
				val addressInput = GuestAddressInput(
					addressId = item.itemId,
					addressLine1 = item.addressLine1.value ?: "",
					addressType = GuestAddressType.HOME,
					city = item.city.value ?: "",
					country = item.defaultCountryCode ?: "",
					state = item.stateCode ?: "",
					postalCode = item.postalCode.value ?: "",
					preferred = true
				)

				val response = scope.updateGuestAddress2(CacheStore.getGuestId(ioDispatcher), addressInput)
				if (RequestHelper.hasGraphQLErrors(response)) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				val error = response.body()?.data?.updateGuestAddress?.error
				if (error != null) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				response.body()?.data?.updateGuestAddress?.data?.let { addressList ->
					saveAddressList(addressList)
				}

			} catch (e: Exception) {
				events.postValue(PhoneErrorType.UNKNOWN)
			} finally {
				loading.postValue(false)
			}
		}
	}

	override fun onSaveChanges(item: AddressItemViewModel) {
		mNavigator.showEditCancelDialog(item)
	}

	override fun onEditField(item: AddressItemViewModel) {
		mNavigator.showDeleteConfirm(item)
	}

	fun addNewAddress() {
		val newList = mutableListOf<AddressItemViewModel>()
		addressItems.value?.let { newList.addAll(it) }

		// Post-increment: with nextItemId at 8 the new item gets id 8 and the next one gets 9.
		val itemViewModel = AddressItemViewModel(nextItemId++, addressJsonArray, this)
		itemViewModel.saveEnabled.observeForever(itemCheckedObserver)
		itemViewModel.initNewAddress()

		newList.add(itemViewModel)

		addressItems.value = newList
		singleAddress.value = newList.size < 2
		mNavigator.onAddressAdded()
	}

	fun discardItem(itemViewModel: AddressItemViewModel) {
		itemViewModel.discard()
	}

	private fun createAddress(itemViewModel: AddressItemViewModel) {
		viewModelScope.launch(AppDispatchers.Tertiary) {
			loading.postValue(true)

			try {
				val addressInput = toAddressInput(itemViewModel)

				val response = scope.createGuestAddress2(CacheStore.getGuestId(ioDispatcher), addressInput)
				if (RequestHelper.hasGraphQLErrors(response)) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				val error = response.body()?.data?.createGuestAddress?.error
				if (error != null) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				response.body()?.data?.createGuestAddress?.data?.let { addressList ->
					saveAddressList(addressList)
				}

			} catch (e: Exception) {
				events.postValue(PhoneErrorType.UNKNOWN)
			} finally {
				loading.postValue(false)
			}
		}
	}

	fun deleteAddress(itemViewModel: AddressItemViewModel) {
		viewModelScope.launch(AppDispatchers.Tertiary) {
			loading.postValue(true)

			try {
				// The address to delete is identified only by the item id.
				val response = scope.deleteGuestAddress2(CacheStore.getGuestId(ioDispatcher), itemViewModel.itemId)
				if (RequestHelper.hasGraphQLErrors(response)) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				val error = response?.body()?.data?.deleteGuestAddress?.error
				if (error != null) {
					events.postValue(PhoneErrorType.UNKNOWN)
					return@launch
				}

				response?.body()?.data?.deleteGuestAddress?.data?.let { addressList ->
					saveAddressList(addressList)
				}

			} catch (e: Exception) {
				events.postValue(PhoneErrorType.UNKNOWN)
			} finally {
				loading.postValue(false)
			}
		}
	}

	/**
	 * Screen-level actions that this view model asks its host to perform, for example pickers,
	 * dialogs and keyboard dismissal.
	 */
	interface Navigator {

		fun showAddressList()

		fun showDefaultAddress()

		fun showNameSelector(address: AddressItemViewModel)

		fun returnAddress(address: AddressItemViewModel)

		fun startCountryPicker(address: AddressItemViewModel)

		fun showDeleteConfirm(item: AddressItemViewModel)

		fun showEditCancelDialog(item: AddressItemViewModel)

		fun showRegionSelector(item: AddressItemViewModel)

		fun onAddressAdded()

		fun dismissKeyboard()
	}

	/** What the fragment form of the screen does for this view model. */
	interface Navigation {
		fun hideKeyboard()
		fun confirmRemove(item: AddressItemViewModel)
		fun confirmPrimary(item: AddressItemViewModel)
		fun onAddressChosen(item: AddressItemViewModel)
		fun goBack()
		fun showExitConfirm()
		fun pickCountry(item: AddressItemViewModel)
		suspend fun scrollToFocusedField()
		fun showRegionDialog(item: AddressItemViewModel)
		fun showCityDialog(item: AddressItemViewModel)
		fun stopTracking()
	}
}
