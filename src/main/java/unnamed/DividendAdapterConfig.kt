/*
 * Wraps a map from integer keys to ItemViewHolder constructors, plus a count, behind a
 * CampaignSectionAdapter object that reports the count and copies the map out.
 */
package unnamed

import kotlin.reflect.KFunction

class DividendAdapterConfig(
    val adapterMap: HashMap<Int, KFunction<ItemViewHolder<*,*,*>>>,
    val dividendCount: Int = 0,
) {

    val configuration = object : CampaignSectionAdapter{
        // Zero or negative counts are reported as 0, so -3 gives 0.
        override fun getDividendCount(): Int =
            if (dividendCount > 0) {
                dividendCount
            } else {
                0
            }

        // Entries are added to the caller's map, and keys already present there are overwritten.
        override fun putAdapters(map: HashMap<Int, KFunction<ItemViewHolder<*,*,*>>>) {
            map.putAll(adapterMap)
        }
    }
}
