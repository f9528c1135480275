/*
 * Holds the outcome of a secondary open: the request, device and error, plus an optional broker
 * configuration, an operation tracking record and a list of extra tracking records. fromJson reads
 * every one of these from JSON. toJson adds only the typed request and the broker config on top of
 * the generic adapter output. Parcel reading and writing both go through the same serializer.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKSecondaryOpenResponse extends DKOperationResponse
{
    static final JsonSerializer<DKSecondaryOpenResponse> serializer = new JsonSerializer<DKSecondaryOpenResponse>() {
        @Override
        @NonNull
        public DKSecondaryOpenResponse fromJson(@NonNull JSONObject node)
        {
            JSONObject requestJson = JsonFields.getObject(JSONObject.class, node, "request");
            // The request is always rebuilt as a DKSecondaryOpenRequest, whatever type wrote it.
            DKSecondaryOpenRequest request = DKSecondaryOpenRequest.serializer.fromJson(requestJson);

            TRDevice device = TRDevice.fromJsonKey(node,"device");

            // The error travels as hex-encoded parcel bytes, which are decoded and then
            // unparcelled through TRError.CREATOR.
            TRError error = ParcelUtils.deserializeParcelable(TRError.CREATOR, StringUtils2.hexToBytes(JsonFields.getString(node,"error", null)));

            DKTracking operationTracking = null;
            // operationTracking and extraTrackingList are both optional; a missing key leaves the
            // matching constructor argument null rather than empty.
            JSONObject operationTrackingJson = JsonFields.optObject(node, "operationTracking");
            if (null != operationTrackingJson)
            {
                operationTracking = DKTracking.SERIALIZER.fromJson(operationTrackingJson);
            }

            ArrayList<DKTracking> extraTrackings = null;
            JSONArray extraTrackingsJson = JsonFields.optArray(node, "extraTrackingList");
            if (null != extraTrackingsJson)
            {
                extraTrackings =   DKTracking.SERIALIZER.fromJsonArray(extraTrackingsJson);
            }

            // A missing brokerConfig key leaves the config null, which matches toJson leaving the
            // key out when the config is null.
            JSONObject brokerConfigNode = JsonFields.optObject(node, "brokerConfig");
            TRBrokerConfig brokerConfig = null;
            if (null != brokerConfigNode)
            {
                brokerConfig = new TRBrokerConfig();
                brokerConfig.fillFromJson(brokerConfigNode);
            }

            return new DKSecondaryOpenResponse(request, device, error, brokerConfig, operationTracking, extraTrackings);
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKSecondaryOpenResponse model)
        {
            // Only "request" and "brokerConfig" are added here. The tracking keys that fromJson
            // reads survive a round trip only if the generic adapter output already contains them.
            JSONObject main = jsonAdapter.toJson(model);
            if (model.request instanceof DKSecondaryOpenRequest)
            {
                JsonFields.put(main, "request", DKSecondaryOpenRequest.serializer.toJson((DKSecondaryOpenRequest)model.request));
            }

            if (null != model.brokerConfig)
            {
                JsonFields.put(main, "brokerConfig", model.brokerConfig.toJsonObject());
            }
            return main;
        }
    };

    public static final Parcelable.Creator<DKSecondaryOpenResponse> CREATOR = new Parcelable.Creator<DKSecondaryOpenResponse>() {
        public DKSecondaryOpenResponse createFromParcel(Parcel in) {
            return serializer.readFromParcel(in);
        }

        public DKSecondaryOpenResponse[] newArray(int size) {
            return new DKSecondaryOpenResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        serializer.writeToParcel(this, out, flags);
    }

    public @Nullable TRBrokerConfig getBrokerConfig()
    {
        return brokerConfig;
    }

    @Nullable TRBrokerConfig brokerConfig;

    public DKSecondaryOpenResponse(@NonNull DKOperationRequest request, @Nullable TRDevice device, @Nullable TRError error, @Nullable TRBrokerConfig brokerConfig, @Nullable DKTracking operationTracking, @Nullable ArrayList<DKTracking> extraTrackingList)
    {
        // The tracking record and list go to the parent constructor; only brokerConfig is kept on
        // this class.
        super(request, device, error, operationTracking, extraTrackingList);
        this.brokerConfig = brokerConfig;
    }
}
