package com.brivono.fs.trframework;

import com.google.protobuf.Internal;

import unnamed.ErrorUtils;

public enum NextGenProtocol$TypeMsg
        implements Internal.EnumLite {

    /**
     * Commands take even numbers and their responses the next odd one, e.g. connect 0x80 and 0x81.
     * Nothing is assigned to 0x8A to 0x8F, so forNumber returns null for those numbers.
     */
    ReservedTypeMsg(0x00),
    ConnectCommandInEccModeTypeMsg(0x80),
    ConnectResponseInEccModeTypeMsg(0x81),
    AuthorizeWithUserPinCodeCommandInEccModeTypeMsg(0x82),
    AuthorizeWithUserPinCodeResponseInEccModeTypeMsg(0x83),
    AuthorizeWithDeviceModuleCodeCommandInEccModeTypeMsg(0x84),
    AuthorizeWithDeviceModuleCodeResponseInEccModeTypeMsg(0x85),
    UpdateEnvironmentPublicKeyCommandInEccModeTypeMsg(0x86),
    UpdateEnvironmentPublicKeyResponseInEccModeTypeMsg(0x87),
    ProcessLegacyDeviceCommandTypeMsg(0x88),
    ProcessLegacyDeviceResponseTypeMsg(0x89),
    ReservedForFinalTester1Msg(0x90),
    ReservedForFinalTester2Msg(0x91),
    RequestDevicePublicInfoCommandTypeMsg(0x92),
    RequestDevicePublicInfoResponseTypeMsg(0x93),
    ProvisionDeviceWithNewPayloadCommandTypeMsg(0x94),
    ProvisionDeviceWithNewPayloadResponseTypeMsg(0x95),
    AuthenticateDeviceInBaseModeCommandTypeMsg(0x96),
    AuthenticateDeviceInBaseModeResponseTypeMsg(0x97),
    /**
     * UNRECOGNIZED is not returned by forNumber, not even for -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * Each constant here must equal its constructor argument above, and must have a matching case
     * in forNumber.
     */
    public static final int ReservedTypeMsg_VALUE = 0x00;
    public static final int ConnectCommandInEccModeTypeMsg_VALUE = 0x80;
    public static final int ConnectResponseInEccModeTypeMsg_VALUE = 0x81;
    public static final int AuthorizeWithUserPinCodeCommandInEccModeTypeMsg_VALUE = 0x82;
    public static final int AuthorizeWithUserPinCodeResponseInEccModeTypeMsg_VALUE = 0x83;
    public static final int AuthorizeWithDeviceModuleCodeCommandInEccModeTypeMsg_VALUE = 0x84;
    public static final int AuthorizeWithDeviceModuleCodeResponseInEccModeTypeMsg_VALUE = 0x85;
    public static final int UpdateEnvironmentPublicKeyCommandInEccModeTypeMsg_VALUE = 0x86;
    public static final int UpdateEnvironmentPublicKeyResponseInEccModeTypeMsg_VALUE = 0x87;
    public static final int ProcessLegacyDeviceCommandTypeMsg_VALUE = 0x88;
    public static final int ProcessLegacyDeviceResponseTypeMsg_VALUE = 0x89;
    public static final int ReservedForFinalTester1Msg_VALUE = 0x90;
    public static final int ReservedForFinalTester2Msg_VALUE = 0x91;
    public static final int RequestDevicePublicInfoCommandTypeMsg_VALUE = 0x92;
    public static final int RequestDevicePublicInfoResponseTypeMsg_VALUE = 0x93;
    public static final int ProvisionDeviceWithNewPayloadCommandTypeMsg_VALUE = 0x94;
    public static final int ProvisionDeviceWithNewPayloadResponseTypeMsg_VALUE = 0x95;
    public static final int AuthenticateDeviceInBaseModeCommandTypeMsg_VALUE = 0x96;
    public static final int AuthenticateDeviceInBaseModeResponseTypeMsg_VALUE = 0x97;

    @Override
    public final int getNumber() {
        // This logs and returns 0 instead of throwing, so an unknown value reads back as
        // ReservedTypeMsg's number.
        if (this == UNRECOGNIZED) {
            ErrorUtils.logError("Can't get the number of an unknown enum value.");
            return 0;
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static NextGenProtocol$TypeMsg valueOf(final int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number without a case here, including -1. Callers must check for null.
     */
    public static NextGenProtocol$TypeMsg forNumber(final int value) {
        switch (value) {
            case 0x00:
                return ReservedTypeMsg;
            case 0x80:
                return ConnectCommandInEccModeTypeMsg;
            case 0x81:
                return ConnectResponseInEccModeTypeMsg;
            case 0x82:
                return AuthorizeWithUserPinCodeCommandInEccModeTypeMsg;
            case 0x83:
                return AuthorizeWithUserPinCodeResponseInEccModeTypeMsg;
            case 0x84:
                return AuthorizeWithDeviceModuleCodeCommandInEccModeTypeMsg;
            case 0x85:
                return AuthorizeWithDeviceModuleCodeResponseInEccModeTypeMsg;
            case 0x86:
                return UpdateEnvironmentPublicKeyCommandInEccModeTypeMsg;
            case 0x87:
                return UpdateEnvironmentPublicKeyResponseInEccModeTypeMsg;
            case 0x88:
                return ProcessLegacyDeviceCommandTypeMsg;
            case 0x89:
                return ProcessLegacyDeviceResponseTypeMsg;
            case 0x90:
                return ReservedForFinalTester1Msg;
            case 0x91:
                return ReservedForFinalTester2Msg;
            case 0x92:
                return RequestDevicePublicInfoCommandTypeMsg;
            case 0x93:
                return RequestDevicePublicInfoResponseTypeMsg;
            case 0x94:
                return ProvisionDeviceWithNewPayloadCommandTypeMsg;
            case 0x95:
                return ProvisionDeviceWithNewPayloadResponseTypeMsg;
            case 0x96:
                return AuthenticateDeviceInBaseModeCommandTypeMsg;
            case 0x97:
                return AuthenticateDeviceInBaseModeResponseTypeMsg;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<NextGenProtocol$TypeMsg>
    internalGetValueMap() {
        return valueMap;
    }

    /**
     * Lookups by number go through forNumber, so unknown numbers give null here too.
     */
    private static final Internal.EnumLiteMap<
            NextGenProtocol$TypeMsg> valueMap =
            new Internal.EnumLiteMap<NextGenProtocol$TypeMsg>() {
                @Override
                public NextGenProtocol$TypeMsg findValueByNumber(final int number) {
                    return NextGenProtocol$TypeMsg.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return TypeMsgRangeVerifier.INSTANCE;
    }

    public static final class TypeMsgRangeVerifier implements Internal.EnumVerifier {

        final static Internal.EnumVerifier INSTANCE = new TypeMsgRangeVerifier();

        private TypeMsgRangeVerifier() {
        }

        @Override
        public boolean isInRange(final int number) {
            // Only numbers listed in forNumber count as in range, so UNRECOGNIZED's -1 does not.
            return (null != NextGenProtocol$TypeMsg.forNumber(number));
        }

    }

    private final int value;

    /**
     * UNRECOGNIZED stores -1, but getNumber never returns it.
     */
    NextGenProtocol$TypeMsg(final int value) {
        this.value = value;
    }

}
