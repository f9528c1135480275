package com.brivono.fs.trframework;

import unnamed.ErrorUtils;

/**
 * Protobuf lite enum whose numbers are the wire values 0 to 8. Each _VALUE constant must equal its
 * constructor argument, or the switch in forNumber and the stored numbers disagree.
 */
public enum NextGenCredential$CredentialType
    implements com.google.protobuf.Internal.EnumLite {
  ReservedCredentialType(0),
  KeyIdentity(1),
  KeyConfiguration(2),
  KeyIdentityConfigurationSignature(3),
  KeyAuthorization(4),
  KeyAuthorizationWithSignature(5),
  KeyEnvironmentPublicKeyUpdate(6),
  KeyEnvironmentPublicKeyUpdateWithSignature(7),
  RemoteMCSDevicePayload(8),
  /**
   * Stands for any wire number outside 0 to 8. Its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int ReservedCredentialType_VALUE = 0;
  public static final int KeyIdentity_VALUE = 1;
  public static final int KeyConfiguration_VALUE = 2;
  public static final int KeyIdentityConfigurationSignature_VALUE = 3;
  public static final int KeyAuthorization_VALUE = 4;
  public static final int KeyAuthorizationWithSignature_VALUE = 5;
  public static final int KeyEnvironmentPublicKeyUpdate_VALUE = 6;
  public static final int KeyEnvironmentPublicKeyUpdateWithSignature_VALUE = 7;
  public static final int RemoteMCSDevicePayload_VALUE = 8;


  @Override
  public final int getNumber() {
    // The 0 below is returned only if the error call returns normally.
    if (this == UNRECOGNIZED) {
      ErrorUtils.illegalArgument(
          "Can't get the number of an unknown enum value.");
      return 0;
    }
    return value;
  }

  /**
   * Same result as forNumber, including null for unknown numbers.
   */
  @Deprecated
  public static NextGenCredential$CredentialType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for anything outside 0 to 8, for example 9 or -1, so callers must check for null.
   */
  public static NextGenCredential$CredentialType forNumber(int value) {
    switch (value) {
      case 0: return ReservedCredentialType;
      case 1: return KeyIdentity;
      case 2: return KeyConfiguration;
      case 3: return KeyIdentityConfigurationSignature;
      case 4: return KeyAuthorization;
      case 5: return KeyAuthorizationWithSignature;
      case 6: return KeyEnvironmentPublicKeyUpdate;
      case 7: return KeyEnvironmentPublicKeyUpdateWithSignature;
      case 8: return RemoteMCSDevicePayload;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NextGenCredential$CredentialType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      NextGenCredential$CredentialType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<NextGenCredential$CredentialType>() {
          @Override
          public NextGenCredential$CredentialType findValueByNumber(int number) {
            return NextGenCredential$CredentialType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return CredentialTypeVerifier.INSTANCE;
  }

  public static final class CredentialTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new CredentialTypeVerifier();

    private CredentialTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      return NextGenCredential$CredentialType.forNumber(number) != null;
    }
  };


  private final int value;

  private NextGenCredential$CredentialType(int value) {
    this.value = value;
  }

}
