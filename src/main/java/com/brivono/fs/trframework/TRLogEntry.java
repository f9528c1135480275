package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains the data for a single log entry.
 */
public final class TRLogEntry implements Parcelable {
    /**
     * The time and date of the log entry.
     */
    public Long timestamp;
    /**
     * The severity of the log entry.
     */
    public Long severity;
    /**
     * The application that created the log entry.
     */
    public String app;
    /**
     * The category of the log entry.
     */
    public String category;
    /**
     * The action that made the log entry.
     */
    public String action;
    /**
     * The actual log entry.
     */
    public String logMessage;
    /**
     * The key serial number for which the log entry was made.
     */
    public Long keySerialNumber;
    /**
     * The device serial number for which the log entry was made.
     */
    public Long deviceSerialNumber;
    /**
     * Any other context in which the log entry was made.
     */
    public String otherContext;
    /**
     * The name of the machine that created the log entry.
     */
    public String machineName;
    /**
     * The duration of the action that made the log entry.
     */
    public Long actionDuration;
    /**
     * The formatted log line.
     */
    public String formattedLogLine;

    public TRLogEntry() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because Parcel values are read
     * back positionally.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong unboxes each Long, so timestamp, severity, both serial numbers and
        // actionDuration must be non-null before parceling. String fields may be null.
        dest.writeLong(timestamp);
        dest.writeLong(severity);
        dest.writeString(app);
        dest.writeString(category);
        dest.writeString(action);
        dest.writeString(logMessage);
        dest.writeLong(keySerialNumber);
        dest.writeLong(deviceSerialNumber);
        dest.writeString(otherContext);
        dest.writeString(machineName);
        dest.writeLong(actionDuration);
        dest.writeString(formattedLogLine);
    }

    /**
     * Parcelable creator.
     */
    public static final Creator<TRLogEntry> CREATOR = new Creator<TRLogEntry>() {
        @Override
        public TRLogEntry createFromParcel(Parcel source) {
            return new TRLogEntry(source);
        }

        @Override
        public TRLogEntry[] newArray(int size) {
            return new TRLogEntry[size];
        }
    };

    /**
     * Reads fields in the same order as writeToParcel. Every Long field comes back non-null after
     * a round trip.
     */
    private TRLogEntry(Parcel in) {
        timestamp = in.readLong();
        severity = in.readLong();
        app = in.readString();
        category = in.readString();
        action = in.readString();
        logMessage = in.readString();
        keySerialNumber = in.readLong();
        deviceSerialNumber = in.readLong();
        otherContext = in.readString();
        machineName = in.readString();
        actionDuration = in.readLong();
        formattedLogLine = in.readString();
    }
}
