package unnamed

import cn.syvizo.android.hhonors.core.bean.latesthotel.FilterProps

/** Reads a hotel's filter values by the field name that a filter definition gives. */
object FilterPropsHelper {

    /** The values of "filter1" to "filter4"; null for any other field name. */
    fun getFieldValues(props: FilterProps, fieldName: String?): List<String>? = when (fieldName) {
        "filter1" -> props.filter1
        "filter2" -> props.filter2
        "filter3" -> props.filter3
        "filter4" -> props.filter4
        else -> null
    }
}
