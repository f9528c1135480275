package com.brivono.fs.trframework;

import unnamed.ErrorUtils;

/**
 * Protobuf lite enum whose numbers are the wire values. Changing a number breaks reading of data
 * already encoded; numbers 1 to 52 have no constant.
 */
public enum NextGenCredential$AuthorizationType
    implements com.google.protobuf.Internal.EnumLite {
  ReservedAuthorizationType(0),
  SingleLock(53),
  Systemwide(54),
  /**
   * Stands for any wire number not listed here. Its -1 is never returned by getNumber.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int ReservedAuthorizationType_VALUE = 0;
  public static final int SingleLock_VALUE = 53;
  public static final int Systemwide_VALUE = 54;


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

  @Deprecated
  public static NextGenCredential$AuthorizationType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number not listed, including -1, so callers must check for null.
   */
  public static NextGenCredential$AuthorizationType forNumber(int value) {
    switch (value) {
      case 0: return ReservedAuthorizationType;
      case 53: return SingleLock;
      case 54: return Systemwide;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NextGenCredential$AuthorizationType>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      NextGenCredential$AuthorizationType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<NextGenCredential$AuthorizationType>() {
          @Override
          public NextGenCredential$AuthorizationType findValueByNumber(int number) {
            return NextGenCredential$AuthorizationType.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier
      internalGetVerifier() {
    return AuthorizationTypeVerifier.INSTANCE;
  }

  public static final class AuthorizationTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier
        INSTANCE = new AuthorizationTypeVerifier();

    private AuthorizationTypeVerifier() {}

    @Override
    public boolean isInRange(int number) {
      return NextGenCredential$AuthorizationType.forNumber(number) != null;
    }
  };


  private final int value;

  private NextGenCredential$AuthorizationType(int value) {
    this.value = value;
  }

}
