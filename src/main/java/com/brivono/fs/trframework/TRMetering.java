package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * This class encapsulates a single metering event.
 */
public final class TRMetering implements Parcelable, JsonConvertible {
    /**
     * id is the local database record; meteringId refers to the server record.
     */
    private Long id;
    private Long meteringId;
    private Long fromOwnerId;
    private Long toOwnerId;
    private Integer amount;

    /**
     * The database ID for the local metering record.
     * @return the ID of the metering record.
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the ID.
     * @param id set the ID of the metering record.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The ID of the server Metering record.
     * @return the meteringId of the server record.
     */
    public Long getMeteringId() {
        return meteringId;
    }

    /**
     * Sets the meteringId of this record.
     * @param meteringId the ID of the server record.
     */
    public void setMeteringId(Long meteringId) {
        this.meteringId = meteringId;
    }

    /**
     * The source owner of the item.
     * @return source owner ID.
     */
    public Long getFromOwnerId() {
        return fromOwnerId;
    }

    /**
     * Sets source owner of this record.
     * @param fromOwnerId the source owner ID.
     */
    public void setFromOwnerId(Long fromOwnerId) {
        this.fromOwnerId = fromOwnerId;
    }

    /**
     * ID of the owner of the item after the transfer.
     * @return destination owner ID.
     */
    public Long getToOwnerId() {
        return toOwnerId;
    }

    /**
     * Sets the destination owner.
     * @param toOwnerId the new owner ID.
     */
    public void setToOwnerId(Long toOwnerId) {
        this.toOwnerId = toOwnerId;
    }

    /**
     * The amount of inventory item.
     * @return the amount.
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * Sets the amount of this metering event.
     * @param amount the amount of items in this event.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * Creates an empty metering record.
     */
    public TRMetering() { }

    @Override
    public final void fillFromJson(@NonNull JSONObject object) {
        // JSON keys are case-sensitive and must match toJsonObject for the fields that method
        // writes.
        setId(JsonFields.getLong(object, "ID"));
        setMeteringId(JsonFields.getLong(object, "Metering_ID"));
        setFromOwnerId(JsonFields.getLong(object, "FromOwner_ID"));
        setToOwnerId(JsonFields.getLong(object, "ToOwner_ID"));
        setAmount(JsonFields.getInteger(object, "Amount"));
    }

    @NonNull
    @Override
    public final JSONObject toJsonObject() {
        // "ID" is never written, so a JSON or Parcel round trip does not carry the local id back
        // through fillFromJson.
        JSONObject jsonObject = new JSONObject();
        JsonFields.put(jsonObject, "Metering_ID", getMeteringId());
        JsonFields.put(jsonObject, "FromOwner_ID", getFromOwnerId());
        JsonFields.put(jsonObject, "ToOwner_ID", getToOwnerId());
        JsonFields.put(jsonObject, "Amount", getAmount());
        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The object is parceled as one JSON string, so Parcel contents follow the JSON field set,
        // not the Java fields.
        dest.writeString(toJsonObject().toString());
    }

    /**
     * Parcelable creator.
     */
    public static final Creator<TRMetering> CREATOR = new Creator<TRMetering>() {
        @Override
        public TRMetering createFromParcel(Parcel source) {
            return new TRMetering(source);
        }

        @Override
        public TRMetering[] newArray(int size) {
            return new TRMetering[size];
        }
    };

    private TRMetering(Parcel in) {
        JSONObject jsonObject = JsonFields.parse(in.readString());
        // If parsing yields null, every field stays null.
        if (jsonObject != null) {
            fillFromJson(jsonObject);
        }
    }

    @Override
    public String toString() {
        try {
            // A null Long prints as "null" even under %d. The catch falls back to Object.toString
            // on any formatting failure.
            return String.format(Locale.US, "Id: %d, MeteringId: %s, FromOwnerId: %s, ToOwnerId: %s, Amount: %s",
                    id, meteringId, fromOwnerId, toOwnerId, this.amount);
        } catch (Exception e) {
            return super.toString();
        }
    }
}
