/*
 * Holds one Digital Key module advertisement: identity numbers, status and battery values, name
 * and code strings, door, credentialing and feature booleans, and optional event data. An instance
 * is filled either from an AdvertisedPeripheral in the second constructor or from a JSONObject
 * through the static serializer. Parcel writing and reading both go through that serializer. On
 * either path the capabilities object is looked up last, from productCode and
 * capabilitiesReferenceId, because it depends on those two values. equals and hashCode cover every
 * field, the derived capabilities included.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contains the data broadcasted by a Digital Key module.
 */

public class DKModuleAdvertisement implements Parcelable {

  /**
   * Converts between this class and JSON. toJson and fromJson must use the same key for each
   * field, or values are lost on a round trip. For the four credentialing flags the keys
   * ("supportsCredentialingMode4" and so on) differ from the field names.
   */
  static final JsonSerializer<DKModuleAdvertisement> serializer = new JsonSerializer<DKModuleAdvertisement>() {
    @Override
    public @NonNull
    JSONObject toJson(@NonNull final DKModuleAdvertisement object) {
      final JSONObject json = new JSONObject();

      JsonFields.putValue(json, "serialNumber", object.getSerialNumber());
      JsonFields.putValue(json, "systemCode", object.getSystemCode());
      JsonFields.putValue(json, "statusFlags", object.getStatusFlags());
      JsonFields.putValue(json, "batteryCapacity", object.getBatteryCapacity());
      // manufacturingCode, friendlyName and capabilityBits are read from the fields rather than
      // the getters, so a null field is passed on as null instead of the getter's non-null default
      // string.
      JsonFields.putValue(json, "manufacturingCode", object.manufacturingCode);
      JsonFields.putValue(json, "friendlyName", object.friendlyName);
      JsonFields.putValue(json, "capabilityBits", object.capabilityBits);
      JsonFields.putValue(json, "capabilityBitsVersion", object.getCapabilityBitsVersion());
      JsonFields.putValue(json, "productCode", object.getProductCode());
      JsonFields.putValue(json, "capabilitiesReferenceId", object.capabilitiesReferenceId);

      JsonFields.putValue(json, "capabilityFlags", object.getCapabilityFlags());
      JsonFields.putValue(json, "isDoorUnlocked", object.isDoorUnlocked());
      JsonFields.putValue(json, "isDoorOpen", object.isDoorOpen());
      JsonFields.putValue(json, "isPrivacyDeadboltSet", object.isPrivacyDeadboltSet());
      JsonFields.putValue(json, "isRtcResetRequired", object.isRtcResetRequired());
      JsonFields.putValue(json, "supportsCredentialingMode4", object.isSupportsCredentialingMode4());
      JsonFields.putValue(json, "supportsCredentialingMode6", object.isSupportsCredentialingMode6());
      JsonFields.putValue(json, "supportsCredentialingMode7", object.isSupportsCredentialingMode7());

      JsonFields.putValue(json, "supportsCredentialingMode8", object.isSupportsCredentialingMode8());
      JsonFields.putValue(json, "isOneWayRmsEnabled", object.isOneWayRmsEnabled());
      JsonFields.putValue(json, "isOneWayRmsEncryptionEnabled", object.isOneWayRmsEncryptionEnabled());
      JsonFields.putValue(json, "isIBeaconEnabled", object.isIBeaconEnabled());
      JsonFields.putValue(json, "isTwoWayOrmsEnabled", object.isTwoWayOrmsEnabled());
      JsonFields.putValue(json, "isOplEnabled", object.isOplEnabled());

      JsonFields.putValue(json, "eventCounter", object.getEventCounter());
      // The key is left out entirely when there is no event data. Otherwise the bytes are stored
      // as Base64.DEFAULT text, which can contain line breaks for longer arrays.
      if (object.getEncryptedEventData() != null) {
        JsonFields.putValue(json, "encryptedEventData", Base64.encodeToString(object.getEncryptedEventData(), Base64.DEFAULT));
      }

      return json;
    }

    @Override
    public @NonNull
    DKModuleAdvertisement fromJson(@NonNull final JSONObject json) {
      // The no-arg constructor has already computed capabilities from productCode 0 and reference
      // 0. That result is stale once the fields below are set.
      final DKModuleAdvertisement ad = new DKModuleAdvertisement();

      ad.serialNumber = JsonFields.getLong(json, "serialNumber");
      ad.systemCode = JsonFields.getLong(json, "systemCode");
      ad.statusFlags = JsonFields.getInt(json, "statusFlags");
      ad.batteryCapacity = JsonFields.getInt(json, "batteryCapacity");
      ad.manufacturingCode = JsonFields.getString(json, "manufacturingCode");
      ad.friendlyName = JsonFields.getString(json, "friendlyName");
      ad.capabilityBits = JsonFields.getString(json, "capabilityBits");
      ad.capabilityBitsVersion = JsonFields.getInt(json, "capabilityBitsVersion");
      ad.productCode = JsonFields.getInt(json, "productCode");
      ad.capabilitiesReferenceId = JsonFields.getInt(json, "capabilitiesReferenceId");

      ad.capabilityFlags = JsonFields.getInt(json, "capabilityFlags");
      ad.isDoorUnlocked = JsonFields.getBool(json, "isDoorUnlocked");
      ad.isDoorOpen = JsonFields.getBool(json, "isDoorOpen");
      ad.isPrivacyDeadboltSet = JsonFields.getBool(json, "isPrivacyDeadboltSet");
      ad.isRtcResetRequired = JsonFields.getBool(json, "isRtcResetRequired");
      ad.isSupportsCredentialingMode4 = JsonFields.getBool(json, "supportsCredentialingMode4");
      ad.isSupportsCredentialingMode6 = JsonFields.getBool(json, "supportsCredentialingMode6");
      ad.isSupportsCredentialingMode7 = JsonFields.getBool(json, "supportsCredentialingMode7");

      ad.isSupportsCredentialingMode8 = JsonFields.getBool(json, "supportsCredentialingMode8");
      ad.isOneWayRmsEnabled = JsonFields.getBool(json, "isOneWayRmsEnabled");
      ad.isOneWayRmsEncryptionEnabled = JsonFields.getBool(json, "isOneWayRmsEncryptionEnabled");
      ad.isIBeaconEnabled = JsonFields.getBool(json, "isIBeaconEnabled");
      ad.isTwoWayOrmsEnabled = JsonFields.getBool(json, "isTwoWayOrmsEnabled");
      ad.isOplEnabled = JsonFields.getBool(json, "isOplEnabled");

      // Stored into the boxed Integer field, which getEventCounter reports as nullable.
      ad.eventCounter = JsonFields.getInteger(json, "eventCounter");
      ad.encryptedEventData = JsonFields.getBytes(json, "encryptedEventData");
      // Recomputes capabilities from the codes just read. It must stay after productCode and
      // capabilitiesReferenceId are assigned, or it would repeat the 0/0 lookup from the
      // constructor.
      ad.capabilities = DeviceCapabilities.forCapabilities(ad.productCode, ad.capabilitiesReferenceId);

      return ad;
    }
  };

  private long serialNumber;
  private long systemCode;
  private int statusFlags;

  private int batteryCapacity;
  private String manufacturingCode;
  private String friendlyName;
  private String capabilityBits;
  private int capabilityBitsVersion;
  private int productCode;
  private int capabilitiesReferenceId;

  private int capabilityFlags;
  private boolean isDoorUnlocked;
  private boolean isDoorOpen;
  private boolean isPrivacyDeadboltSet;
  private boolean isRtcResetRequired;
  private boolean isSupportsCredentialingMode4;
  private boolean isSupportsCredentialingMode6;
  private boolean isSupportsCredentialingMode7;
  private boolean isSupportsCredentialingMode8;
  private boolean isOneWayRmsEnabled;
  private boolean isOneWayRmsEncryptionEnabled;
  private boolean isIBeaconEnabled;
  private boolean isTwoWayOrmsEnabled;
  private boolean isOplEnabled;

  /**
   * These two stay null unless a source supplies them. equals compares the array by content
   * through Arrays.equals.
   */
  private Integer eventCounter;
  private byte[] encryptedEventData;

  /**
   * Derived state: never written to JSON. It is always rebuilt from productCode and
   * capabilitiesReferenceId, so it must be recomputed whenever either of them changes.
   */
  private DeviceCapabilities capabilities;

  /**
   * Creation from a Parcel is delegated to the serializer, so the parcel format changes whenever
   * the serializer's fields change.
   */
  public static final Parcelable.Creator<DKModuleAdvertisement> CREATOR = new Parcelable.Creator<DKModuleAdvertisement>() {
    public DKModuleAdvertisement createFromParcel(Parcel in) {
      return serializer.readFromParcel(in);
    }

    public DKModuleAdvertisement[] newArray(int size) {
      return new DKModuleAdvertisement[size];
    }
  };

  /**
   * Initialize a new instance of DKModuleAdvertisement.
   */
  public DKModuleAdvertisement() {
    // Every field still holds its default here, so capabilities are looked up for product code 0
    // and reference 0.
    initCapabilities();
  }

  /**
   * Copies each value from a reader accessor whose name does not match the field. For example, the
   * serial number comes from getTimestamp and the system code from getCounter. When changing the
   * mapping, check the reader's accessors rather than relying on names.
   */
  public DKModuleAdvertisement(@NonNull final AdvertisedPeripheral reader) {
    this.serialNumber = reader.getTimestamp();
    this.systemCode = reader.getCounter();
    this.statusFlags = reader.getFlags();
    this.batteryCapacity = reader.getStatus();
    // The manufacturing code is kept as text produced by StringUtils2.formatHex from the reader's
    // protocol version.
    this.manufacturingCode = StringUtils2.formatHex(reader.getProtocolVersion(), 4);
    this.friendlyName = reader.getPayloadText();
    this.capabilityBits = reader.getPayloadCode();
    this.capabilityBitsVersion = reader.checkCode;
    this.productCode = reader.shortId;
    this.capabilitiesReferenceId = reader.modelCode;

    // The raw feature bits are kept in capabilityFlags, and the five feature booleans below are
    // also derived from the reader's feature-bit checks. The raw value and the booleans come from
    // the same reader but are stored independently.
    this.capabilityFlags = reader.featureBits;
    // The four status booleans come from the reader's flag checks named 1, 2, 4 and 128. The raw
    // flags are kept separately in statusFlags.
    this.isDoorUnlocked = reader.hasFlag1();
    this.isDoorOpen = reader.hasFlag2();
    this.isPrivacyDeadboltSet = reader.hasFlag4();
    this.isRtcResetRequired = reader.hasFlag128();
    // The four credentialing booleans are each taken from a different reader mode check. The field
    // names and JSON keys stay fixed whichever check feeds them.
    this.isSupportsCredentialingMode4 = reader.isModeSixOnly();
    this.isSupportsCredentialingMode6 = reader.supportsModeSix();
    this.isSupportsCredentialingMode7 = reader.supportsModeSeven();
    this.isSupportsCredentialingMode8 = reader.supportsModeSevenAndEight();

    this.isOneWayRmsEnabled = reader.hasFeatureBit1();
    this.isOneWayRmsEncryptionEnabled = reader.hasFeatureBit2();
    this.isIBeaconEnabled = reader.hasFeatureBit4();
    this.isTwoWayOrmsEnabled = reader.hasFeatureBit8();
    this.isOplEnabled = reader.hasFeatureBit16();

    this.eventCounter = reader.getCodeValue();
    this.encryptedEventData = reader.getPayloadBytes();

    // Runs last because the lookup needs productCode and capabilitiesReferenceId to be assigned
    // first.
    initCapabilities();
  }

  /**
   * The result may be null; getCapabilities falls back to an empty map in that case.
   */
  private void initCapabilities() {
    capabilities = DeviceCapabilities.forCapabilities(productCode, capabilitiesReferenceId);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writing is delegated to the same serializer that CREATOR reads with, which keeps the two
    // directions in step.
    serializer.writeToParcel(this, out, flags);
  }

  /**
   * Obtain the current remaining battery life of the module.
   */
  public int getBatteryCapacity() {
    return batteryCapacity;
  }

  /**
   * Dictionary of capabilities that the module supports.
   *
   * @return A map of capabilities supported by the module, or an empty map if none are known.
   */
  public @NonNull
  HashMap<String, String> getCapabilities() {
    // A fresh empty HashMap is returned when no capabilities were resolved, so callers never
    // receive null.
    return capabilities != null
        ? capabilities.toMap()
        : new HashMap<>();
  }

  /**
   * Corresponding bits of the Capabilities assigned to the module.
   */
  public @NonNull
  String getCapabilityBits() {
    // NullSafe.defaultString keeps the @NonNull contract even when no capability bits were set,
    // for example after the no-arg constructor.
    return NullSafe.defaultString(capabilityBits);
  }

  /**
   * Version number of the Capabilities bits format.
   */
  public int getCapabilityBitsVersion() {
    return capabilityBitsVersion;
  }

  /**
   * Flags representing the capabilities the module supports.
   */
  public int getCapabilityFlags() {
    return capabilityFlags;
  }

  /**
   * Encrypted event data.
   */
  public @Nullable
  byte[] getEncryptedEventData() {
    // Returns the stored array itself, not a copy. A caller that changes its bytes also changes
    // this object's equals and hashCode results.
    return encryptedEventData;
  }

  /**
   * Event count number.
   */
  public @Nullable
  Integer getEventCounter() {
    // Null when the reader or the JSON supplied no counter.
    return eventCounter;
  }

  /**
   * Friendly name of the module.
   */
  public @NonNull
  String getFriendlyName() {
    return NullSafe.defaultString(friendlyName);
  }

  /**
   * Manufacturing code of the module.
   */
  public @NonNull
  String getManufacturingCode() {
    return NullSafe.defaultString(manufacturingCode);
  }

  /**
   * Model or Product code.
   */
  public int getProductCode() {
    return productCode;
  }

  public long getSerialNumber() {
    // On the reader path this value comes from getTimestamp.
    return serialNumber;
  }

  /**
   * Flags representing the status of the module.
   */
  public int getStatusFlags() {
    return statusFlags;
  }

  /**
   * System code of the module.
   */
  public long getSystemCode() {
    return systemCode;
  }

  /**
   * @return A boolean indicating whether or not the door is open.
   */
  public boolean isDoorOpen() {
    return isDoorOpen;
  }

  /**
   * @return A boolean indicating whether or not the door is unlocked.
   */
  public boolean isDoorUnlocked() {
    return isDoorUnlocked;
  }

  /**
   * @return A boolean indicating whether or not the module supports iBeacon.
   */
  public boolean isIBeaconEnabled() {
    return isIBeaconEnabled;
  }

  /**
   * @return A boolean indicating whether or not the module supports one-way RMS.
   */
  public boolean isOneWayRmsEnabled() {
    return isOneWayRmsEnabled;
  }

  /**
   * @return A boolean indicating whether or not the module supports one-way RMS encryption.
   */
  public boolean isOneWayRmsEncryptionEnabled() {
    return isOneWayRmsEncryptionEnabled;
  }

  /**
   * @return A boolean indicating whether or not the module supports OPL.
   */
  public boolean isOplEnabled() {
    return isOplEnabled;
  }

  /**
   * @return A boolean indicating whether or not the privacy deadbolt is set.
   */
  public boolean isPrivacyDeadboltSet() {
    return isPrivacyDeadboltSet;
  }

  /**
   * @return A boolean indicating whether or not the RTC reset is required.
   */
  public boolean isRtcResetRequired() {
    return isRtcResetRequired;
  }

  /**
   * @return A boolean indicating whether or not the module supports credentialing mode 4.
   */
  public boolean isSupportsCredentialingMode4() {
    return isSupportsCredentialingMode4;
  }

  /**
   * @return A boolean indicating whether or not the module supports credentialing mode 6.
   */
  public boolean isSupportsCredentialingMode6() {
    return isSupportsCredentialingMode6;
  }

  /**
   * @return A boolean indicating whether or not the module supports credentialing mode 7.
   */
  public boolean isSupportsCredentialingMode7() {
    return isSupportsCredentialingMode7;
  }

  /**
   * @return A boolean indicating whether or not the module supports credentialing mode 8.
   */
  public boolean isSupportsCredentialingMode8() {
    return isSupportsCredentialingMode8;
  }

  /**
   * @return A boolean indicating whether or not the module supports two-way ORMS.
   */
  public boolean isTwoWayOrmsEnabled() {
    return isTwoWayOrmsEnabled;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // Uses exact class comparison, so a subclass instance is never equal to a base instance even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final DKModuleAdvertisement that = (DKModuleAdvertisement) o;

    // Strings and the boxed counter use null-safe Objects.equals, and the array is compared by
    // content. capabilities is compared as well, although it is normally derived from the two
    // codes already compared.
    return serialNumber == that.serialNumber &&
        systemCode == that.systemCode &&
        statusFlags == that.statusFlags &&
        batteryCapacity == that.batteryCapacity &&
        Objects.equals(manufacturingCode, that.manufacturingCode) &&
        capabilityBitsVersion == that.capabilityBitsVersion &&
        productCode == that.productCode &&
        capabilitiesReferenceId == that.capabilitiesReferenceId &&
        capabilityFlags == that.capabilityFlags &&
        isDoorUnlocked == that.isDoorUnlocked &&
        isDoorOpen == that.isDoorOpen &&
        isPrivacyDeadboltSet == that.isPrivacyDeadboltSet &&
        isRtcResetRequired == that.isRtcResetRequired &&
        isSupportsCredentialingMode4 == that.isSupportsCredentialingMode4 &&
        isSupportsCredentialingMode6 == that.isSupportsCredentialingMode6 &&
        isSupportsCredentialingMode7 == that.isSupportsCredentialingMode7 &&
        isSupportsCredentialingMode8 == that.isSupportsCredentialingMode8 &&
        isOneWayRmsEnabled == that.isOneWayRmsEnabled &&
        isOneWayRmsEncryptionEnabled == that.isOneWayRmsEncryptionEnabled &&
        isIBeaconEnabled == that.isIBeaconEnabled &&
        isTwoWayOrmsEnabled == that.isTwoWayOrmsEnabled &&
        isOplEnabled == that.isOplEnabled &&
        Objects.equals(friendlyName, that.friendlyName) &&
        Objects.equals(capabilityBits, that.capabilityBits) &&
        Objects.equals(eventCounter, that.eventCounter) &&
        Arrays.equals(encryptedEventData, that.encryptedEventData) &&
        Objects.equals(capabilities, that.capabilities);
  }

  @Override
  public int hashCode() {
    // Hashes every field except encryptedEventData. Passing the array to Objects.hash would use
    // its identity hash, so two instances with equal bytes in different arrays would be equal but
    // hash differently.
    int result = Objects.hash(
        serialNumber,
        systemCode,
        statusFlags,
        batteryCapacity,
        manufacturingCode,
        friendlyName,
        capabilityBits,
        capabilityBitsVersion,
        productCode,
        capabilitiesReferenceId,
        capabilityFlags,
        isDoorUnlocked,
        isDoorOpen,
        isPrivacyDeadboltSet,
        isRtcResetRequired,
        isSupportsCredentialingMode4,
        isSupportsCredentialingMode6,
        isSupportsCredentialingMode7,
        isSupportsCredentialingMode8,
        isOneWayRmsEnabled,
        isOneWayRmsEncryptionEnabled,
        isIBeaconEnabled,
        isTwoWayOrmsEnabled,
        isOplEnabled,
        eventCounter,
        capabilities
    );
    // Folds in the array's content hash with the usual 31 multiplier, which keeps hashCode
    // consistent with the Arrays.equals check in equals.
    result = 31 * result + Arrays.hashCode(encryptedEventData);
    return result;
  }
}
