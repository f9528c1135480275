/*
 * Turns raw bytes into protobuf credential or broker-response objects, chosen by an integer type
 * code, and converts between byte arrays or timestamps and the protobuf field types. Both parse
 * methods return null on null data, an unknown type or a parse exception, so callers must check
 * the result, as CredentialCache does with instanceof. toTimestamp and fromTimestamp work in UTC
 * and are inverses down to whole seconds.
 */
package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;

import java.util.Calendar;
import java.util.Date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Utility functions that aide in the creation and interpretation
 * of protobuf messages
 *
 */
class ProtoUtils {

    /**
     * Parses the command stored in an AuthCookie record
     */
    @Nullable
    public static Object parseBrokerRecord(@NonNull AuthCookie cookie) {
        // Uses the cookie's stored protobuf type as the switch code, so a cookie whose type is
        // outside 0x01 to 0x08 parses to null.
        return parseCredentialData(cookie.getData(), cookie.getProtobufType());
    }

    /**
     * Parses the command from raw data
     */
    @Nullable
    public static Object parseCredentialData(@Nullable byte[] data, int type) {
        // Guarded before parsing so a missing database value yields null rather than an exception.
        if (data == null) return null;

        try {
            // The return type is Object because each code builds a different message class; the
            // caller must check or cast the class it expects.
            switch (type) {
                case 0x01:
                    // key identity credential
                    return NextGenCredential.KeyIdentityCredential.parseFrom(data);

                case 0x02:
                    // key configuration credential
                    return NextGenCredential.KeyConfigurationCredential.parseFrom(data);

                case 0x03:
                    return NextGenCredential.KeyIdentityConfigurationCredentialSignature.parseFrom(data);

                case 0x04:
                    // key authorization credential
                    return NextGenCredential.KeyAuthorizationCredential.parseFrom(data);

                case 0x05:
                    // key authorization signature
                    return NextGenCredential.KeyAuthorizationCredentialWithSignature.parseFrom(data);

                case 0x06:
                    return NextGenCredential.KeyEnvironmentPublicKeyUpdateCredential.parseFrom(data);

                case 0x07:
                    return NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.parseFrom(data);

                case 0x08:
                    return NextGenCredential.RemoteMCSDevicePayloadCredential.parseFrom(data);

                // An unknown type falls out of the switch to the final return null.
                default:
                    logFormatted("parseCredentialData", "Unknown or Unhandled Raw Type Message: %d", type);
            }
        }
        catch(Exception ex) {
            // A parse failure is caught and swallowed; the method then returns null, the same as
            // for an unknown type.
            logException("parseCredentialData", ex);
        }

        return null;
    }

    /**
     * Parses a protobuf message stored in byte data as specified by
     * a message "type".
     */
    @Nullable
    public static Object parseBrokerMessage(int type, byte[] data) {
        try {
            // Each case maps an odd response code from 0x81 to 0x95 to its message class; any
            // other code returns null right away.
            switch (type) {
                case 0x81:
                    // ConnectResponse
                    return NextGenProtocol.ConnectResponseInEccMode.parseFrom(data);

                case 0x83:
                    return NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode.parseFrom(data);

                case 0x85:
                    return NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode.parseFrom(data);

                case 0x87:
                    return NextGenProtocol.ProcessLegacyDeviceResponseInEccMode.parseFrom(data);

                case 0x89:
                    return NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode.parseFrom(data);

                case 0x93:
                    return NextGenProtocol.RequestDevicePublicInfoResponse.parseFrom(data);

                case 0x95:
                    return NextGenProtocol.ProvisionDeviceWithNewPayloadResponse.parseFrom(data);

                default:
                    // log an unknown message
                    logFormatted("parseBrokerMessage", "Unknown or Unhandled Raw Type Message: %d", type);
                    return null;
            }
        }
        catch(Exception ex) {
            // Malformed data throws inside parseFrom and ends here, falling through to the null
            // return.
            logException("parseBrokerMessage", ex);
        }

        // if anything went wrong we return null to the caller
        return null;
    }

    /**
     * Converts a credential into a ByteString instance.
     */
    public static ByteString credentialToByteString(@Nullable BrokerCommand credential) {
        // A null credential becomes an empty ByteString instead of null, so it can be set on a
        // builder field directly.
        if (credential == null) return ByteString.EMPTY;
        return toByteString(credential.getData());
    }

    /**
     * Converts an array of bytes into a ByteString instance used by the
     * protobuf message classes
     */
    public static ByteString toByteString(@Nullable byte[] data) {
        if (data == null) return ByteString.EMPTY;
        // copyFrom copies the bytes, so later changes to the array do not affect the ByteString.
        return ByteString.copyFrom(data);
    }

    /**
     * Converts a Timestamp protobuf object to a UTC unix timestamp (milliseconds since epoch)
     */
    public static long toTimestamp(@Nullable NextGenCredential.DeviceDateTime timestamp) {
        // A null input maps to 0, the Unix epoch, rather than throwing.
        if (timestamp == null) return 0;

        // DeviceDateTime counts months from 1, Calendar from 0: March (3) becomes 2.
        int month = timestamp.getMonth() - 1;	// January is 0

        // The instance starts at the current time, but every field down to the millisecond is
        // overwritten below, so the result depends only on the input. Calendar is lenient by
        // default, so out-of-range values roll over; month 13 becomes January of the next year.
        Calendar cal = Calendar.getInstance(DateUtils.utcTimeZone());
        cal.set(Calendar.YEAR, timestamp.getYear());
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, timestamp.getDay());
        cal.set(Calendar.HOUR_OF_DAY, timestamp.getHour());
        cal.set(Calendar.MINUTE, timestamp.getMinute());
        cal.set(Calendar.SECOND, timestamp.getSecond());
        cal.set(Calendar.MILLISECOND, 0);

        Date storedUtcTime = cal.getTime();

        // For example, 1970-01-01 00:00:00 gives 0, and 1970-01-01 00:00:01 gives 1000.
        long returnValue = storedUtcTime.getTime();

        // -----------------------------------------------------------------------------------------
        // for debugging, the calendar's string form is logged alongside the date fields
        // -----------------------------------------------------------------------------------------
        logFormatted("timestampFrom", "Protobuf Timestamp, %d-%d-%d %d:%d:%d ==> %s",
                timestamp.getYear(),
                timestamp.getMonth(),
                timestamp.getDay(),
                timestamp.getHour(),
                timestamp.getMinute(),
                timestamp.getSecond(),
                cal.toString()

        );
        // -----------------------------------------------------------------------------------------

        return returnValue;
    }

    /**
     * Converts a Unix Timestamp into a protobuf timestamp object
     */
    public static NextGenCredential.DeviceDateTime fromTimestamp(long timestamp) {
        // The input is milliseconds since the epoch, read in UTC.
        Date storedUtcTime = new Date(timestamp);

        Calendar cal = Calendar.getInstance(DateUtils.utcTimeZone());
        cal.setTime(storedUtcTime);
        // DeviceDateTime has no sub-second field, so the milliseconds are lost either way. 1500 ms
        // becomes 1970-01-01 00:00:01, and converting back gives 1000.
        cal.set(Calendar.MILLISECOND, 0);

        // Converts back to the 1-based month that toTimestamp expects, so January (0) becomes 1.
        int month = cal.get(Calendar.MONTH) + 1;	// January is 0

        NextGenCredential.DeviceDateTime stamp = NextGenCredential.DeviceDateTime.newBuilder()
                .setYear(cal.get(Calendar.YEAR))
                .setMonth(month)
                .setDay(cal.get(Calendar.DATE))
                .setHour(cal.get(Calendar.HOUR_OF_DAY))
                .setMinute(cal.get(Calendar.MINUTE))
                .setSecond(cal.get(Calendar.SECOND))
                .build();
        return stamp;
    }

    // ---------------------------------------------------------------------------------------------
    // Logging
    // ---------------------------------------------------------------------------------------------
    private static void logException(@NonNull String method, @NonNull Exception ex) {
    }

    private static void logFormatted(@NonNull String method, @NonNull String format, Object... args) {
    }
}
