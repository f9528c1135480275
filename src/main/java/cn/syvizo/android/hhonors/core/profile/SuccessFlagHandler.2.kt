package cn.syvizo.android.hhonors.core.profile

/**
 * Sets loading to true, and its shape fits the onBefore slot.
 */
fun MobileScreenViewModel.SuccessFlagHandler(): suspend () -> Unit = {
    _loading.postValue(true)
}
