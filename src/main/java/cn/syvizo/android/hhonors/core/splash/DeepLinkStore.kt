/*
 * Holds one shared instance with a pending URL string and an observable loading flag. The instance
 * is created lazily, under a lock, on the first getInstance call.
 */
package cn.syvizo.android.hhonors.core.splash

import unnamed.StateFactory
import unnamed.StateHolder

class DeepLinkStore {

	companion object {

		/**
		 * 获取一个单例
		 * */
		fun getInstance(): DeepLinkStore = deepStorageInstance.value

		private val deepStorageInstance: Lazy<DeepLinkStore> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DeepLinkStore() }
	}

	val loadingState: StateHolder<Boolean> = StateFactory.create(false)

	/**
	 * Stays empty until assignUrl is called.
	 */
	var url: String = ""

	fun assignUrl(urlString: String) {
		url = urlString
	}

	fun setLoadingState(enable: Boolean) {
		loadingState.value = enable
	}
}
