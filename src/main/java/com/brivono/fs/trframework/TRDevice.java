/*
 * Keeps the app's record of one discovered device, merging discovery input (an advertised
 * peripheral and an auth cookie) with the result of the last session, and exposes it through
 * getters that default when values are missing. update() is the main entry. It copies the cookie
 * fields, falls back to the advertised timestamp for the serial number, and then calls updateRssi,
 * which smooths the RSSI and drives the dwell-time check in updateIntentRegion. Connection state
 * is not stored; it is worked out on each call from SessionRegistry and SessionCache. Both the
 * Parcelable transport and persistence go through toJson and fillFromJson2, so only the fields
 * named there survive a round trip. Static comparators order device lists by name, serial, age,
 * RSSI or battery level.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No method is synchronized, and update, updateRssi, setSummary and fillFromJson2 all write shared
 * fields that the getters read, so callers on different threads must coordinate among themselves.
 */
public final class TRDevice implements Parcelable {

	private String serialNumber;
	private String deviceName;
	private String deviceDescription;
	/**
	 * Raw RSSI from the most recent update, or -127 when that update had no advertisement.
	 */
	private Integer lastRssiValue;
	/**
	 * Smoothed RSSI kept by updateRssi; null until the first update, which seeds it with the raw
	 * reading.
	 */
	private Integer averageRssiValue;

	private String accessCategory;
	private String accessCategoryDescription;
	private Long accessStartDate;
	private Long accessEndDate;

	private String ownerName;

	// Time of the first update made under a discovery request.
	private Long discoveryStartTime;
	private Long lastUpdated;

	// Time from the start of the discovery request to the first update.
	private Long firstDiscoveryTime;

	private Long permissionId;

	private String permissionName;
	private String permissionDescription;

	private String cardCategoryName;
	private String cardCategoryDescription;

	private String setId;

	/**
	 * Becomes true only after the average RSSI has stayed at or above the request threshold for
	 * longer than the request's dwell time.
	 */
	private boolean isWithinIntentRegion;
	private Long regionEntryTime; // used to compute isWithinIntentRegion.
	/**
	 * Edge flags that are true only for the single update in which isWithinIntentRegion changed.
	 */
	private boolean didEnterIntentRegion;
	private boolean didExitIntentRegion;

	private Double latitude;
	private Double longitude;

	/**
	 * Set to true by the no-arg constructor; on the Parcel and JSON paths it takes whatever the
	 * "isNew" key yields.
	 */
	private Boolean newDevice;

	/**
	 * Final, and cleared and refilled rather than replaced, so the map returned by getMetaData
	 * stays the same object across updates and reloads.
	 */
	private final HashMap<String, String> metaData = new HashMap<String, String>();

	/**
	 * hasKdp and hasKop change only through their setters and JSON, while isKdp and isKop are also
	 * set by update from the cookie's type codes.
	 */
	private boolean hasKdp = false;
	private boolean hasKop = false;
	private boolean isKdp = false;
	private boolean isKop = false;

	/**
	 * tetheringTimeout stays at 120 until a cookie or JSON supplies a value.
	 */
	private boolean tetheringEnabled = false;
    private int tetheringTimeout = 120;


	/**
	 * Connection state as callers see it. getConnectionState maps a session's finer
	 * ConnectionState onto these values, adds the Other variants for sessions held under a
	 * different cookie, and adds Tethered for cached sessions.
	 */
	public enum TRDeviceConnectionState {
		/**
		 * Not Connected
		 */
		Disconnected,
		/**
		 * Connecting
		 */
		Connecting,
		/**
		 * Connected
		 */
		Connected,
		/**
		 * Authenticating
		 */
		Authenticating,
		/**
		 * Authenticated
		 */
		Authenticated,
		/**
		 * Another session is authenticating
		 */
        AuthenticatingOther,
        /**
		 * Another session is authenticated
		 */
        AuthenticatedOther,
        /**
		 * Disconnecting
		 */
        Disconnecting,

		/**
		 * Tethered
		 */
		Tethered
	}
	
	// Advertisement portion associated with a device
	private AdvertisedPeripheral peripheral;
	
	// Auth cookie of this device
	private AuthCookie cookie;
	
	/**
	 * Counter taken from an advertisement that carries time and counter; getBrokerSystemCode shows
	 * it as at least eight hex digits.
	 */
	long brokerSystemCode;

    /**
     * Result of the last session; while it is null, every getter based on it returns 0, -1 or
     * null.
     */
    SessionData summary;

    /**
     * Hex form of the summary's extraData, set by setSummary and copied by copyFrom; it is not
     * written to JSON.
     */
    String tetheringId;

    /**
     * Only this constructor marks the device as new.
     */
    public TRDevice() {
		newDevice = true;
	}

	/**
	 * 
	 * @return Milliseconds since the device entered the intent region.
	 */
	private long elapsedSinceRegionEntry() {
		// regionEntryTime must be non-null here; updateIntentRegion always sets it before calling
		// this.
		return System.currentTimeMillis() - regionEntryTime;
	}
	

	/**
	 * Gets the time since the last update.
	 * 
	 * @return Milliseconds since last update. Null if we have never been
	 *         updated.
	 */
	@Nullable
	public final Long getTimeSinceLastUpdate() {
		Long result = null;
		if (lastUpdated != null) {
			// Example: an update at 10000 read at 12500 gives 2500 ms.
			result = System.currentTimeMillis() - lastUpdated;
		}

		return result;
	}

	/**
	 * The average RSSI value for this device.
	 * 
	 * @return Returns the average RSSI for the device.
	 */
	@Nullable
	public final Integer getAverageRssiValue() {
		return averageRssiValue;
	}

	/**
	 * Serial Number of the Device.
	 * 
	 * @return Returns the serial number for the device.
	 */
	@NonNull
	public final String getSerialNumber() {
		return NullSafe.defaultString(serialNumber);
	}

	/**
	 * Serial Number of the Device.
	 * 
	 * @return Returns the serial number for the device.
	 */
	@NonNull
	public final Long getSerialNumberAsLong() {
		// Parses the raw field rather than the defaulted one, so the serial must hold a decimal
		// long; the serial comparator relies on this.
		return Long.valueOf(serialNumber);
	}

	/**
	 * Name of the Device.
	 * 
	 * @return Returns the name for the device.
	 */
	@NonNull
	public final String getDeviceName() {
		return NullSafe.defaultString(deviceName);
	}

	/**
	 * Device Description.
	 * 
	 * @return Returns the description for the device.
	 */
	@NonNull
	public final String getDeviceDescription() {
		return NullSafe.defaultString(deviceDescription);
	}

	/**
	 * Latest RSSI Value for the device.
	 * 
	 * @return Returns the last RSSI value for the device.
	 */
	@Nullable
	public final Integer getLastRssiValue() {
		return lastRssiValue;
	}

	/**
	 * Access Category of the device.
	 * 
	 * @return Returns the access category for the device.
	 */
	@NonNull 
	public final String getAccessCategory() {
		return NullSafe.defaultString(accessCategory);
	}

	/**
	 * Description Corresponding to the Access Category.
	 * 
	 * @return Returns the access category description for the device.
	 */
	@NonNull
	public final String getAccessCategoryDescription() {
		return NullSafe.defaultString(accessCategoryDescription);
	}

	/**
	 * @return Returns the time for the start of access.
	 */
	@Nullable
	public final Long getAccessStartDate() {
		return accessStartDate;
	}

	/**
	 * @return Returns the time for the end of access.
	 */
	@Nullable
	public final Long getAccessEndDate() {
		return accessEndDate;
	}

	/**
	 * Owner of the Device.
	 * 
	 * @return Returns the Owner of the device.
	 */
	@Nullable
	public final TROwner getOwner() {
		// Looks the owner up by name in the shared database on every call, so the result may be
		// null and reflects the database at that moment.
		return TRDatabase2.getInstance().getOwnerByName(ownerName);
	}

	/**
	 * Owner Name of the Device.
	 * 
	 * @return Returns the Owner Name of the device.
	 */
	@NonNull
	public final String getOwnerName() {
		return NullSafe.defaultString(ownerName);
	}

	/**
	 * Id of the owner the device is being programmed for; set by the install before remote
	 * programming. Not part of the JSON form.
	 */
	public void setOwnerId(long ownerId) {
		this.ownerId = ownerId;
	}

	private Long ownerId;

	/**
	 * Last update time of the device.
	 * 
	 * @return Returns the Last updated time of the device. May be null.
	 */
	@Nullable
	public final Long getLastUpdated() {
		return lastUpdated;
	}

	/**
	 * @return the last updated time, or 0 if never updated
	 */
	public final long lastUpdatedOrZero() {
		Long updated = getLastUpdated();
		// Gives callers a primitive for sorting and arithmetic, with a device never updated
		// counting as time zero.
		return updated != null ? updated : 0L;
	}

	/**
	 * @return the permission id
	 */
	@NonNull
	public final Long getPermissionId() {
		return NullSafe.defaultLong(permissionId);
	}

	/**
	 * @return the permission name
	 */
	@NonNull
	public final String getPermissionName() {
		return NullSafe.defaultString(permissionName);
	}

	/**
	 * @return the permission description
	 */
	@NonNull
	public final String getPermissionDescription() {
		return NullSafe.defaultString(permissionDescription);
	}

	/**
	 * @return the cardCategoryName
	 */
	@NonNull
	public final String getCardCategoryName() {
		return NullSafe.defaultString(cardCategoryName);
	}

	/**
	 * @return the cardCategoryDescription
	 */
	@NonNull
	public final String getCardCategoryDescription() {
		return NullSafe.defaultString(cardCategoryDescription);
	}

	@NonNull
	public final String getSetId() {
		return NullSafe.defaultString(setId);
	}

	/**
	 * @return the latitude
	 */
	@Nullable
	public final Double getLatitude() {
		return latitude;
	}

	/**
	 * @return the longitude
	 */
	@Nullable
	public final Double getLongitude() {
		return longitude;
	}

	/**
	 * @return is number of seconds since last update.
	 */
	public final float secondsSinceUpdate() {
		float result = 0;
		Long timeSince = getTimeSinceLastUpdate();
		if (timeSince != null) {
			// Converts milliseconds to seconds as a float, e.g. 1500 ms gives 1.5; a device never
			// updated reports 0, not null.
			result = ((float) timeSince) / 1000;
		}

		return result;
	}

	@Nullable
	public final Long getFirstDiscoveryTime() {
		return this.firstDiscoveryTime;
	}

	/**
	 * 
	 * @return True if the device is within the intent-to-open region
	 */
	public final boolean getIsWithinIntentRegion() {
		return isWithinIntentRegion;
	}

	/**
	 * 
	 * @return Is this a new device
	 */
	@NonNull
	public final Boolean isNew() {
		return newDevice;
	}

	/**
	 * Set's the Last update time of the device.
	 */
	public void touchLastUpdated() {
		// Refreshes only the timestamp; the RSSI and intent-region state stay as they were.
		lastUpdated = System.currentTimeMillis();
	}

	/**
	 * Updates the intent-to-open region state from the average RSSI.
	 */
	private void updateIntentRegion(float intentToOpenRssi, float intentToOpenTime) {
		// The previous state is kept so the entry and exit edges can be worked out at the end.
		boolean lastState = isWithinIntentRegion;
        // A zero threshold or a zero dwell time switches the feature off, and the region state is
        // then cleared on every update.
        boolean noEffect = intentToOpenRssi == 0 || intentToOpenTime == 0;

        if (noEffect)
        {
            regionEntryTime = null;
            isWithinIntentRegion = false;
        }
        // Check whether the average RSSI is strong enough for intent to open.
        else if (averageRssiValue >= intentToOpenRssi)

		{
			// The dwell timer starts on the first qualifying update only, so later qualifying
			// updates measure from that moment.
			if (regionEntryTime == null)
			{
				regionEntryTime = System.currentTimeMillis();
			}

			// The device must stay in the region longer than intentToOpenTime.
			if (elapsedSinceRegionEntry() > intentToOpenTime)
			{
				// Elapsed milliseconds are compared directly with intentToOpenTime, so that value
				// is in milliseconds. Example: threshold -70 and time 2000. An average of -65 at
				// t=0 starts the timer and gives false; the first qualifying update after t=2000
				// gives true.
				isWithinIntentRegion = true;
			}
			else
			{
				isWithinIntentRegion = false;
			}
		}
		else
		{
			// A single weak average resets the timer, so the dwell must be continuous.
			regionEntryTime = null;
			isWithinIntentRegion = false;
		}

		// Moving from true to false sets didExit and moving from false to true sets didEnter; both
		// are false when the state did not change.
		didExitIntentRegion = lastState && !isWithinIntentRegion;
		didEnterIntentRegion = !lastState && isWithinIntentRegion;
	}

	public final boolean getDidExitIntentRegion() {
		return didExitIntentRegion;
	}

	public final boolean getDidEnterIntentRegion() {
		return didEnterIntentRegion;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		// The parcel carries one JSON string, so the Parcel path moves only the JSON fields.
		// ownerId, regionEntryTime, discoveryStartTime, firstDiscoveryTime and tetheringId are not
		// carried.
		out.writeString(toJson().toString());
	}

	public static final Parcelable.Creator<TRDevice> CREATOR = new Creator<TRDevice>() {
		@Override
		public TRDevice createFromParcel(Parcel source) {
			return new TRDevice(source);
		}

		@Override
		public TRDevice[] newArray(int size) {
			return new TRDevice[size];
		}
	};

    public TRDevice(Parcel source) {
		// When parse yields null, fillFromJson2 is skipped and every field keeps its Java default,
		// including newDevice.
		JSONObject json = JsonFields.parse(source.readString());
		if (json != null)
		{
			fillFromJson2(json);
		}
	}

	private static String emptyIfNull(@Nullable String value) {
		if (value == null) {
			return "";
		}
		return value;
	}

	/**
	 * Descending order swaps the arguments. Nulls compare as empty strings and case is ignored, so
	 * "abc" and "ABC" compare equal.
	 */
	private static int orderStrings(String x, String y, boolean ascending) {
		int result = 0;
		if (ascending) {
			result = String.CASE_INSENSITIVE_ORDER.compare(emptyIfNull(x),
					emptyIfNull(y));
		} else {
			result = String.CASE_INSENSITIVE_ORDER.compare(emptyIfNull(y),
					emptyIfNull(x));
		}
		return result;
	}

	private static int orderLongs(Long x, Long y, boolean ascending) {
		int result = 0;
		// Both values are unboxed, so neither may be null. Example: 3 against 5 gives -1 ascending
		// and 1 descending.
		if (x < y) {
			result = ascending ? -1 : 1;
		} else if (x > y) {
			result = ascending ? 1 : -1;
		}

		return result;
	}

	private static int orderIntegers(Integer x, Integer y, boolean ascending) {
		int result = 0;
		if (x < y) {
			result = ascending ? -1 : 1;
		} else if (x > y) {
			result = ascending ? 1 : -1;
		}

		return result;
	}

	/**
	 * Public wrappers over the private ordering helpers; the comparators below use them.
	 */
	public static int compareStrings(String x, String y, boolean ascending) {
		return orderStrings(x, y, ascending);
	}

	public static int compareLongs(Long x, Long y, boolean ascending) {
		return orderLongs(x, y, ascending);
	}

	public static int compareIntegers(Integer x, Integer y, boolean ascending) {
		return orderIntegers(x, y, ascending);
	}

	public static Comparator<TRDevice> getDeviceNameComparator(
			final boolean ascending) {
		return new Comparator<TRDevice>() {
			@Override
			public int compare(TRDevice device1, TRDevice device2) {
				int result = 0;
				// When either device is null the result is 0, so null entries compare as equal
				// instead of being moved to one end.
				if (device1 != null && device2 != null) {
					result = compareStrings(device1.getDeviceName(),
							device2.getDeviceName(), ascending);
				}

				return result;
			}
		};
	}

	public static Comparator<TRDevice> getSerialNumberComparator(
			final boolean ascending) {
		return new Comparator<TRDevice>() {
			@Override
			public int compare(TRDevice device1, TRDevice device2) {
				int result = 0;
				if (device1 != null && device2 != null) {
					// Serials are compared as numbers, so 9 sorts before 10, unlike a string sort;
					// each serial is parsed again on every comparison.
					result = compareLongs(device1.getSerialNumberAsLong(),
							device2.getSerialNumberAsLong(), ascending);
				}

				return result;
			}
		};
	}

	public static Comparator<TRDevice> getTimeSinceLastUpdateComparator(
			final boolean ascending) {
		return new Comparator<TRDevice>() {
			@Override
			public int compare(TRDevice device1, TRDevice device2) {
				int result = 0;
				if (device1 != null && device2 != null) {
					// Ages are read from the clock during each comparison, so the most recently
					// updated device has the smallest age and comes first when ascending.
					result = compareLongs(device1.getTimeSinceLastUpdate(),
							device2.getTimeSinceLastUpdate(), ascending);
				}

				return result;
			}
		};
	}

	public static Comparator<TRDevice> getRssiComparator(final boolean ascending) {
		return new Comparator<TRDevice>() {
			@Override
			public int compare(TRDevice device1, TRDevice device2) {

				int result = 0;
				if (device1 != null && device2 != null) {
					result = compareIntegers(device1.getAverageRssiValue(),
							device2.getAverageRssiValue(), ascending);
				}

				return result;
			}
		};
	}

	public static Comparator<TRDevice> getBatteryComparator(final boolean ascending) {
		return new Comparator<TRDevice>() {
			@Override
			public int compare(TRDevice device1, TRDevice device2) {

				int result = 0;
				if (device1 != null && device2 != null) {
					// Battery level is the peripheral's status, which is null for a device without
					// a peripheral.
					result = compareIntegers(device1.getBrokerBatteryLevel(), device2.getBrokerBatteryLevel(), ascending);
				}

				return result;

			}
		};
	}


	public void update(@Nullable AdvertisedPeripheral discoveryInfo, @Nullable AuthCookie discoveryCookie,
                       @Nullable TRDiscoveryRequest discoveryRequest) {

		// Peripheral and cookie are replaced unconditionally, so passing null drops an earlier
		// advertisement or permission.
		peripheral = discoveryInfo;

		this.cookie = discoveryCookie;
		// Cleared before the cookie is read, so an update without a cookie leaves no stale
		// metadata.
		metaData.clear();

		// default RSSI when there is no advertisement
		lastRssiValue = -127;
		if (discoveryInfo != null)
		{
			lastRssiValue = discoveryInfo.getRssi();
		}

		if (discoveryCookie != null)
		{
			// Each identity field is overwritten with what the cookie returns, so earlier values
			// are not kept for fields the cookie leaves empty.
			serialNumber = String.valueOf(discoveryCookie.getSerialNumber());
			deviceName = discoveryCookie.getDeviceName();
			deviceDescription = discoveryCookie.getDeviceDesc();
			accessCategory = discoveryCookie.getAccessCategory();
			accessCategoryDescription = discoveryCookie.getAccessCategoryDesc();
			ownerName = discoveryCookie.getOwnerName();
			permissionId = discoveryCookie.getPermissionId();
			permissionName = discoveryCookie.getPermissionName();
			permissionDescription = discoveryCookie.getPermissionDesc();
			accessStartDate = discoveryCookie.getAccessStart();
			accessEndDate = discoveryCookie.getAccessEnd();
			cardCategoryName = discoveryCookie.getCardCategoryName();
			cardCategoryDescription = discoveryCookie.getCardCategoryDesc();
			setId = discoveryCookie.getSetId();
			latitude = discoveryCookie.getLatitude();
			longitude = discoveryCookie.getLongitude();
			metaData.putAll(discoveryCookie.getMetaData());

			tetheringEnabled = discoveryCookie.isTetheringEnabled();
			tetheringTimeout = discoveryCookie.getTetheringTimeout();

			// A missing type becomes -1, which matches no case. Codes 51 and 52 set isKop and
			// isKdp. These flags are only ever set to true here, so they stay set across later
			// updates until fillFromJson2 reloads them.
			int userType = discoveryCookie.getType()!= null ? discoveryCookie.getType() : -1;
			switch (userType) {
				case 51:
				{
					isKop = true;
					break;
				}
				case 52:
				{

					isKdp = true;
					break;
				}
				default:
					break;
			}

			// The protobuf auth type is read only when the protobuf type is 5. In that case 53
			// sets isKdp and 54 sets isKop, on top of anything the switch above set.
			Integer protoTypeType = discoveryCookie.getProtobufType();
			if(protoTypeType != null && protoTypeType == 5){

				Integer protoUserType = discoveryCookie.getProtobufAuthType();
				if (protoUserType != null)
				{
					switch (protoUserType) {
						case 53:
							isKdp = true;
							break;
						case 54:
							isKop = true;
							break;
						default:
							break;
					}
				}
			}

			// A serial of "0" on an isKop cookie is dropped so the advertised fallback below can
			// supply one.
			if(isKop && "0".equalsIgnoreCase(serialNumber)){
				serialNumber = null;
			}
		}

		// Example: a cookie with no serial plus an advertisement with timestamp 1234 gives
		// serialNumber "1234". Without a cookie the earlier serial is kept, and this fallback
		// applies only when that serial is empty.
		if (discoveryInfo != null && StringUtils2.isEmpty(serialNumber))
		{
			// Fall back to the advertised value when no serial number is known
			serialNumber = String.valueOf(discoveryInfo.getTimestamp());
		}


		if(discoveryInfo != null && discoveryInfo.hasTimeAndCounter()) {
			// Only an advertisement that carries time and counter replaces the code; otherwise the
			// earlier value stays.
			brokerSystemCode = discoveryInfo.getCounter();
		}

		// Smoothing and intent tracking run on every update, using -127 when no advertisement
		// arrived.
		updateRssi(lastRssiValue.intValue(), discoveryRequest);
	}

    /**
	 * Updates the average RSSI and the intent region state.
	 * 
	 */
	private void updateRssi(int dialsStrength, @Nullable TRDiscoveryRequest request) {
		// With no request, 0 is a valid weight, so the average simply follows each new reading,
		// and the zero thresholds switch the intent region off.
		float rssiAvgParam = 0;
		float intentToOpenRssi = 0;
        float intentToOpenTime = 0;

		if (request != null) {
			rssiAvgParam = request.getRssiAverageParam();
			intentToOpenRssi = request.getIntentToOpenRssi();
			intentToOpenTime = request.getIntentToOpenTime();
		}
        // A reading of 127 is treated the same as the -127 floor.
        if (dialsStrength == 127) {
            dialsStrength = -127;
        }

        // On the first update there is no prior average, so the reading seeds it and the average
        // equals that reading.
        int priorAverage = averageRssiValue != null ? averageRssiValue : dialsStrength;

		// Check for a valid averageParam. Otherwise use 0.5
		if (!(rssiAvgParam >= 0 && rssiAvgParam <= 1)) {
			// NaN and out-of-range weights fail the check and fall back to even weighting. Example
			// with weight 0.75: a prior of -60 and a reading of -81 give -45 - 20.25 = -65.25, and
			// the int cast truncates toward zero to -65.
			rssiAvgParam = (float) 0.5;
		}

		// Calculate avgRSSI
		averageRssiValue = (int) ((rssiAvgParam) * priorAverage + (1 - rssiAvgParam) * dialsStrength);

		// Update the last update time
		lastUpdated = System.currentTimeMillis();
		// Record the first update made under a discovery request
		if (discoveryStartTime == null && request != null) {
			// Recorded once per device, so later requests reset neither value. Example: a
			// discovery begun at 1000 with its first update at 1350 gives 350.
			discoveryStartTime = lastUpdated;
			firstDiscoveryTime = lastUpdated - request.discoveryBeginTime;
		}

		// Must run after averageRssiValue is set, because the region check compares it with the
		// threshold.
		updateIntentRegion(intentToOpenRssi, intentToOpenTime);
	}
	/**
	 * Copies the RF state from another device.
	 * 
	 */
	public void copyFrom(TRDevice fromDev) {
		// Copies only the RF state and tetheringId. regionEntryTime and the enter and exit flags
		// stay as this device had them, so dwell timing continues from its own state.
		isWithinIntentRegion = fromDev.isWithinIntentRegion;
		averageRssiValue = fromDev.averageRssiValue;
		lastRssiValue = fromDev.lastRssiValue;
		lastUpdated = fromDev.lastUpdated;
        tetheringId = fromDev.tetheringId;
    }

	final public long lastActionEndTime() {
		// Returns 0 when no session has been recorded.
		return summary == null ? 0 : summary.metrics.sessionTime.endTime;
	}

	final public long lastActionStartTime() {
		return summary == null ? 0 : summary.metrics.sessionTime.startTime;
	}

	final public int lastCommand() {
		return summary == null ? 0 : summary.lastCommand;
	}

	final public byte[] rawBatteryStatus() {
		return summary == null ? null : summary.rawBatteryStatus;
	}

	@Nullable
	public AdvertisedPeripheral getPeripheral(){
		return peripheral;
	}

    public final boolean canConnect() {
		// Connecting needs an advertisement, so a device loaded without a peripheral cannot
		// connect.
		return peripheral != null;
	}

    @Nullable
    public DKModuleAdvertisement getAdvertisement() {
        if (peripheral != null) {
            // A new wrapper is built on each call.
            return new DKModuleAdvertisement(peripheral);
        }
        return null;
    }


	/*
	 * = ADVERTISEMENT API =
	 */

	@Nullable
	final public Integer getBrokerBatteryLevel() {
		Integer status = null;
		if (peripheral != null) {
			status = peripheral.getStatus();
		}

		return status;
	}

	final public boolean isTetheringSupported() {
 		boolean isSupported = false;

		if(peripheral == null) {
			return false;
		}

 		// Capabilities are derived from the advertisement on each call; no peripheral or no
 		// capabilities means tethering is unsupported.
 		DeviceCapabilities cap = DeviceCapabilities.fromSession(peripheral);

		if(cap == null) {
			return false;
		}

 		isSupported = cap.tetheringSupported;

 		return isSupported;
	}

	final public boolean isTetheringEnabled() {
 		return tetheringEnabled;
	}

	@Nullable
	public byte[] getRmsEncryptedEventData() {
		byte[] payload = null;
		if (peripheral != null) {
			payload = peripheral.getPayloadBytes();
		}

		return payload;
	}

	@Nullable
	public Integer getRmsEventCounter() {
		Integer counter = null;
		if (peripheral != null) {
			counter = peripheral.getCodeValue();
		}

		return counter;
	}

	/*
	 * = CONNECTION MANAGER API =
	 */

	public final boolean hasPermission() {
		// Holding any auth cookie counts as having permission; its contents are not checked here.
		return cookie != null;
	}

	public final boolean isRtcResetRequired(){
		boolean result = false;
		if (peripheral != null){
			result = peripheral.isRtcResetRequired();
		}
		return result;
	}


	public final boolean isDoorUnLocked() {
		boolean result = false;
		if (peripheral != null) {
			result = peripheral.isDoorUnlocked();
		}
		return result;
	}

    public final boolean isDoorOpen() {
		boolean result = false;
		if (peripheral != null) {
			result = peripheral.isDoorOpen();
		}

		return result;
	}

	public final boolean isPrivacyDeadboltSet() {
		boolean result = false;
		if (peripheral != null) {
			result = peripheral.isPrivacySet();
		}

		return result;
	}

	@NonNull
	final public TRDeviceConnectionState getConnectionState() {
		// Without a registered session the state starts as Disconnected.
		ConnectionState state = ConnectionState.Disconnected;
		TRBrokerSession session = SessionRegistry.findSession(peripheral);
		if(session != null) {
			state = session.state;
		}

		// A session with a different cookie belongs to another user
		if(!hasSameCookie(session)) {
			// This check runs before the tether and switch steps, so another cookie's
			// authentication takes precedence. With no session and no cookie both byte arrays are
			// null and count as equal. With no session but a cookie they differ, yet the state is
			// Disconnected, so no Other value is returned.
			if(state == ConnectionState.Authenticating) {
				return TRDeviceConnectionState.AuthenticatingOther;
			} else if(state == ConnectionState.Authenticated) {
				return TRDeviceConnectionState.AuthenticatedOther;
			}
		}

		// A cached session reports Tethered whatever the registry state is, including this
		// device's own authenticated session.
		if(SessionCache.getCached(this) != null) {
			return TRDeviceConnectionState.Tethered;
		}

		// Setup and teardown sub-states collapse into Connecting and Disconnecting; any state not
		// listed falls through to Disconnected.
		switch (state) {
			case Connecting:
			case ServiceDiscovery:
			case CharNotificationSetup:
            case WaitForRestart:
				return(TRDeviceConnectionState.Connecting);
			case Connected:
				return(TRDeviceConnectionState.Connected);
			case Authenticating:
				return(TRDeviceConnectionState.Authenticating);
			case Authenticated:
				return(TRDeviceConnectionState.Authenticated);
			case ClosingConnection:
			case CharNotificationTeardown:
			case Disconnecting:
				return(TRDeviceConnectionState.Disconnecting);
		}

		return(TRDeviceConnectionState.Disconnected);
	}

    public void setBrokerSystemCode(long value) {
        // Writes the counter into the advertisement as well, so the peripheral and
        // getBrokerSystemCode stay in step.
        if(peripheral != null) {
            peripheral.setCounter(value);
        }
        brokerSystemCode = value;
    }

	/*
	 * = GETTER AND SETTER API =
	 */
    @Nullable
	public String getTetheringId() { return(tetheringId); }

    public final int getTetheringTimeout() { return(tetheringTimeout); }

	@Nullable
	final public Long getBrokerTime() {
		return summary == null ? null : summary.brokerTime;
	}

	@Nullable
	final public Long getHostTime() {
		return summary == null ? null : summary.brokerReferenceTime;
	}

	@Nullable
	final public Long getKeyTime() {
		return summary == null ? null : summary.keytime;
	}

	@Nullable
	final public Double getBrokerTimeAdjustment() {
		return summary == null ? null : summary.adjustedTicks;
	}

	@Nullable
	final public Long getLastActionDuration() {
		return summary == null ? null : summary.metrics.sessionTime.getDuration();
	}

	@Nullable
	final public Long getLastActionCommDuration() {
		return summary == null ? null : summary.metrics.getBrokerCommandTime();
	}

	@Nullable
	final public Long getLastActionActiveDuration() {
		return summary == null ? null : summary.metrics.getTotalTime();
	}

	@Nullable
	final public Long getLastActionConnectDuration() {
		return summary == null ? null : summary.metrics.getConnectTotalTime();
	}

	@Nullable
	final public Long getLastActionUserIntentDuration() {
		return summary == null ? null : summary.metrics.userIntentTime.getDuration();
	}

	@Nullable
	final public Integer getConnectRetries() {
		return summary == null ? null : summary.metrics.getConnectRetries();
	}

	@Nullable
	final public Integer getTxTotalPackets() {
		return summary == null ? null : summary.metrics.txTotalPackets;
	}

	@Nullable
	final public Integer getTxRetryPackets() {
		return summary == null ? null : summary.metrics.txRetryPackets;
	}

	@Nullable
	final public Integer getTxMissedPacketRequestCount() {
		return summary == null ? null : summary.metrics.txMissedPacketRequestCount;
	}

	@Nullable
	final public Integer getRxTotalPackets() {
		return summary == null ? null : summary.metrics.rxTotalPackets;
	}

	@Nullable
	final public Integer getRxMissedPacketRequestCount() {
		return summary == null ? null : summary.metrics.rxMissedPacketRequestCount;
	}

	@Nullable
	final public Integer getRxBadChecksumCount() {
		return summary == null ? null : summary.metrics.rxBadChecksumCount;
	}

	@NonNull
	final public String getBrokerSystemCode() {
		// Uppercase hex padded to at least eight digits, e.g. 255 gives 000000FF. Values past 32
		// bits print more digits, and negative values print sixteen.
		return String.format(Locale.US, "%08X", brokerSystemCode);
	}

    public final int averageRssiOrMin() {
		Integer averageRssi = getAverageRssiValue();
		// Integer.MIN_VALUE is returned when there is no average, so such devices rank below any
		// real RSSI.
		return averageRssi != null ? averageRssi.intValue() : Integer.MIN_VALUE;
	}

	public int getAuthCookieNumber() {
		// Returns 0 when there is no cookie or the cookie carries no number.
		return cookie == null || cookie.getNumber() == null ? 0 : cookie.getNumber();
	}

    @Nullable
    public String bleFriendlyName() {
        return peripheral == null ? null : peripheral.getPayloadText();
    }

    @NonNull
    public String sessionStateOnIntent() {
        String result = null;
        if(summary != null) {
            // The code in locationHolder.overrideTimeout is passed to ConnectionState.fromCode. The
            // result is "" when there is no summary, holder or code.
            Integer state = summary.locationHolder == null ? null: summary.locationHolder.overrideTimeout ;
            if (state!=null){
                result = String.valueOf(ConnectionState.fromCode(state));
            }

        }
        return result == null ? "" : result;
    }

	@Override
	public String toString() {
		// If formatting throws, the result stays Object's default string.
		String result = super.toString();

		try {
			result = String.format(Locale.US, "SerialNumber: %s, Name: %s, Desc: %s, AccessCategory: %s, AccessCategoryDesc: %s, Owner: %s, PermissionId: %d, PermissionName: %s, PermissionDesc: %s, CardCategoryName: %s, CardCategoryDescription: %s, SupportsMode6: %s, SupportsMode7: %s, SupportsMode8: %s", this.serialNumber, this.deviceName, this.deviceDescription,
					this.accessCategory, this.accessCategoryDescription, this.ownerName, this.permissionId, this.permissionName, this.permissionDescription,
					this.cardCategoryName, this.cardCategoryDescription, supportsMode6(), supportsMode7(), supportsMode8());

		} catch (Exception e) {
		}

		return result;
	}

	public void setCookie(@NonNull AuthCookie updatedCookie) {
		cookie = updatedCookie;
	}

	public void setHasKdp(boolean hasKdp) {
		this.hasKdp = hasKdp;
	}

	public void setHasKop(boolean hasKop) {
		this.hasKop = hasKop;
	}

	@Nullable
	public static TRDevice fromJsonKey(@Nullable JSONObject jObj, @NonNull Object key) {
		// The key is converted to a string, so non-string keys can be used; fromJson returns null
		// when getAs yields no object.
		final JSONObject deviceObj = JsonFields.getAs(JSONObject.class, jObj, key.toString());
		return fromJson(deviceObj);
	}

	@Nullable
	public static TRDevice fromJson(JSONObject jObj) {
		TRDevice result = null;
		if (jObj != null) {
			result = new TRDevice();

			result.fillFromJson2(jObj);
		}

		return result;
	}

	/**
	 * Every JSON-backed field is overwritten, so a key missing from jObj takes whatever JsonFields
	 * returns for an absent key rather than keeping the old value. The cookie is the exception: it
	 * is kept when authCookie does not decode.
	 */
	public void fillFromJson2(@NonNull JSONObject jObj) {
		
		serialNumber = JsonFields.getString(jObj, "serialNumber");
		deviceName = JsonFields.getString(jObj, "deviceName");
		deviceDescription = JsonFields.getString(jObj, "deviceDescription");
		lastRssiValue = JsonFields.getInteger(jObj, "lastRssiValue");
		averageRssiValue = JsonFields.getInteger(jObj, "averageRssiValue");
		accessCategory = JsonFields.getString(jObj, "accessCategory");
		accessCategoryDescription = JsonFields.getString(jObj, "accessCategoryDescription");
		accessStartDate = JsonFields.getLong(jObj, "accessStartDate");
		accessEndDate = JsonFields.getLong(jObj, "accessEndDate");
		ownerName = JsonFields.getString(jObj, "ownerName");
		lastUpdated = JsonFields.getLong(jObj, "lastUpdated");
		permissionId = JsonFields.getLong(jObj, "permissionId");
		permissionName = JsonFields.getString(jObj, "permissionName");
		permissionDescription = JsonFields.getString(jObj, "permissionDescription");
		cardCategoryName = JsonFields.getString(jObj, "cardCategoryName");
		cardCategoryDescription = JsonFields.getString(jObj, "cardCategoryDescription");
		setId = JsonFields.getString(jObj, "setId");
		latitude = JsonFields.getDouble(jObj, "latitude", (Double) null);
		longitude = JsonFields.getDouble(jObj, "longitude", (Double) null);
		newDevice = JsonFields.getBoolean(jObj, "isNew");
		brokerSystemCode = JsonFields.getLong(jObj, "brokerSystemCode");

		isWithinIntentRegion = JsonFields.getBoolean(jObj, "isWithinIntentRegion");
		didEnterIntentRegion = JsonFields.getBoolean(jObj, "didEnterIntentRegion");
		didExitIntentRegion = JsonFields.getBoolean(jObj, "didExitIntentRegion");
		hasKdp = JsonFields.getBoolean(jObj, "has_kdp");
		hasKop = JsonFields.getBoolean(jObj, "has_kop");
		isKdp = JsonFields.getBoolean(jObj, "is_kdp");
		isKop = JsonFields.getBoolean(jObj, "is_kop");
		tetheringEnabled = JsonFields.getBoolean(jObj,"tethering_enabled");
        // An absent key gives 0 here, not the 120 of a fresh device.
        tetheringTimeout = JsonFields.getInt(jObj,"tethering_timeout", 0);


		// The cookie is rebuilt from its hex data plus an optional protobuf type, where -1 means
		// absent; toJson writes both keys in this same form.
		byte[] cookieBits = StringUtils2.hexToBytes(JsonFields.getString(jObj, "authCookie"));
		if (cookieBits != null) {
			cookie = new AuthCookie();
			int protoType = JsonFields.getInt(jObj, "protobuf_cookie_type", -1);
			if (protoType != -1) {
				cookie.setProtobufType(protoType);
			}
			cookie.setCredentialData(cookieBits);
		}

        // Peripheral and summary are cleared first, so JSON without them leaves none from before.
        // tetheringId is not recomputed from the loaded summary.
        peripheral = null;
        final  JSONObject peripheralObject = JsonFields.getAs(JSONObject.class, jObj, "peripheral");
        if(peripheralObject != null) {
            peripheral = new AdvertisedPeripheral();
            peripheral.fillFromJson(peripheralObject);
        }

        summary = null;
        final  JSONObject summaryObject = JsonFields.getAs(JSONObject.class, jObj, "summary");
        if(summaryObject != null) {
            summary = new SessionData();
            summary.fillFromJson(summaryObject);
        }

        // The map is cleared and refilled in place so it stays the same object; when toMap yields
        // null it is left empty.
        HashMap<String, String> map = JsonFields.toMap(JsonFields.getObject(jObj, "metaData"));
        metaData.clear();
        if (map != null)
            metaData.putAll(map);


	}

	/**
	 * Serialize TRDevice into a JSONObject
	 * 
	 * @return JSONObject representing this TRDevice
	 */
	public JSONObject toJson() {
		// Keys must match fillFromJson2 exactly, including the snake_case flag keys, so any field
		// added here needs a matching read there.
		JSONObject jObj = new JSONObject();

		JsonFields.put(jObj, "serialNumber", serialNumber);
		JsonFields.put(jObj, "deviceName", deviceName);
		JsonFields.put(jObj, "deviceDescription", deviceDescription);
		JsonFields.put(jObj, "lastRssiValue", lastRssiValue);
		JsonFields.put(jObj, "averageRssiValue", averageRssiValue);
		JsonFields.put(jObj, "accessCategory", accessCategory);
		JsonFields.put(jObj, "accessCategoryDescription", accessCategoryDescription);
		JsonFields.put(jObj, "accessStartDate", accessStartDate);
		JsonFields.put(jObj, "accessEndDate", accessEndDate);
		JsonFields.put(jObj, "ownerName", ownerName);
		JsonFields.put(jObj, "lastUpdated", lastUpdated);
		JsonFields.put(jObj, "permissionId", permissionId);
		JsonFields.put(jObj, "permissionName", permissionName);
		JsonFields.put(jObj, "permissionDescription", permissionDescription);
		JsonFields.put(jObj, "cardCategoryName", cardCategoryName);
		JsonFields.put(jObj, "cardCategoryDescription", cardCategoryDescription);
		JsonFields.put(jObj, "setId", setId);
		JsonFields.put(jObj, "latitude", latitude);
		JsonFields.put(jObj, "longitude", longitude);
		JsonFields.put(jObj, "isNew", newDevice);
		JsonFields.put(jObj, "brokerSystemCode", brokerSystemCode);

		JsonFields.put(jObj, "isWithinIntentRegion", isWithinIntentRegion);
		JsonFields.put(jObj, "didEnterIntentRegion", didEnterIntentRegion);
		JsonFields.put(jObj, "didExitIntentRegion", didExitIntentRegion);
		JsonFields.put(jObj, "has_kdp", hasKdp);
		JsonFields.put(jObj, "has_kop", hasKop);
		JsonFields.put(jObj, "is_kdp", isKdp);
		JsonFields.put(jObj, "is_kop", isKop);
		JsonFields.put(jObj, "tethering_enabled", tetheringEnabled);
        JsonFields.put(jObj, "tethering_timeout", tetheringTimeout);

		// Cookie, peripheral and summary are written only when present. On reload, their absence
		// leaves the cookie as it was and nulls the other two.
		if(cookie != null){
            JsonFields.put(jObj, "protobuf_cookie_type", cookie.getProtobufType());
			JsonFields.put(jObj, "authCookie", StringUtils2.bytesToHex(cookie.getData()));
		}
        if(peripheral != null) {
            JsonFields.put(jObj, "peripheral", peripheral.toJsonObject());
        }
        if(summary != null) {
            JsonFields.put(jObj, "summary", summary.toJsonObject());
        }
        if(metaData != null) {
            JsonFields.put(jObj, "metaData", JsonFields.fromMap(metaData));
        }
		return jObj;
	}

	public boolean hasKeyOwnerPermission() {
		return hasKop;
	}

	public boolean hasKeyDevicePermission() {
		return hasKdp;
	}

	public boolean isKeyDevicePermission() {
		return isKdp;
	}

	public boolean isKeyOwnerPermission() {
		return isKop;
	}

	/**
	 * Returns the live map, not a copy, so a caller's changes appear in toJson and are lost on the
	 * next update or reload.
	 */
	public final HashMap<String, String> getMetaData() {
		return metaData;
	}
	
	@Nullable
	public final String getMetaDataField(String key){
		// A missing key gives "", but a key mapped to null gives null.
		return metaData.containsKey(key) ? metaData.get(key) : "";
	}

	/**
	 * Compares this device's raw cookie bytes with those of the device held by the session; two
	 * nulls count as equal.
	 */
	private boolean hasSameCookie(@Nullable TRBrokerSession session) {
        TRDevice sessionDevice;
        AuthCookie sessionCookie;
        byte[] sessionCookieData;
        byte[] cookieData;

		sessionCookieData = null;
        sessionDevice = session == null ? null : session.currentDevice();
        sessionCookie = sessionDevice == null ? null : sessionDevice.getCookie();

		if(sessionCookie != null) {
            sessionCookieData = sessionCookie.getData();
        }

	    cookieData = cookie == null ? null : cookie.getData();

        return(Arrays.equals(sessionCookieData, cookieData));
    }

	public final int connectionMode() {
		// Each of these getters reads summary once into a local and returns -1 when no session has
		// been recorded.
		SessionData summary = this.summary;
		int result = -1;
		if(summary != null) {
			result = summary.connectionMode;
		}

		return result;
	}

	public final int firmwareVersion() {
		SessionData summary = this.summary;
		int result = -1;
		if(summary != null) {
			result = summary.firmwareVersion;
		}

		return result;
	}

	public final int familyCode() {
		SessionData summary = this.summary;
		int result = -1;
		if(summary != null) {
			result = summary.familyCode;
		}

		return result;
	}

	public final int productCode() {
		SessionData summary = this.summary;
		int result = -1;
		if(summary != null) {
			result = summary.productCode;
		}

		return result;
	}

	public boolean supportsMode6() {
		return peripheral == null ? false : peripheral.supportsModeSix();
	}

	public boolean supportsMode7() {
		return peripheral == null ? false : peripheral.supportsModeSeven();
	}

	public boolean supportsMode8() {
		return peripheral == null ? false : peripheral.supportsModeSevenAndEight();
	}

	public final AuthCookie getCookie() {
		return cookie;
	}

    public final int getMtuSize() {
		SessionData summary = this.summary;
		int result = -1;
		if(summary != null) {
			result = summary.mtu;
		}

		return result;
	}

	/**
	 * Also stamps lastUpdated, so a finished session refreshes the device's age. summary must be
	 * non-null, because its extraData is read.
	 */
	public final void setSummary(SessionData summary ) {
		this.summary = summary;
		lastUpdated = System.currentTimeMillis();

		// Reset first so that a summary without extraData clears any earlier id.
		tetheringId = null;
		byte[] raw = summary.extraData;
		if(raw != null) {
			tetheringId = StringUtils2.bytesToHex(raw);
		}
	}
}
