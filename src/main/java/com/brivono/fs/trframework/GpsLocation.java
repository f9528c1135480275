/*
 * Holds a GPS point with a radius and maps it to and from JSON under the keys GpsLatitude,
 * GpsLongitude and Radius.
 */
package com.brivono.fs.trframework;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class GpsLocation implements JsonConvertible {

    private Double latitude;
    private Double longitude;
    private Integer radius;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public final void fillFromJson(@NonNull JSONObject jsonObject) {
        // Each field is replaced through its setter with what JsonFields reads. toJsonObject
        // writes the same three keys, so change the two methods together.
        setLatitude(JsonFields.readDouble(jsonObject, "GpsLatitude"));
        setLongitude(JsonFields.readDouble(jsonObject, "GpsLongitude"));
        setRadius(JsonFields.readInt(jsonObject, "Radius"));
    }

    @NonNull
    @Override
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        JsonFields.put(jsonObject, "GpsLatitude", latitude);
        JsonFields.put(jsonObject, "GpsLongitude", longitude);
        JsonFields.put(jsonObject, "Radius", radius);

        return jsonObject;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
}
