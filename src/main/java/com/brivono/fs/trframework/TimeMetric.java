/*
 * Measures one span of wall-clock time as start and end timestamps in epoch milliseconds, where
 * zero means not yet set. start and stop fill the timestamps, getDuration and getCompletedDuration
 * read them, and the fields go to and from JSON under the TimeField names. Parceling reuses that
 * JSON form through fillJsonFromParcel and writeJsonToParcel.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class TimeMetric implements JsonConvertible, Parcelable {
    public enum TimeField {
        startTime, endTime
    }

    public static final Creator<TimeMetric> CREATOR = new Creator<TimeMetric>() {
        @Override
        public TimeMetric createFromParcel(Parcel in) {
            return new TimeMetric(in);
        }

        @Override
        public TimeMetric[] newArray(int size) {
            return new TimeMetric[size];
        }
    };

    long startTime;
    long endTime;

    public TimeMetric() {
    }

    private TimeMetric(Parcel in) {
        fillJsonFromParcel(in);
    }

    public long getDuration() {
        // Example: start 1000 and end 4000 give 3000; with no end and a current time of 5000 the
        // result is 4000.
        if (startTime != 0 && endTime != 0)
            return endTime - startTime;
            //this is an inprogress measurement, return current duration
        else if (startTime != 0)
            return System.currentTimeMillis() - startTime;

        return 0;
    }

    public void start(boolean forceRestart) {
        // Without forceRestart an existing start time is kept, so repeated calls measure from the
        // first one.
        if (startTime != 0 && !forceRestart)
            return;

        startTime = System.currentTimeMillis();
    }

    /**
     * Unlike getDuration, an unfinished span reports 0 here.
     */
    public long getCompletedDuration() {
        if (startTime != 0 && endTime != 0)
            return endTime - startTime;
        return 0;
    }

    public void stop() {
        stop(true);
    }

    /**
     * stop() always overwrites the end time, while stop(false) keeps the first one recorded.
     */
    public void stop(boolean forceStop) {
        if (endTime != 0 && !forceStop)
            return;

        endTime = System.currentTimeMillis();
    }

    /**
     * Only startTime is reset; an endTime set earlier keeps its value.
     */
    public void restart() {
        start(true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void fillFromJson(@NonNull JSONObject jsonObject) {
        startTime = JsonFields.readLong(jsonObject, TimeField.startTime.name());
        endTime = JsonFields.readLong(jsonObject, TimeField.endTime.name());
    }

    @Override
    @NonNull
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        JsonFields.safePut(jsonObject, TimeField.startTime, startTime);
        JsonFields.safePut(jsonObject, TimeField.endTime, endTime);

        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeJsonToParcel(dest, flags);
    }
}
