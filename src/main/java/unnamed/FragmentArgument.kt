package unnamed

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

/**
 * @param key 参数的key
 * @return Fragment参数的委托
 */
@MainThread
fun <T : Any> Fragment.fragmentArgument(key: String): LazyFragmentArgument<T> = LazyFragmentArgument(this, key)
