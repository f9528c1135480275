/*
 * Holds the state of a seasonal campaign landing page. loadCampaign fetches the campaign, keeps
 * its first three tabs and publishes Success or FailDataNone through uiState. Each tab's filters
 * are built from its filter definitions and the hotels' filter props. A filter's options come only
 * from hotels that pass every other selected filter, so the options narrow as selections change.
 * updateSelectedFilter needs a Success already in uiState, because it reads resource.data with !!
 * and indexes tabs by selectedTabIndex.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel

import cn.syvizo.android.hhonors.core.bean.common.FilterDefinition
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPResponseData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import unnamed.BrandResourceMapper
import unnamed.CampaignLoadingStarted
import unnamed.Empty
import unnamed.FailDataNone
import unnamed.FilterPropsHelper
import unnamed.GraphQlQueries
import unnamed.Resource
import unnamed.SeasonalLandingContent
import unnamed.SortKeyHelper
import unnamed.Success
import unnamed.toNonNullBoolean

class SeasonalLandingViewModel : ViewModel() {
    /**
     * Stays Empty until loadCampaign first runs.
     */
    private val mutableUiState = MutableStateFlow<Resource<SeasonalLandingContent>>(
        Empty
    )
    var selectedTabIndex: MutableIntState = mutableIntStateOf(0)
    // Index of the list item the page should jump to; negative means no pending jump.
    var scrollIndex: MutableIntState = mutableIntStateOf(-1)
    var campaignName = ""
        private set

    val uiState = mutableUiState.asStateFlow()

    suspend fun loadCampaign(keyword: String) {
        // Published before the network call so the UI can show loading while the request is
        // pending.
        mutableUiState.update { CampaignLoadingStarted }
        // Any thrown exception, or a body that is not SCLPResponseData, becomes null and ends in
        // FailDataNone.
        val campaignData = try {
            GraphQlQueries.Companion.instance.getCampaignResource(keyword).body()?.data as? SCLPResponseData
        } catch (e: Exception) {
            null
        }
        mutableUiState.update {
            // Success needs campaign data with at least one key visual; an empty or null
            // keyVisuals list gives FailDataNone.
            if (campaignData?.campaignResource?.data?.takeIf { it.keyVisuals?.isNotEmpty() == true } != null) {
                // Set as a side effect of the state update; a null name is stored as an empty
                // string.
                this@SeasonalLandingViewModel.campaignName = campaignData.campaignResource.name.orEmpty()
                // Only the first three tabs are kept, and their filters start with nothing
                // selected, so options come from all of a tab's hotels.
                Success(
                    campaignData.campaignResource.data.let { campaignContent ->
                        SeasonalLandingContent(
                            originalCampaignContent = campaignContent,
                            tabStates = campaignContent.tabs.orEmpty().take(3)
                                .map { tab ->
                                    SeasonalHotelLandingPageUIState(
                                        originalData = tab,
                                        hotels = tab.hotels,
                                        filters = buildFilters(tab.filterDefinitions, tab.hotels, null)
                                    )
                                }
                        )
                    }
                )
            } else {
                FailDataNone()
            }
        }
    }

    /**
     * Returns null when there are no definitions. Definitions with no options or a blank display
     * name are dropped, so the result can be shorter than the input. Each kept filter carries over
     * the selection of the current filter with the same field.
     */
    fun buildFilters(
        filters: List<FilterDefinition>?,
        hotels: List<CampaignHotel>?,
        currentFilters: List<SeasonalHotelLandingPageUIState.Filter>?
    ): List<SeasonalHotelLandingPageUIState.Filter>? {
        return filters?.mapNotNull { filter ->
            val filteredByOtherDimensions = hotels
                ?.filter { hotel ->
                    matchesFilters(hotel, currentFilters, filter.field)
                }
            val options = collectFilterOptions(filteredByOtherDimensions, filter.field, filter.type)
            if (options.isNotEmpty() && !filter.displayName.isNullOrEmpty()) {
                SeasonalHotelLandingPageUIState.Filter(
                    field = filter.field.orEmpty(),
                    type = filter.type,
                    displayName = filter.displayName,
                    multipleSelect = filter.multipleSelect.toNonNullBoolean(),
                    options = options,
                    selected = currentFilters?.takeIf { it.isNotEmpty() }?.find { it.field == filter.field }?.selected.orEmpty()
                )
            } else {
                null
            }
        }
    }

    // The filter on excludeField is skipped so that its own options are not narrowed by itself.
    fun matchesFilters(
        hotel: CampaignHotel,
        filters: List<SeasonalHotelLandingPageUIState.Filter>?,
        excludeField: String?
    ): Boolean {
        // A null filter list or a filter with nothing selected lets every hotel through, e.g.
        // brand [A] selected and city [] selected checks only brand.
        return filters?.all { filter ->
            if (filter.selected.isEmpty() || filter.field == excludeField) {
                true
            } else {
                // Within one filter any shared value is enough; across filters all must pass. A
                // hotel without filterProps yields an empty list and fails every active filter.
                filter.selected.hasIntersection(getFilterOptions(hotel, filter.field, filter.type).orEmpty())
            }
        } ?: true
    }

    /**
     * Null when the hotel has no filterProps; brand codes are normalized, and codes that normalize
     * to null are dropped.
     */
    fun getFilterOptions(hotel: CampaignHotel, fieldName: String?, type: String?): List<String>? {
        return hotel.filterProps
            ?.let { hotelFilterProps ->
                val fieldValues = FilterPropsHelper.getFieldValues(hotelFilterProps, fieldName)
                // An empty brand value list becomes null rather than an empty list.
                if (type == "brandCode") {
                    fieldValues
                        ?.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { BrandResourceMapper.normalizeBrandCode(it) }
                } else {
                    fieldValues
                }
            }
    }

    fun collectFilterOptions(hotels: List<CampaignHotel>?, field: String?, type: String?): List<String> {
        if (field.isNullOrEmpty()) {
            return emptyList()
        }
        // Hotels without values are skipped, and the rest are flattened and deduplicated before
        // sorting.
        val values = hotels?.mapNotNull { hotel -> getFilterOptions(hotel, field, type) }.orEmpty()
            .flatten()
            .distinct()
            .let { options ->
                if (type == "brandCode") {
                    options.sortedWith(BrandCodeComparator())
                } else {
                    options.sortedWith(FilterValueComparator())
                }
            }
            .toMutableList()
            .apply {
                // Brand filters have no "all" option
                if (isNotEmpty() && type != "brandCode") {
                    // Inserted after sorting, so sorted [X, Y] becomes [全部, X, Y].
                    add(0, "全部")
                }
            }
        return values.orEmpty()
    }

    fun List<String>.hasIntersection(other: List<String>): Boolean {
        return intersect(other).isNotEmpty()
    }

    /**
     * Orders by the sort key of each value; compareValues puts a null key before any non-null key.
     */
    class FilterValueComparator : Comparator<String> {
        override fun compare(value1: String, value2: String): Int {
            return compareValues(SortKeyHelper.getSortKey(value1), SortKeyHelper.getSortKey(value2))
        }
    }

    /**
     * Orders brand codes by their brand sort order, with null orders first.
     */
    class BrandCodeComparator : Comparator<String> {
        override fun compare(value1: String, value2: String): Int {
            return compareValues(
                BrandResourceMapper.getBrandSortOrder(value1),
                BrandResourceMapper.getBrandSortOrder(value2)
            )
        }
    }

    fun updateSelectedFilter(field: String, selected: List<String>) {
        mutableUiState.update { resource ->
            val current = resource.data!!
            val tabIndex = selectedTabIndex.intValue
            val activeTabState = current.tabStates[tabIndex]

            // Changes the selection on the existing Filter object; an unknown field leaves
            // selections as they are, but hotels and filters are still recomputed.
            activeTabState.filters?.find { it.field == field }?.selected = selected

            // Filters the tab's original hotels, not the last filtered list, so clearing a
            // selection widens the results again.
            val filteredHotels = activeTabState.originalData.hotels
                ?.filter { hotel -> matchesFilters(hotel, activeTabState.filters, null) }

            // Rebuilt from the original hotels so each filter's options reflect only the other
            // filters' selections.
            val updatedFilters = buildFilters(
                filters = activeTabState.originalData.filterDefinitions,
                hotels = activeTabState.originalData.hotels,
                currentFilters = activeTabState.filters
            )

            val updatedTabStates = current.tabStates.toMutableList()
            // Only the active tab is replaced; other tabs keep their filtered hotels and
            // selections.
            updatedTabStates[tabIndex] = activeTabState.copy(
                hotels = filteredHotels,
                filters = updatedFilters
            )

            Success(current.copy(tabStates = updatedTabStates))
        }
    }
}
