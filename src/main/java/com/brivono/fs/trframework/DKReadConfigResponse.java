/*
 * Holds the outcome of a read-config operation: the original request, the device, an optional
 * error and an optional broker configuration. The nested serializer turns it into JSON and back,
 * and both the Parcelable CREATOR and writeToParcel go through that same serializer, so the parcel
 * format changes whenever the JSON format does.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DKReadConfigResponse extends DKOperationResponse
{
    static final JsonSerializer<DKReadConfigResponse> serializer = new JsonSerializer<DKReadConfigResponse>() {
        @Override
        @NonNull
        public DKReadConfigResponse fromJson(@NonNull JSONObject node)
        {
            JSONObject requestJson = JsonFields.getObject(JSONObject.class, node, "request");
            // The request is always rebuilt through the read-config request adapter, whatever
            // subtype produced the stored response.
            DKReadConfigRequest request = DKReadConfigRequest.jsonAdapter6.fromJson(requestJson);

            TRDevice device = TRDevice.fromJsonKey(node,"device");

            // The error is stored as a hex string of parcel bytes, so it is first turned into
            // bytes and then unparcelled through TRError.CREATOR.
            TRError error = ParcelUtils.deserializeParcelable(TRError.CREATOR, StringUtils2.hexToBytes(JsonFields.getString(node,"error", null)));

            // brokerConfig is optional: a missing key leaves the field null, which matches toJson
            // leaving the key out when the config is null.
            JSONObject brokerConfigNode = JsonFields.optObject(node, "brokerConfig");
            TRBrokerConfig brokerConfig = null;
            if (null != brokerConfigNode)
            {
                brokerConfig = new TRBrokerConfig();
                brokerConfig.fillFromJson(brokerConfigNode);
            }

            return new DKReadConfigResponse(request, device, error, brokerConfig);
        }

        @Override
        @NonNull
        public JSONObject toJson(@NonNull DKReadConfigResponse model)
        {
            // Starts from the generic adapter output for the model, then swaps in the typed form
            // of "request" when the request really is a DKReadConfigRequest.
            JSONObject main = jsonAdapter.toJson(model);
            if (model.request instanceof DKReadConfigRequest)
            {
                JsonFields.put(main, "request", DKReadConfigRequest.jsonAdapter6.toJson((DKReadConfigRequest)model.request));
            }

            if (null != model.brokerConfig)
            {
                JsonFields.put(main, "brokerConfig", model.brokerConfig.toJsonObject());
            }

            return main;
        }
    };

    public static final Parcelable.Creator<DKReadConfigResponse> CREATOR = new Parcelable.Creator<DKReadConfigResponse>() {
        public DKReadConfigResponse createFromParcel(Parcel in) {
            return serializer.readFromParcel(in);
        }

        public DKReadConfigResponse[] newArray(int size) {
            return new DKReadConfigResponse[size];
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

    public DKReadConfigResponse(@NonNull DKOperationRequest request, @Nullable TRDevice device, @Nullable TRError error, @Nullable TRBrokerConfig brokerConfig)
    {
        super(request, device, error);
        this.brokerConfig = brokerConfig;
    }
}
