/*
 * Converts values of T to and from JSON through the two abstract methods, and builds list and
 * parcel handling on top of them; a parcel holds one JSON string per value.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class JsonSerializer<T> {

	@NonNull
	public abstract T fromJson(@NonNull JSONObject value);

	@NonNull
	public abstract JSONObject toJson(@NonNull T list);

	@NonNull
	public ArrayList<T> fromJsonArray(@NonNull JSONArray values) {
		ArrayList<T> result = new ArrayList<T>();
		try {
			// Any exception ends the loop, so the list holds only the items converted before it.
			for (int i=0; i < values.length(); i++) {
				JSONObject rule = values.getJSONObject(i);
				if (rule != null) {
					result.add(fromJson(rule));
				}
			}
		} catch (Exception ignored) {}
		return result;
	}

	@NonNull
	public JSONArray toJsonArray(@NonNull ArrayList<T> data) {
		JSONArray result = new JSONArray();
		for (T item : data) {
			result.put(toJson(item));
		}
		return result;
	}

	public void writeToParcel(@NonNull T value, Parcel dest, int flags) {
		String json = toJson(value).toString();
		dest.writeString(json);
	}

	@Nullable
	public T readFromParcel(@Nullable Parcel source) {
		if (source != null) {
			JSONObject json = JsonFields.parseJsonObject(source.readString());
			// If JsonFields.parseJsonObject returns null for the parcel string, null is returned,
			// just as for a null parcel.
			if (json != null) {
				return fromJson(json);
			}
		}
		return null;
	}
}
