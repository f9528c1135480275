/*
 * Models a firmware flash request: a firmware set, one selection flag per image in that set,
 * post-flash timing values, per-image progress and a State. Callers select images by index with
 * toggleImageSelection. validateInputs rejects a request with nothing selected.
 * collectSelectedImages then turns the flags into an ordered image list for flashing. The flashing
 * and cancelled flags are read and written through synchronized accessors so that separate threads
 * see each other's changes. One JsonSerializer handles both the JSON form and the Parcel form;
 * selectedImages, imageCursor, flashing and cancelled are left out of both, so they restart empty
 * or false after a round trip.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TRDeviceFlashRequest extends DKOperationRequest implements Parcelable
{
    /**
     * Steps of a flash, in order. The JSON form stores a State by its ordinal, so reordering or
     * inserting constants changes what stored numbers mean.
     */
    public enum State
    {
        NotStarted,
        Prepare,
        FlashImages,
        Finish,
        Complete;

        @Nullable
        public static State fromOrdinal(int ordinal)
        {
            // A linear scan instead of values()[ordinal], so an out-of-range number gives null
            // rather than an exception. For example, the -1 default used by fromJson yields a null
            // state.
            for (State state : values())
            {
                if (state.ordinal() == ordinal)
                {   return state;
                }
            }

            return null;
        }
    }

    /* One flag per image in the firmware set, marking which images are selected for flashing. Changed through
    toggleImageSelection. */
    final ArrayList<Boolean> imagesToFlash = new ArrayList<>();

    /**
     * Set to 300000 by applyDefaults; overwritten from JSON by fromJson.
     */
    long postFlashTimeout;
    long postFlashDiscoveryDelay;

    TRFirmwareSet firmwareSet;

    /**
     * Saved to JSON entry by entry and rebuilt with TRFlashImageProgress.parseList;
     * getImageProgress returns this live list.
     */
    final ArrayList<TRFlashImageProgress> imageProgress = new ArrayList<>();

    /**
     * Output of collectSelectedImages. It is not serialized, so it must be rebuilt after a request
     * is restored from JSON or a parcel.
     */
    final ArrayList<TRFirmwareImage> selectedImages = new ArrayList<>();
    State state;
    int imageCursor = 0;

    private boolean flashing;
    private boolean cancelled;

    /**
     * Resets both timing values and sizes imagesToFlash to the number of images in firmwareSet,
     * all false. It must run after firmwareSet is assigned; otherwise the flag list stays empty,
     * toggleImageSelection ignores every index and validateInputs always fails.
     */
    private void applyDefaults()
    {
        postFlashTimeout = (long) (5 * 60 * 1000);
        postFlashDiscoveryDelay = (long) (20 * 1000);

        /* The initial state is to have a false value in each slot, indicating no selection. */
        imagesToFlash.clear();
        // A null firmware set or null image list leaves zero flags.
        if (firmwareSet != null)
        {
            ArrayList<TRFirmwareImage> firmwareImages = firmwareSet.getImages();
            if (firmwareImages != null)
            {
                for (int ii = 0; ii < firmwareImages.size(); ++ii)
                {   imagesToFlash.add(false);
                }
            }
        }
    }

    @Deprecated
    @NonNull
    public static TRDeviceFlashRequest requestWithFirmwareSet (@NonNull TRFirmwareSet firmwareSet, @NonNull TRDevice device)
    {
        TRDeviceFlashRequest flashRequest = new TRDeviceFlashRequest();
        flashRequest.device = device;
        // The no-arg constructor already ran applyDefaults while firmwareSet was null, leaving no
        // flags. Calling it again after this assignment gives one flag per image.
        flashRequest.firmwareSet = firmwareSet;

        /* Apply default timeouts and start with no images selected. */
        flashRequest.applyDefaults();
        return flashRequest;
    }

    @NonNull
    public static TRDeviceFlashRequest requestWithFirmwareSet (@NonNull TRFirmwareSet firmwareSet, @NonNull TRDevice device,
                                                               @NonNull DKOperationAuthentication authentication)
    {   return new TRDeviceFlashRequest(device, firmwareSet, authentication);
    }

    private TRDeviceFlashRequest(@NonNull TRDevice device, @NonNull TRFirmwareSet firmwareSet, @NonNull DKOperationAuthentication authentication)
    {
        super(device, authentication);
        // Assigned before applyDefaults so that the flag list is sized to this set's images.
        this.firmwareSet = firmwareSet;

        applyDefaults();
    }

    public TRDeviceFlashRequest() //for JSON serialization
    {
        // Device and authentication start null; fromJson fills them in when the keys are present.
        super(null, null);

        applyDefaults();
    }

    /**
     * Walks the firmware images by index and keeps those whose flag is true. For example, flags
     * [true, false, true] over images A, B, C give [A, C], which becomes [C, A] if the set matches
     * deviceConfig. The flag list must be at least as long as the image list, or get throws. After
     * fromJson the flags come straight from JSON, so their length is not tied to the set.
     */
    public void collectSelectedImages (@NonNull TRBrokerConfig deviceConfig)
    /*
    Rebuilds the list of selected images in flash order.
    */
    {
        selectedImages.clear();

        // firmwareSet and its image list are used without a null check here, unlike in
        // applyDefaults.
        ArrayList<TRFirmwareImage> firmwareImages = this.firmwareSet.getImages();
        for (int ii = 0; ii < firmwareImages.size(); ++ii)
        {
            Boolean imageSelected = imagesToFlash.get(ii);
            if (imageSelected != null && imageSelected)
            {   selectedImages.add(firmwareImages.get(ii));
            }
        }

        // The size check skips the match test when there are zero or one images, since reversing
        // them would change nothing.
        if (selectedImages.size() > 1 && this.firmwareSet.matchesBrokerConfig(deviceConfig))
        {   Collections.reverse(selectedImages);
        }
    }

    public synchronized boolean isFlashing()
    {   return flashing;
    }

    public synchronized void setFlashing (boolean flashing)
    {   this.flashing = flashing;
    }

    /**
     * Set by cancelFlash and cleared when flashFirmware starts; the flash checks it between steps.
     * Not part of the JSON or parcel form.
     */
    public synchronized boolean isCancelled()
    {   return cancelled;
    }

    public synchronized void setCancelled (boolean cancelled)
    {   this.cancelled = cancelled;
    }

    @Override
    public int describeContents()
    {   return 0;
    }

    @NonNull
    public ArrayList<TRFirmwareImage> getSelectedImages()
    {   return selectedImages;
    }

    public TRFirmwareSet getFirmwareSet()
    {   return firmwareSet;
    }

    public ArrayList<TRFlashImageProgress> getImageProgress()
    {   return imageProgress;
    }

    /**
     * Returns a copy, so changing the result does not change the selection; only
     * toggleImageSelection does.
     */
    @NonNull
    public ArrayList<Boolean> getImagesToFlash()
    {
        ArrayList<Boolean> returnValue = new ArrayList<>();
        returnValue.addAll(imagesToFlash);
        return returnValue;
    }

    public State getState()
    {   return state;
    }

    /**
     * An index outside the flag list is ignored. For example, index 3 with three flags does
     * nothing. Passing false deselects.
     */
    public void toggleImageSelection (int imageIndex, boolean select)
    {
        if (imageIndex < 0 || imageIndex >= imagesToFlash.size())
        {   return;
        }

        imagesToFlash.set(imageIndex, select);
    }

    /**
     * The parcel content comes from the serializer, so the parcel holds exactly what the JSON form
     * holds.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags)
    {   serializer.writeToParcel(this, dest, flags);
    }

    @Override
    @Nullable
    public TRError validateInputs()
    /*
    A request without any selected image is not valid.
    */
    {
        boolean foundAnyImage = false;
        // One true flag is enough. Null entries count as not selected, and an empty list fails.
        for (Boolean selected: imagesToFlash)
        {
            if (selected != null && selected)
            {
                foundAnyImage = true;
                break;
            }
        }

        if (!foundAnyImage)
        {   return TRError.invalidParam("request", "No firmware images selected");
        }

        // Base-class checks run only after the image check passes.
        return super.validateInputs();
    }

    /**
     * Shared by the JSON form and by the Parcel form through writeToParcel and CREATOR. toJson
     * omits device, firmwareSet, state and auth when they are null.
     */
    static final JsonSerializer<TRDeviceFlashRequest> serializer = new JsonSerializer<TRDeviceFlashRequest>()
    {
        @Override @NonNull
        public JSONObject toJson (@NonNull TRDeviceFlashRequest instance)
        {
            JSONObject outArgs = new JSONObject();

            TRDevice device = instance.device;
            if (device != null)
            {   JsonUtil.put(outArgs, "device", device.toJson());
            }

            TRFirmwareSet firmwareSet = instance.firmwareSet;
            if (firmwareSet != null)
            {   JsonUtil.put(outArgs, "firmwareSet", TRFirmwareSet.jsonSerializer.toJson(firmwareSet));
            }

            JsonUtil.put(outArgs, "imagesToFlash", instance.imagesToFlash);

            JsonUtil.put(outArgs, "postFlashTimeout", instance.postFlashTimeout);
            JsonUtil.put(outArgs, "postFlashDiscoveryDelay", instance.postFlashDiscoveryDelay);

            State state = instance.state;
            if (state != null)
            {   JsonUtil.put(outArgs, "state", state.ordinal());
            }

            DKOperationAuthentication auth = instance.authentication;
            if (auth != null)
            {   JsonUtil.put(outArgs, "auth", DKOperationAuthentication.serializer.toJson(auth));
            }

            ArrayList<JSONObject> imageProgress = new ArrayList<>();
            for (TRFlashImageProgress obj : instance.imageProgress)
            {   imageProgress.add(obj.toJson());
            }
            JsonUtil.put(outArgs, "imageProgress", imageProgress);

            return outArgs;
        }

        @Override @NonNull
        public TRDeviceFlashRequest fromJson (@NonNull JSONObject jsonObject)
        {
            // The no-arg constructor's defaults apply to a null firmware set; every field below
            // overwrites them.
            TRDeviceFlashRequest instance = new TRDeviceFlashRequest();

            instance.device = TRDevice.fromJsonKey(jsonObject, "device");

            {
                JSONObject jsonValue = JsonUtil.getJsonObject(jsonObject, "firmwareSet");
                if (jsonValue != null)
                {   instance.firmwareSet = TRFirmwareSet.jsonSerializer.fromJson(jsonValue);
                }
            }

            // Flags are taken from JSON as they are, not resized to the restored firmware set.
            instance.imagesToFlash.clear();
            {
                JSONArray jsonValue = JsonUtil.getJsonArray(jsonObject, "imagesToFlash");
                if (jsonValue != null)
                {
                    ArrayList<Boolean> likeColls = JsonUtil.getBooleanList(jsonValue);
                    if (likeColls != null)
                    {   instance.imagesToFlash.addAll(likeColls);
                    }
                }
            }

            {
                JSONObject jsonValue = JsonUtil.getJsonObject(jsonObject, "auth");
                if (jsonValue != null)
                {   instance.authentication = DKOperationAuthentication.serializer.fromJson(jsonValue);
                }
            }

            instance.postFlashTimeout = JsonUtil.getLong(jsonObject, "postFlashTimeout");
            instance.postFlashDiscoveryDelay = JsonUtil.getLong(jsonObject, "postFlashDiscoveryDelay");

            // A missing state key reads as -1, which fromOrdinal maps to null.
            instance.state = State.fromOrdinal(JsonUtil.getInt(jsonObject, "state", -1));

            instance.imageProgress.clear();
            ArrayList<TRFlashImageProgress> orderedObjs = TRFlashImageProgress.parseList(jsonObject, "imageProgress");
            instance.imageProgress.addAll(orderedObjs);

            return instance;
        }
    };

    /**
     * Reads through the same serializer that writeToParcel writes with, so the two formats match.
     */
    public static final Creator<TRDeviceFlashRequest> CREATOR = new Creator<TRDeviceFlashRequest>()
    {   public TRDeviceFlashRequest createFromParcel (Parcel in)
        {   return serializer.readFromParcel(in);
        }
        public TRDeviceFlashRequest[] newArray (int size)
        {   return new TRDeviceFlashRequest[size];
        }
    };
}
