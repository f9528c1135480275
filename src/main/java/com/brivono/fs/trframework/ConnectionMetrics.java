package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ListUtils;
import androidx.annotation.NonNull;

/** Collects connection metrics over the span of a session. */
class ConnectionMetrics implements Parcelable, JsonConvertible
{
    // Attributes related to the time it takes to perform a specific operation or
    // throughout the session:
    final @NonNull TimeMetric sessionTime = new TimeMetric();
    final @NonNull TimeMetric connectTime = new TimeMetric();
    final @NonNull TimeMetric serviceDiscoveryTime = new TimeMetric();
    final @NonNull TimeMetric characteristicSetupTime = new TimeMetric();
    final @NonNull TimeMetric authenticateTime = new TimeMetric();
    final @NonNull TimeMetric openLockTime = new TimeMetric();
    final @NonNull TimeMetric disconnectTime = new TimeMetric();
    final @NonNull TimeMetric userIntentTime = new TimeMetric();
    final @NonNull ArrayList<TimeMetric> brokerCommandTimes = new ArrayList<>();

    // Attributes related to the connection:
    int connectAttempts = 0;
    int serviceDiscoveryAttempts = 0;
    int characteristicSetupAttempts = 0;
    int txTotalPackets = 0;
    int txRetryPackets = 0;
    int rxTotalPackets = 0;
    int txMissedPacketRequestCount = 0;
    int rxMissedPacketRequestCount = 0;
    int rxBadChecksumCount = 0;


    /** Constructor. */
    public ConnectionMetrics()
    {
        // Nothing to do here.
    }

    /** Constructor from parcelable. */
    private ConnectionMetrics(Parcel in)
    {
        String json = in.readString();
        JSONObject jsonObject = JsonFields.parseObject(json);
        if(jsonObject != null)
        {
            fillFromJson(jsonObject);
        }
    }

    /** Stops time tracking for the user intent. */
    private void startUserIntent()
    {
        this.userIntentTime.stop();
    }

    /** Gets the connect retries. */
    public int getConnectRetries()
    {
        int result = connectAttempts - 1;

        if(result < 0)
        {
            result = 0;
        }

        return result;
    }

    /** Invoked when connection is started. */
    public void onConnectStarted()
    {

    }

    /** Stops time tracking for authentication. */
    public void startAuthentication()
    {
        this.authenticateTime.stop();
    }

    /** Stops the last broker command time. */
    public void startLastBrokerCommand()
    {
        if(this.brokerCommandTimes.size() > 0)
        {
            TimeMetric lastBrokerCommand = (TimeMetric) ListUtils.getFromEnd(this.brokerCommandTimes, 1);
            lastBrokerCommand.stop();
        }
    }

    /** Stops time tracking for the characteristic setup. */
    public void startCharacteristicSetup()
    {
        this.characteristicSetupTime.stop();
    }

    /** Stops time tracking for the disconnect. */
    public void startDisconnect()
    {
        this.disconnectTime.stop();
    }

    /** Populates this object from JSON. */
    @Override
    public void fillFromJson(
        @NonNull JSONObject json)
    {
        this.connectAttempts = JsonFields.getInt(json, "connectAttempts");
        this.serviceDiscoveryAttempts = JsonFields.getInt(json, "serviceDiscoveryAttempts");
        this.characteristicSetupAttempts = JsonFields.getInt(json, "characteristicSetupAttempts");
        this.txTotalPackets = JsonFields.getInt(json, "txTotalPackets");
        this.txRetryPackets = JsonFields.getInt(json, "txRetryPackets");
        this.rxTotalPackets = JsonFields.getInt(json, "rxTotalPackets");
        this.txMissedPacketRequestCount = JsonFields.getInt(json, "txMissedPacketRequestCount");
        this.rxMissedPacketRequestCount = JsonFields.getInt(json, "rxMissedPacketRequestCount");
        this.rxBadChecksumCount = JsonFields.getInt(json, "rxBadChecksumCount");

        this.sessionTime.fillFromJson(JsonFields.getObject(json, "sessionTime"));
        this.connectTime.fillFromJson(JsonFields.getObject(json, "connectTime"));
        this.serviceDiscoveryTime.fillFromJson(JsonFields.getObject(json, "serviceDiscoveryTime"));
        this.characteristicSetupTime.fillFromJson(JsonFields.getObject(json, "characteristicSetupTime"));
        this.authenticateTime.fillFromJson(JsonFields.getObject(json, "authenticateTime"));
        this.openLockTime.fillFromJson(JsonFields.getObject(json, "openLockTime"));
        this.disconnectTime.fillFromJson(JsonFields.getObject(json, "disconnectTime"));
        this.userIntentTime.fillFromJson(JsonFields.getObject(json, "userIntentTime"));

        JSONArray btJsonArray = JsonFields.getArray(json, "brokerCommandTimes");
        this.brokerCommandTimes.clear();
        ArrayList<TimeMetric> brokerCommandTimes = JsonFields.parseList(TimeMetric.class, btJsonArray);
        this.brokerCommandTimes.addAll(brokerCommandTimes);
    }

    /** Stops time tracking for the lock operation and the user intent. */
    public void startOpenLock()
    {
        this.openLockTime.stop();
        startUserIntent();
    }

    /** Invoked when the session finishes. */
    public void finishSession()
    {
        this.sessionTime.stop();
        this.connectTime.stop(false);
        this.serviceDiscoveryTime.stop(false);
        this.characteristicSetupTime.stop(false);
        this.authenticateTime.stop(false);
        this.openLockTime.stop(false);
        this.disconnectTime.stop(false);
        TimeMetric um = this.userIntentTime;
        if(um.startTime == 0)
        {
            um.startTime = this.sessionTime.startTime;
        }
        um.stop(false);

        // Stop the last broker command if necessary:
        startLastBrokerCommand();
    }

    /** Restarts time tracking for authentication. */
    public void stopAuthentication()
    {

        this.authenticateTime.restart();
    }

    /** Starts time tracking for broker commands. */
    public void startBrokerCommand()
    {
        TimeMetric btm = new TimeMetric();
        btm.restart();
        this.brokerCommandTimes.add(btm);
    }

    /** Completes the service discovery. */
    public void completeServiceDiscovery()
    {
        // Marks end of ServiceDiscoveryTime:
        this.serviceDiscoveryTime.stop();

        // Starting next protocol setup:
        this.characteristicSetupAttempts++;
        this.characteristicSetupTime.restart();
    }

    /** Increments the number of connect attempts. */
    public void incrementConnectAttempts()
    {
        this.connectAttempts ++;
        this.connectTime.start(this.connectAttempts == 1);
    }

    /** Restarts time tracking for the disconnect. */
    public void stopDisconnect()
    {
        this.disconnectTime.restart();
    }

    /** Restarts time tracking for the lock operation. */
    public void stopOpenLock()
    {
        this.openLockTime.restart();
    }

    /** Stops the connect time and starts a service discovery attempt. */
    public void onServiceDiscoveryAttempt()
    {
        this.connectTime.stop();

        this.serviceDiscoveryAttempts ++;
        this.serviceDiscoveryTime.restart();
    }

    /** Restarts time tracking for the session. */
    public void stopSession()
    {
        this.sessionTime.restart();
    }

    /** Restarts time tracking for the user intent. */
    public void stopUserIntent()
    {
        this.userIntentTime.restart();
    }

    /** Total time taken by connect attempts and broker commands. */
    public long getTotalTime()
    {
        return getConnectTotalTime() + getBrokerCommandTime();
    }

    /** The total broker command time. */
    public long getBrokerCommandTime()
    {
        long result = 0;

        for(TimeMetric tm : this.brokerCommandTimes)
        {
            result += tm.getDuration();
        }

        return result;
    }

    /** Gets the total time it took to connect to the peripheral. */
    public long getConnectTotalTime()
    {
        return this.connectTime.getDuration()
               +
               this.serviceDiscoveryTime.getDuration()
               +
               this.characteristicSetupTime.getDuration();
    }

    @Override
    @NonNull
    public JSONObject toJsonObject()
    {
        JSONObject json = new JSONObject();

        JsonFields.putField(json, "sessionTime", this.sessionTime.toJsonObject());
        JsonFields.putField(json, "connectTime", this.connectTime.toJsonObject());
        JsonFields.putField(json, "serviceDiscoveryTime", this.serviceDiscoveryTime.toJsonObject());
        JsonFields.putField(json, "characteristicSetupTime", this.characteristicSetupTime.toJsonObject());
        JsonFields.putField(json, "authenticateTime", this.authenticateTime.toJsonObject());
        JsonFields.putField(json, "openLockTime", this.openLockTime.toJsonObject());
        JsonFields.putField(json, "disconnectTime", this.disconnectTime.toJsonObject());
        JsonFields.putField(json, "userIntentTime", this.userIntentTime.toJsonObject());

        JsonFields.putField(json, "connectAttempts", this.connectAttempts);
        JsonFields.putField(json, "serviceDiscoveryAttempts", this.serviceDiscoveryAttempts);
        JsonFields.putField(json, "characteristicSetupAttempts", this.characteristicSetupAttempts);
        JsonFields.putField(json, "txTotalPackets", this.txTotalPackets);
        JsonFields.putField(json, "txRetryPackets", this.txRetryPackets);
        JsonFields.putField(json, "rxTotalPackets", this.rxTotalPackets);
        JsonFields.putField(json, "txMissedPacketRequestCount", this.txMissedPacketRequestCount);
        JsonFields.putField(json, "rxMissedPacketRequestCount", this.rxMissedPacketRequestCount);
        JsonFields.putField(json, "rxBadChecksumCount", this.rxBadChecksumCount);

        JsonFields.putField(json, "brokerCommandTimes", this.brokerCommandTimes);

        return json;
    }

    /** Describes the objects in the parcel. */
    @Override
    public int describeContents()
    {
        int result = 0;
        return result;
    }

    /** Writes the object to a parcel. */
    @Override
    public void writeToParcel(
        Parcel out,
        int flags)
    {
        out.writeString(toJsonObject().toString());
    }

    /** The parcel creator. */
    public static final Parcelable.Creator<ConnectionMetrics> CREATOR = new Parcelable.Creator<ConnectionMetrics>()
    {
        /** Creates the element from a parcel. */
        @Override
        public ConnectionMetrics createFromParcel(
            Parcel in)
        {
            return new ConnectionMetrics(in);
        }

        /** Creates an array of connection metrics objects. */
        @Override
        public ConnectionMetrics[] newArray(
            int size)
        {
            return new ConnectionMetrics[size];
        }
    };
}
