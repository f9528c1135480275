package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Represents the authentication data for an operation.
 */
public class DKOperationAuthentication implements Parcelable {

  /**
   * This mapping also backs the Parcel round trip through CREATOR and writeToParcel.
   */
  static final JsonSerializer<DKOperationAuthentication> serializer = new JsonSerializer<DKOperationAuthentication>() {
    @Override
    public @NonNull
    JSONObject toJson(@NonNull final DKOperationAuthentication object) {
      final JSONObject json = new JSONObject();
      JsonFields.putValue(json, "code", object.getCode());
      JsonFields.putValue(json, "accessCode", object.getAccessCode());
      JsonFields.putValue(json, "codeType", object.codeType);

      return json;
    }

    @Override
    public @NonNull
    DKOperationAuthentication fromJson(@NonNull final JSONObject json) {
      // A missing accessCode becomes null, and a missing codeType becomes -1. The result is
      // neither a pin nor a module code, so validate rejects it.
      return new DKOperationAuthentication(
          JsonFields.getString(json, "code"),
          JsonFields.getStringOrDefault(json, "accessCode", null),
          JsonFields.getIntOrDefault(json, "codeType", -1)
      );
    }
  };

  public static final Parcelable.Creator<DKOperationAuthentication> CREATOR = new Parcelable.Creator<DKOperationAuthentication>() {
    public DKOperationAuthentication createFromParcel(Parcel in) {
      return serializer.readFromParcel(in);
    }

    public DKOperationAuthentication[] newArray(int size) {
      return new DKOperationAuthentication[size];
    }
  };

  private final String code;
  private final String accessCode;

  /**
   * 0 => Pin Code, 2 => Module Code
   */
  int codeType;

  /**
   * Initializes a new instance of DKOperationAuthentication.
   *
   * @param code                   Authentication code.
   * @param accessCode             Optional access code.
   * @param authenticationCodeType 0 => Pin Code, 2 => Module Code
   */
  public DKOperationAuthentication(@NonNull String code, @Nullable String accessCode, int authenticationCodeType) {
    // Nothing is checked here. Callers rely on validate() to enforce the length and type rules.
    this.code = code;
    this.accessCode = accessCode;
    this.codeType = authenticationCodeType;
  }

  /**
   * Initializes a new instance of DKOperationAuthentication for a user pin.
   *
   * @param code User pin code.
   * @return DKOperationAuthentication
   */
  public static DKOperationAuthentication userPin(@NonNull String code) {
    return userPin(code, null);
  }

  /**
   * Initializes a new instance of DKOperationAuthentication for a user pin.
   *
   * @param code       User pin code.
   * @param accessCode Optional access code.
   * @return DKOperationAuthentication
   */
  public static DKOperationAuthentication userPin(@NonNull String code, @Nullable String accessCode) {
    return new DKOperationAuthentication(code, accessCode, 0);
  }

  /**
   * Initializes a new instance of DKOperationAuthentication for use with the module.
   *
   * @param code Module code.
   * @return DKOperationAuthentication
   */
  public static DKOperationAuthentication moduleCode(@NonNull String code) {
    return new DKOperationAuthentication(code, null, 2);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    serializer.writeToParcel(this, out, flags);
  }

  public boolean hasAccessCode() {
    // An empty access code counts as no access code, the same as null.
    return StringUtils2.isNotEmpty(accessCode);
  }

  public boolean isModuleCode() {
    return codeType == 2;
  }

  public boolean isUserPin() {
    return codeType == 0;
  }

  /**
   * Returns the first rule broken, or null when all pass. The checks run in a fixed order: a code
   * is present, its length is at most 12, any access code has exactly 7 characters, the type is 0
   * or 2, and a module code has no access code.
   */
  public @Nullable TRError validate() {
    if (StringUtils2.isEmpty(code)) {
      return TRError.invalidParam("authenticationCode", "Authentication code must not be null.");
    }

    // Counts characters, not digits. A 12-character code passes and a 13-character code fails.
    if (code.length() > 12) {
      return TRError.invalidParam("authenticationCode", "Authentication code must less than twelve digits.");
    }

    // Only a non-empty access code is length-checked, so "" passes like null.
    if (StringUtils2.isNotEmpty(accessCode) && accessCode.length() != 7) {
      return TRError.invalidParam("accessCode", "Access code must be exactly 7 digits");
    }

    if (codeType != 0 && codeType != 2) {
      return TRError.invalidParam("authenticationCode", "Invalid code type.");
    }

    // Only reachable with codeType 2, since other values have already been rejected above.
    if (isModuleCode() && StringUtils2.isNotEmpty(accessCode)) {
      return TRError.invalidParam("accessCode", "Access code is only supported with user pin authentication.");
    }

    return null;
  }

  /**
   * Access code to be provided for this operation.
   */
  public @Nullable String getAccessCode() {
    return accessCode;
  }

  /**
   * The authentication code for this operation.
   */
  public @NonNull String getCode() {
    return code;
  }

  @Override
  public @NonNull
  String toString() {
    return type() + ": " + code + ", AccessCode: " + this.accessCode;
  }

  /**
   * Any codeType other than 0 or 2 gives "Unknown", for example the -1 that fromJson uses when the
   * key is missing.
   */
  public @NonNull String type() {
    String type = "Unknown";

    if (codeType == 0) {
      type = "Pin Code";
    } else if (codeType == 2) {
      type = "Module Code";
    }

    return type;
  }
}
