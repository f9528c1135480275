package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The <b>TRFlashImageProgress</b> class represents the progress for an image to a broker.
 */
public final class TRFlashImageProgress implements Parcelable {
    /**
     * The constant names are the JSON keys. Renaming one changes the stored and parcelled format.
     */
    public enum JsonKey {
        image,
        state,
        transmitTimeMetric,
        rebootTimeMetric,
        verifyTimeMetric,
        totalTimeMetric,
        transmitProgress
    }

    /**
     * Returns the enumerated state the flash progress operation is in for this image.
     */
    public enum State {
        /**
         * State is stored by ordinal, from 0 for Pending to 4 for Complete. Reordering or
         * inserting constants changes the meaning of saved values, so new ones belong at the end.
         */
        Pending,
        Transmit,
        WaitForReboot,
        Verify,
        Complete;

        /**
         * Returns null for any ordinal outside 0..4, including the -1 that loadFromJson uses for a
         * missing state.
         */
        @Nullable
        public static State fromOrdinal(int ordinal) {
            for (State candidate : values()) {
                if (candidate.ordinal() == ordinal) return candidate;
            }

            return null;
        }
    }

    /**
     * Defines the features for a parcelable TRFlashImageProgress object.
     */
    public static final Parcelable.Creator<TRFlashImageProgress> CREATOR = new Parcelable.Creator<TRFlashImageProgress>() {
        @Override
        public TRFlashImageProgress createFromParcel(Parcel in) {
            return new TRFlashImageProgress(in);
        }

        @Override
        public TRFlashImageProgress[] newArray(int size) {
            return new TRFlashImageProgress[size];
        }
    };

    TRFirmwareImage image;
    State state;
    final TimeMetric transmitTimeMetric = new TimeMetric();
    final TimeMetric rebootTimeMetric = new TimeMetric();
    final TimeMetric verifyTimeMetric = new TimeMetric();
    final TimeMetric totalTimeMetric = new TimeMetric();
    float transmitProgress;

    /**
     * The parcel holds one JSON string. If parsing gives null, the object keeps its defaults: no
     * image, no state, zero progress.
     */
    private TRFlashImageProgress(Parcel in) {
        JSONObject restored = JsonFields.parseJsonObject(in.readString());

        if (restored != null) {
            loadFromJson(restored);
        }
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject serialized = new JSONObject();

        if (image != null) {
            JsonFields.put(serialized, JsonKey.image, TRFirmwareImage.jsonSerializer.toJson(image));
        }

        if (state != null) {
            JsonFields.put(serialized, JsonKey.state, state.ordinal());
        }

        JsonFields.put(serialized, JsonKey.transmitTimeMetric, transmitTimeMetric.toJsonObject());
        JsonFields.put(serialized, JsonKey.rebootTimeMetric, rebootTimeMetric.toJsonObject());
        JsonFields.put(serialized, JsonKey.verifyTimeMetric, verifyTimeMetric.toJsonObject());
        JsonFields.put(serialized, JsonKey.totalTimeMetric, totalTimeMetric.toJsonObject());
        JsonFields.put(serialized, JsonKey.transmitProgress, transmitProgress);

        return serialized;
    }

    public void loadFromJson(@NonNull JSONObject serialized) {
        // Cleared first, so a missing key does not leave an earlier image on an object that is
        // loaded again.
        image = null;
        JSONObject imageJson = JsonFields.getJsonObject(serialized, JsonKey.image.name());

        if (imageJson != null) {
            image = TRFirmwareImage.jsonSerializer.fromJson(imageJson);
        }

        // A missing state reads as -1, which fromOrdinal turns into null.
        state = State.fromOrdinal(JsonFields.getInt(serialized, JsonKey.state.name(), -1));
        transmitTimeMetric.fillFromJson(JsonFields.getJsonObject(serialized, JsonKey.transmitTimeMetric.name()));
        rebootTimeMetric.fillFromJson(JsonFields.getJsonObject(serialized, JsonKey.rebootTimeMetric.name()));
        verifyTimeMetric.fillFromJson(JsonFields.getJsonObject(serialized, JsonKey.verifyTimeMetric.name()));
        totalTimeMetric.fillFromJson(JsonFields.getJsonObject(serialized, JsonKey.totalTimeMetric.name()));
        transmitProgress = (float)JsonFields.getDouble(serialized, JsonKey.transmitProgress.name());
    }

    /**
     * A new progress starts as Pending with nothing transmitted. The time metrics are new objects
     * from the field initializers.
     */
    public TRFlashImageProgress(@NonNull TRFirmwareImage image) {
        this.image = image;
        this.state = State.Pending;
        this.transmitProgress = 0.0f;
    }

    public TRFlashImageProgress() {}

    /**
     * Returns the parcel contents flags for this object.
     *
     * @return Always 0.
     */
    @SuppressWarnings("WeakerAccess")
    public int describeContents() {
        return 0;
    }

    /**
     * Returns details about the firmware image.
     *
     * @return TRFirmwareImage object.
     */
    public TRFirmwareImage getImage() {
        return image;
    }

    /**
     * Returns the reboot time.
     *
     * @return Duration of the reboot time metric.
     */
    public long getRebootTime() {
        return rebootTimeMetric.getDuration();
    }

    /**
     * Returns the current image progress state.
     *
     * @return Name of the state.
     */
    public State getState() {
        return state;
    }

    /**
     * Returns the total time.
     *
     * @return Duration of the total time metric.
     */
    public long getTotalTime() {
        return totalTimeMetric.getDuration();
    }

    /**
     * Returns the transmit image progress state.
     *
     * @return Transmit progress.
     */
    public float getTransmitProgress() {
        return transmitProgress;
    }

    /**
     * Returns the transmit time.
     *
     * @return Duration of the transmit time metric.
     */
    public long getTransmitTime() {
        return transmitTimeMetric.getDuration();
    }

    /**
     * Returns the verify time.
     *
     * @return Duration of the verify time metric.
     */
    public long getVerifyTime() {
        return verifyTimeMetric.getDuration();
    }

    /**
     * Defines the parcelable capabilities for a TRFlashImageProgress object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson().toString());
    }

    /**
     * Never returns null: a missing array, or one that cannot be converted, gives an empty list.
     * The key's toString is used, so a JsonKey constant or a plain string both work.
     */
    @NonNull
    public static ArrayList<TRFlashImageProgress> parseList(@Nullable JSONObject serialized, @NonNull Object key) {
        ArrayList<TRFlashImageProgress> progressList = new ArrayList<>();
        JSONArray serializedList = JsonFields.getJsonArray(serialized, key.toString());

        if (serializedList != null) {
            ArrayList<JSONObject> objectList = JsonFields.toJsonObjectList(serializedList);

            if (objectList != null) {
                for (JSONObject serializedFlashProgress : objectList) {
                    // Each entry gets its own object. Fields missing from an entry take the
                    // loadFromJson fallbacks.
                    TRFlashImageProgress trFlashImageProgress = new TRFlashImageProgress();

                    trFlashImageProgress.loadFromJson(serializedFlashProgress);

                    progressList.add(trFlashImageProgress);
                }
            }
        }

        return progressList;
    }
}
