package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.dk.DKeyFAQ

/** The questions and answers of the digital key screens, as they load. */
class DkPageScreenState {
    val liveData: MutableLiveData<Resource<List<DKeyFAQ>>> = MutableLiveData(Empty)
}

/** The refresh of the keys of a stay's rooms, as it runs; a finished refresh carries no data. */
class DkKeyManagerScreenState {
    val liveData: MutableLiveData<Resource<Int>> = MutableLiveData(Empty)
}
