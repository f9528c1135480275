package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.DkPageScreenState
import unnamed.ErrorResult
import unnamed.LoadingResultMarker
import unnamed.RequestHelper
import unnamed.Success

class DkPageViewModel : BaseScreenViewModel() {

    val faqState = DkPageScreenState()

    fun loadFaq() {
        // A load already in flight makes repeat calls return at once.
        if (faqState.liveData.value == LoadingResultMarker) {
            return
        }
        faqState.liveData.value = LoadingResultMarker
        RequestHelper.launchInViewModel(
            this, {
                val res = scope.getDkeyFaq().body()
                res?.data
            }, { dKeyFAQData ->
                dKeyFAQData?.dKeyFAQ.let { fAqList ->
                    if (fAqList.isNullOrEmpty()) {
                        // A null response, a null FAQ list and an empty list are all reported as
                        // an error.
                        faqState.liveData.value = ErrorResult(NullPointerException())
                    } else {
                        faqState.liveData.value = Success(fAqList)
                    }
                }
            }, {
                faqState.liveData.value = ErrorResult(it)
            }
        )
    }

    companion object
}
