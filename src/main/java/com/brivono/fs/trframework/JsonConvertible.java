/*
 * Default hooks for objects that fill themselves from JSON and write themselves out as JSON. A
 * parcel carries the object as one JSON string, written by writeJsonToParcel and read back by
 * fillJsonFromParcel.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.util.JsonReader;

import org.json.JSONObject;

import androidx.annotation.NonNull;

interface JsonConvertible {

	default void fillFromJson(@NonNull JSONObject value) {}

	default void fillFromJsonReader(@NonNull JsonReader reader) {}

	@NonNull
	default JSONObject toJsonObject() {return new JSONObject();}

	default void fillJsonFromParcel(final Parcel parcel) {
		try {
			String jsonString = parcel.readString();
			// A string that is not valid JSON leaves the object unchanged.
			JSONObject jsonObject = new JSONObject(jsonString);
			this.fillFromJson(jsonObject);
		} catch (Exception ex) {
			//Something is wrong with the string being parsed, just don't fill it in
		}
	}

	default void writeJsonToParcel(Parcel dest, int flags) {
		dest.writeString(this.toJsonObject().toString());
	}
}
