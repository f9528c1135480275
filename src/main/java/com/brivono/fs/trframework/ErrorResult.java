/*
 * Bundles an error code of type JsonTreeDecoder with optional string details and an optional
 * exception, built either through the constructor or the static factories. fromGattStatus builds
 * on operationFailed, so a failed GATT status carries both the method name and the status, under
 * the keys "methodName" and "gattStatus".
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGatt;

import java.util.HashMap;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ErrorResult {
	// Code relating to the error
	private JsonTreeDecoder code;
	@NonNull
	public JsonTreeDecoder getCode() { return code; }

	// These OPTIONAL details may help figure out where the error occured
	private final HashMap<String, String> details;

	// If an exception happened, we can record it
	private Exception exception = null;

	//========================================================================================
	// Construction

	// Creates an ErrorResult object from any GATT status
	@Nullable
	public static ErrorResult fromGattStatus(@NonNull String method, int gattStatus) {
		// Only a non-success status yields an error; GATT_SUCCESS maps to null, so callers treat
		// null as no error.
		if (gattStatus != BluetoothGatt.GATT_SUCCESS) {
			ErrorResult result = operationFailed(method);
			result.details.put("gattStatus", String.valueOf(gattStatus));
			return result;
		} else {
			return null;
		}
	}

	public ErrorResult(@NonNull JsonTreeDecoder errorCode) {
		// The details map is created here and never replaced, so the factories may put entries
		// into it directly.
		this.details = new HashMap<String, String>();
		this.code = errorCode;
	}

	//========================================================================================
	// Construction (Static)

	@NonNull
	public static ErrorResult disconnected() {
		return new ErrorResult(JsonTreeDecoder.Disconnected);
	}

	@NonNull
	public static ErrorResult notConnected() {
		return new ErrorResult(JsonTreeDecoder.NotConnected);
	}

	@NonNull
	public static ErrorResult operationFailed(@NonNull String methodName) {
		ErrorResult result =  new ErrorResult(JsonTreeDecoder.OperationFailed);
		result.details.put("methodName", methodName);
		return result;
	}

	@NonNull
	public static ErrorResult timeout() {
		return new ErrorResult(JsonTreeDecoder.Timeout);
	}

	//========================================================================================
	// Utility

	@Override
	@NonNull
	public String toString() {
		try {
			// Locale.US keeps the output independent of the device locale, and any exception while
			// formatting falls back to the default Object text.
			return String.format(Locale.US, "code: %s, details: %s, ex: %s",
					StringUtils2.toStringOrEmpty(code),
					StringUtils2.toStringOrEmpty(details),
					StringUtils2.toStringOrEmpty(exception));
		} catch (Exception e) {
			return super.toString();
		}
	}
}
