/*
 * Adapts a plain three-argument function to the fragment's OnItemSelectedListener, passing field,
 * type and options through unchanged.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

internal class FilterSelectionCallback(
    private val callback: (String, String?, List<String>) -> Unit,
) : FilterBottomSheetDialogFragment.OnItemSelectedListener {
    override fun onItemSelected(field: String, type: String?, options: List<String>) =
        callback(field, type, options)
}
