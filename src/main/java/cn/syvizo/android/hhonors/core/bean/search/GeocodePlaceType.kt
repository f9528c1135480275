/*
 * Lists the kinds of place a geocode result can be. Gson maps each constant from its
 * SerializedName string, and value holds the same string for code, while parcelling in
 * GeocodePlace uses the constant name instead.
 */
package cn.syvizo.android.hhonors.core.bean.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import androidx.annotation.NonNull

@Keep
enum class GeocodePlaceType(@NonNull val value: String) {
	@SerializedName(value = "address")
	ADDRESS("address"),

	@SerializedName(value = "airport")
	AIRPORT("airport"),

	@SerializedName(value = "country")
	COUNTRY("country"),

	@SerializedName(value = "geocode")
	GEOCODE("geocode"),

	@SerializedName(value = "locality")
	LOCALITY("locality"),

	@SerializedName(value = "pointOfInterest")
	POINT_OF_INTEREST("pointOfInterest"),

	@SerializedName(value = "property")
	PROPERTY("property"),

	@SerializedName(value = "region")
	REGION("region"),

	@SerializedName(value = "state")
	STATE("state"),


}
