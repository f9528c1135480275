/*
 * Reads the cache entry for the key into the shared reference so the caller can inspect it.
 */
package cn.syvizo.android.hhonors.core.stay

import kotlin.jvm.internal.Ref

fun PairLoader(
    cached: Ref.ObjectRef<Pair<String, String>?>,
    viewModel: StaysScreenViewModel,
    cacheKey: String,
) {
    cached.element = viewModel.addressCache.get(cacheKey)
}
