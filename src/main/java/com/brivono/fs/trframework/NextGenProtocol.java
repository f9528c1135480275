package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.ErrorUtils;

/**
 * The lock SDK's broker protocol messages (proto NextGenProtocol), in protobuf-javalite form: one outer
 * class that holds the messages and enums as nested members.
 */
public final class NextGenProtocol {
  private NextGenProtocol() {}

public enum TypeMsg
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
            ErrorUtils.log("Can't get the number of an unknown enum value.");
            return 0;
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static NextGenProtocol.TypeMsg valueOf(final int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number without a case here, including -1. Callers must check for null.
     */
    public static NextGenProtocol.TypeMsg forNumber(final int value) {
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

    public static Internal.EnumLiteMap<NextGenProtocol.TypeMsg>
    internalGetValueMap() {
        return valueMap;
    }

    /**
     * Lookups by number go through forNumber, so unknown numbers give null here too.
     */
    private static final Internal.EnumLiteMap<
            NextGenProtocol.TypeMsg> valueMap =
            new Internal.EnumLiteMap<NextGenProtocol.TypeMsg>() {
                @Override
                public NextGenProtocol.TypeMsg findValueByNumber(final int number) {
                    return NextGenProtocol.TypeMsg.forNumber(number);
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
            return (null != NextGenProtocol.TypeMsg.forNumber(number));
        }

    }

    private final int value;

    /**
     * UNRECOGNIZED stores -1, but getNumber never returns it.
     */
    TypeMsg(final int value) {
        this.value = value;
    }

}

    /**
     * Connection modes with fixed wire numbers 0, 8 and 9. ordinal() does not match these numbers,
     * so convert through getNumber() and forNumber().
     */
    public enum EccConnectMode
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>ReservedEccConnectMode = 0;</code>
         */
        ReservedEccConnectMode(0),
        /**
         * <code>Key = 8;</code>
         */
        Key(8),
        /**
         * <code>Base = 9;</code>
         */
        Base(9),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ReservedEccConnectMode = 0;</code>
         */
        public static final int ReservedEccConnectMode_VALUE = 0;
        /**
         * <code>Key = 8;</code>
         */
        public static final int Key_VALUE = 8;
        /**
         * <code>Base = 9;</code>
         */
        public static final int Base_VALUE = 9;


        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no number, so this logs instead of throwing.
            if (this == UNRECOGNIZED) {
                ErrorUtils.log(
                        "Can't get the number of an unknown enum value.");
                // 0 is the number of ReservedEccConnectMode, so UNRECOGNIZED round-trips through
                // forNumber to ReservedEccConnectMode.
                return 0;
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NextGenProtocol.EccConnectMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null, never UNRECOGNIZED, for any number other than 0, 8 or 9. The verifier and
         * the value map both rely on that null.
         */
        public static NextGenProtocol.EccConnectMode forNumber(int value) {
            switch (value) {
                case 0:
                    return ReservedEccConnectMode;
                case 8:
                    return Key;
                case 9:
                    return Base;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NextGenProtocol.EccConnectMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                NextGenProtocol.EccConnectMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NextGenProtocol.EccConnectMode>() {
                    @Override
                    public NextGenProtocol.EccConnectMode findValueByNumber(int number) {
                        return NextGenProtocol.EccConnectMode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return EccConnectModeVerifier.INSTANCE;
        }

        public static final class EccConnectModeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new EccConnectModeVerifier();

            private EccConnectModeVerifier() {}

            @Override
            public boolean isInRange(int number) {
                // True only for 0, 8 and 9.
                return NextGenProtocol.EccConnectMode.forNumber(number) != null;
            }
        }

        private final int value;

        private EccConnectMode(int value) {
            this.value = value;
        }
    }

    /**
     * Error codes for the direct key module, each tied to a fixed wire number. The numbers have
     * gaps, such as 48–64, 77–105, 109–111, 123–124 and 130, so ordinal() never matches the
     * number. Convert only through getNumber() and forNumber().
     */
    public enum DirectKeyModuleError
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NoError = 0;</code>
         */
        NoError(0),
        /**
         * <code>BadCredential = 38;</code>
         */
        BadCredential(38),
        /**
         * <code>KeyExpired = 39;</code>
         */
        KeyExpired(39),
        /**
         * <code>NotEnoughData = 40;</code>
         */
        NotEnoughData(40),
        /**
         * <code>CommandDenied = 41;</code>
         */
        CommandDenied(41),
        /**
         * <code>UnknownCredentialType = 42;</code>
         */
        UnknownCredentialType(42),
        /**
         * <code>InvalidOperationMode = 43;</code>
         */
        InvalidOperationMode(43),
        /**
         * <code>BadCommand = 44;</code>
         */
        BadCommand(44),
        /**
         * <code>InvalidExpirationCode = 45;</code>
         */
        InvalidExpirationCode(45),
        /**
         * <code>RemoteCommandExpired = 46;</code>
         */
        RemoteCommandExpired(46),
        /**
         * <code>RemoteCommandOld = 47;</code>
         */
        RemoteCommandOld(47),
        /**
         * <code>BadCredentialLockOut = 65;</code>
         */
        BadCredentialLockOut(65),
        /**
         * <code>BadKeyIdentityCredential = 66;</code>
         */
        BadKeyIdentityCredential(66),
        /**
         * <code>BadKeyConfigurationCredential = 67;</code>
         */
        BadKeyConfigurationCredential(67),
        /**
         * <code>NotKeyboxOwner = 68;</code>
         */
        NotKeyboxOwner(68),
        /**
         * <code>InvalidResponseChallenge = 69;</code>
         */
        InvalidResponseChallenge(69),
        /**
         * <code>CopyProtectionViolation = 70;</code>
         */
        CopyProtectionViolation(70),
        /**
         * <code>NoPublicInfoArea = 71;</code>
         */
        NoPublicInfoArea(71),
        /**
         * <code>ClockNotAdjusted = 72;</code>
         */
        ClockNotAdjusted(72),
        /**
         * <code>KeyInLockout = 73;</code>
         */
        KeyInLockout(73),
        /**
         * <code>CryptoKeyAlreadyRolled = 74;</code>
         */
        CryptoKeyAlreadyRolled(74),
        /**
         * <code>BadTVACredential = 75;</code>
         */
        BadTVACredential(75),
        /**
         * <code>BadSignature = 76;</code>
         */
        BadSignature(76),
        /**
         * <code>InvalidMemoryAddress = 106;</code>
         */
        InvalidMemoryAddress(106),
        /**
         * <code>InvalidReadWritePermission = 107;</code>
         */
        InvalidReadWritePermission(107),
        /**
         * <code>MemoryFailed = 108;</code>
         */
        MemoryFailed(108),
        /**
         * <code>OneTimeAccess = 112;</code>
         */
        OneTimeAccess(112),
        /**
         * <code>IncorrectPIN = 113;</code>
         */
        IncorrectPIN(113),
        /**
         * <code>IncorrectDeviceCode = 114;</code>
         */
        IncorrectDeviceCode(114),
        /**
         * <code>IncorrectProgrammingCode = 115;</code>
         */
        IncorrectProgrammingCode(115),
        /**
         * <code>BadCodeLockout = 116;</code>
         */
        BadCodeLockout(116),
        /**
         * <code>ObtainKeyLockout = 117;</code>
         */
        ObtainKeyLockout(117),
        /**
         * <code>KeyIsNotUpdated = 118;</code>
         */
        KeyIsNotUpdated(118),
        /**
         * <code>IncorrectAccessCode = 119;</code>
         */
        IncorrectAccessCode(119),
        /**
         * <code>IncorrectPermission = 120;</code>
         */
        IncorrectPermission(120),
        /**
         * <code>IncorrectSerialOrSystem = 121;</code>
         */
        IncorrectSerialOrSystem(121),
        /**
         * <code>AccessHourRestriction = 122;</code>
         */
        AccessHourRestriction(122),
        /**
         * <code>InvalidUpdateCode = 125;</code>
         */
        InvalidUpdateCode(125),
        /**
         * <code>EmptyLog = 126;</code>
         */
        EmptyLog(126),
        /**
         * <code>InvalidTime = 127;</code>
         */
        InvalidTime(127),
        /**
         * <code>LowBattery = 128;</code>
         */
        LowBattery(128),
        /**
         * <code>SecondaryOpenFailed = 129;</code>
         */
        SecondaryOpenFailed(129),
        /**
         * <code>UnknownRemoteCommand = 131;</code>
         */
        UnknownRemoteCommand(131),
        /**
         * Stands for numbers with no named constant. forNumber never returns it, and getNumber
         * reports 0 for it instead of -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NoError = 0;</code>
         */
        public static final int NoError_VALUE = 0;
        /**
         * <code>BadCredential = 38;</code>
         */
        public static final int BadCredential_VALUE = 38;
        /**
         * <code>KeyExpired = 39;</code>
         */
        public static final int KeyExpired_VALUE = 39;
        /**
         * <code>NotEnoughData = 40;</code>
         */
        public static final int NotEnoughData_VALUE = 40;
        /**
         * <code>CommandDenied = 41;</code>
         */
        public static final int CommandDenied_VALUE = 41;
        /**
         * <code>UnknownCredentialType = 42;</code>
         */
        public static final int UnknownCredentialType_VALUE = 42;
        /**
         * <code>InvalidOperationMode = 43;</code>
         */
        public static final int InvalidOperationMode_VALUE = 43;
        /**
         * <code>BadCommand = 44;</code>
         */
        public static final int BadCommand_VALUE = 44;
        /**
         * <code>InvalidExpirationCode = 45;</code>
         */
        public static final int InvalidExpirationCode_VALUE = 45;
        /**
         * <code>RemoteCommandExpired = 46;</code>
         */
        public static final int RemoteCommandExpired_VALUE = 46;
        /**
         * <code>RemoteCommandOld = 47;</code>
         */
        public static final int RemoteCommandOld_VALUE = 47;
        /**
         * <code>BadCredentialLockOut = 65;</code>
         */
        public static final int BadCredentialLockOut_VALUE = 65;
        /**
         * <code>BadKeyIdentityCredential = 66;</code>
         */
        public static final int BadKeyIdentityCredential_VALUE = 66;
        /**
         * <code>BadKeyConfigurationCredential = 67;</code>
         */
        public static final int BadKeyConfigurationCredential_VALUE = 67;
        /**
         * <code>NotKeyboxOwner = 68;</code>
         */
        public static final int NotKeyboxOwner_VALUE = 68;
        /**
         * <code>InvalidResponseChallenge = 69;</code>
         */
        public static final int InvalidResponseChallenge_VALUE = 69;
        /**
         * <code>CopyProtectionViolation = 70;</code>
         */
        public static final int CopyProtectionViolation_VALUE = 70;
        /**
         * <code>NoPublicInfoArea = 71;</code>
         */
        public static final int NoPublicInfoArea_VALUE = 71;
        /**
         * <code>ClockNotAdjusted = 72;</code>
         */
        public static final int ClockNotAdjusted_VALUE = 72;
        /**
         * <code>KeyInLockout = 73;</code>
         */
        public static final int KeyInLockout_VALUE = 73;
        /**
         * <code>CryptoKeyAlreadyRolled = 74;</code>
         */
        public static final int CryptoKeyAlreadyRolled_VALUE = 74;
        /**
         * <code>BadTVACredential = 75;</code>
         */
        public static final int BadTVACredential_VALUE = 75;
        /**
         * <code>BadSignature = 76;</code>
         */
        public static final int BadSignature_VALUE = 76;
        /**
         * <code>InvalidMemoryAddress = 106;</code>
         */
        public static final int InvalidMemoryAddress_VALUE = 106;
        /**
         * <code>InvalidReadWritePermission = 107;</code>
         */
        public static final int InvalidReadWritePermission_VALUE = 107;
        /**
         * <code>MemoryFailed = 108;</code>
         */
        public static final int MemoryFailed_VALUE = 108;
        /**
         * <code>OneTimeAccess = 112;</code>
         */
        public static final int OneTimeAccess_VALUE = 112;
        /**
         * <code>IncorrectPIN = 113;</code>
         */
        public static final int IncorrectPIN_VALUE = 113;
        /**
         * <code>IncorrectDeviceCode = 114;</code>
         */
        public static final int IncorrectDeviceCode_VALUE = 114;
        /**
         * <code>IncorrectProgrammingCode = 115;</code>
         */
        public static final int IncorrectProgrammingCode_VALUE = 115;
        /**
         * <code>BadCodeLockout = 116;</code>
         */
        public static final int BadCodeLockout_VALUE = 116;
        /**
         * <code>ObtainKeyLockout = 117;</code>
         */
        public static final int ObtainKeyLockout_VALUE = 117;
        /**
         * <code>KeyIsNotUpdated = 118;</code>
         */
        public static final int KeyIsNotUpdated_VALUE = 118;
        /**
         * <code>IncorrectAccessCode = 119;</code>
         */
        public static final int IncorrectAccessCode_VALUE = 119;
        /**
         * <code>IncorrectPermission = 120;</code>
         */
        public static final int IncorrectPermission_VALUE = 120;
        /**
         * <code>IncorrectSerialOrSystem = 121;</code>
         */
        public static final int IncorrectSerialOrSystem_VALUE = 121;
        /**
         * <code>AccessHourRestriction = 122;</code>
         */
        public static final int AccessHourRestriction_VALUE = 122;
        /**
         * <code>InvalidUpdateCode = 125;</code>
         */
        public static final int InvalidUpdateCode_VALUE = 125;
        /**
         * <code>EmptyLog = 126;</code>
         */
        public static final int EmptyLog_VALUE = 126;
        /**
         * <code>InvalidTime = 127;</code>
         */
        public static final int InvalidTime_VALUE = 127;
        /**
         * <code>LowBattery = 128;</code>
         */
        public static final int LowBattery_VALUE = 128;
        /**
         * <code>SecondaryOpenFailed = 129;</code>
         */
        public static final int SecondaryOpenFailed_VALUE = 129;
        /**
         * <code>UnknownRemoteCommand = 131;</code>
         */
        public static final int UnknownRemoteCommand_VALUE = 131;


        /**
         * Returns the wire number, which equals the matching _VALUE field.
         */
        @Override
        public final int getNumber() {
            // UNRECOGNIZED has no number of its own, so this logs instead of throwing and then
            // returns a fallback.
            if (this == UNRECOGNIZED) {
                ErrorUtils.log(
                        "Can't get the number of an unknown enum value.");
                // 0 is the number of NoError, so passing UNRECOGNIZED.getNumber() back into
                // forNumber yields NoError, not UNRECOGNIZED.
                return 0;
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NextGenProtocol.DirectKeyModuleError valueOf(int value) {
            // Behaves exactly like forNumber, including returning null for unknown numbers. It is
            // separate from the implicit valueOf(String), which maps by constant name.
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant, or returns null (never UNRECOGNIZED) for any number
         * without a case, e.g. -1, 48 or 130. A new constant needs a case here, otherwise the
         * value map and the verifier will both reject its number.
         */
        public static NextGenProtocol.DirectKeyModuleError forNumber(int value) {
            switch (value) {
                case 0:
                    return NoError;
                case 38:
                    return BadCredential;
                case 39:
                    return KeyExpired;
                case 40:
                    return NotEnoughData;
                case 41:
                    return CommandDenied;
                case 42:
                    return UnknownCredentialType;
                case 43:
                    return InvalidOperationMode;
                case 44:
                    return BadCommand;
                case 45:
                    return InvalidExpirationCode;
                case 46:
                    return RemoteCommandExpired;
                case 47:
                    return RemoteCommandOld;
                case 65:
                    return BadCredentialLockOut;
                case 66:
                    return BadKeyIdentityCredential;
                case 67:
                    return BadKeyConfigurationCredential;
                case 68:
                    return NotKeyboxOwner;
                case 69:
                    return InvalidResponseChallenge;
                case 70:
                    return CopyProtectionViolation;
                case 71:
                    return NoPublicInfoArea;
                case 72:
                    return ClockNotAdjusted;
                case 73:
                    return KeyInLockout;
                case 74:
                    return CryptoKeyAlreadyRolled;
                case 75:
                    return BadTVACredential;
                case 76:
                    return BadSignature;
                case 106:
                    return InvalidMemoryAddress;
                case 107:
                    return InvalidReadWritePermission;
                case 108:
                    return MemoryFailed;
                case 112:
                    return OneTimeAccess;
                case 113:
                    return IncorrectPIN;
                case 114:
                    return IncorrectDeviceCode;
                case 115:
                    return IncorrectProgrammingCode;
                case 116:
                    return BadCodeLockout;
                case 117:
                    return ObtainKeyLockout;
                case 118:
                    return KeyIsNotUpdated;
                case 119:
                    return IncorrectAccessCode;
                case 120:
                    return IncorrectPermission;
                case 121:
                    return IncorrectSerialOrSystem;
                case 122:
                    return AccessHourRestriction;
                case 125:
                    return InvalidUpdateCode;
                case 126:
                    return EmptyLog;
                case 127:
                    return InvalidTime;
                case 128:
                    return LowBattery;
                case 129:
                    return SecondaryOpenFailed;
                case 131:
                    return UnknownRemoteCommand;
                // Covers negative numbers, numbers above 131 and every gap in the numbering.
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NextGenProtocol.DirectKeyModuleError>
        internalGetValueMap() {
            // Returns the same instance on every call; it is built once during class
            // initialization.
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so lookups through this map and through the verifier always
         * agree.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                NextGenProtocol.DirectKeyModuleError> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NextGenProtocol.DirectKeyModuleError>() {
                    @Override
                    public NextGenProtocol.DirectKeyModuleError findValueByNumber(int number) {
                        return NextGenProtocol.DirectKeyModuleError.forNumber(number);
                    }
                };

        /**
         * Gives the range check that protobuf applies to numbers of this enum.
         */
        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return DirectKeyModuleErrorVerifier.INSTANCE;
        }

        /**
         * Holds no state, and the private constructor leaves INSTANCE as the only instance.
         */
        public static final class DirectKeyModuleErrorVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new DirectKeyModuleErrorVerifier();

            private DirectKeyModuleErrorVerifier() {}

            @Override
            public boolean isInRange(int number) {
                // True exactly for numbers that have a case in forNumber. It is false for -1, so
                // the number of UNRECOGNIZED is out of range.
                return NextGenProtocol.DirectKeyModuleError.forNumber(number) != null;
            }
        }

        /**
         * Holds the wire number from the constant declaration, which is -1 only for UNRECOGNIZED.
         */
        private final int value;

        /**
         * No two constants may share a number, because forNumber can map a number back to only one
         * of them.
         */
        private DirectKeyModuleError(int value) {
            this.value = value;
        }
    }

/**
 * Shared by message and Builder; getConnectMode maps unknown numbers to UNRECOGNIZED.
 */
public interface ConnectCommandInEccModeOrBuilder extends
    MessageLiteOrBuilder {

  int getConnectModeValue();

  NextGenProtocol.EccConnectMode getConnectMode();

  com.google.protobuf.ByteString getCommPhoneOrBasePublicKey();

  com.google.protobuf.ByteString getPhoneOrBaseRandomNonce();
}

public static final class ConnectCommandInEccMode extends
        GeneratedMessageLite<
            NextGenProtocol.ConnectCommandInEccMode,
            NextGenProtocol.ConnectCommandInEccMode.Builder> implements
        NextGenProtocol.ConnectCommandInEccModeOrBuilder {
  private ConnectCommandInEccMode() {
  }
  public static final int CONNECTMODE_FIELD_NUMBER = 1;
  private int connectMode_;
  @Override
  public int getConnectModeValue() {
    return connectMode_;
  }
  @Override
  public NextGenProtocol.EccConnectMode getConnectMode() {
    NextGenProtocol.EccConnectMode result = NextGenProtocol.EccConnectMode.forNumber(connectMode_);
    return result == null ? NextGenProtocol.EccConnectMode.UNRECOGNIZED : result;
  }
  private void setConnectModeValue(int value) {
      connectMode_ = value;
  }
  private void setConnectMode(NextGenProtocol.EccConnectMode value) {
    connectMode_ = value.getNumber();
  }
  private void clearConnectMode() {
    connectMode_ = 0;
  }

  public static final int COMMPHONEORBASEPUBLICKEY_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString commPhoneOrBasePublicKey_ = com.google.protobuf.ByteString.EMPTY;
  @Override
  public com.google.protobuf.ByteString getCommPhoneOrBasePublicKey() {
    return commPhoneOrBasePublicKey_;
  }
  private void setCommPhoneOrBasePublicKey(com.google.protobuf.ByteString value) {
    value.getClass();

    commPhoneOrBasePublicKey_ = value;
  }
  private void clearCommPhoneOrBasePublicKey() {

    commPhoneOrBasePublicKey_ = getDefaultInstance().getCommPhoneOrBasePublicKey();
  }

  public static final int PHONEORBASERANDOMNONCE_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString phoneOrBaseRandomNonce_ = com.google.protobuf.ByteString.EMPTY;
  @Override
  public com.google.protobuf.ByteString getPhoneOrBaseRandomNonce() {
    return phoneOrBaseRandomNonce_;
  }
  private void setPhoneOrBaseRandomNonce(com.google.protobuf.ByteString value) {
    value.getClass();

    phoneOrBaseRandomNonce_ = value;
  }
  private void clearPhoneOrBaseRandomNonce() {

    phoneOrBaseRandomNonce_ = getDefaultInstance().getPhoneOrBaseRandomNonce();
  }

  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NextGenProtocol.ConnectCommandInEccMode parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol.ConnectCommandInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenProtocol.ConnectCommandInEccMode prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          NextGenProtocol.ConnectCommandInEccMode, Builder> implements
      NextGenProtocol.ConnectCommandInEccModeOrBuilder {
    // Construct using com.brivono.fs.trframework.NextGenProtocol.ConnectCommandInEccMode.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder(MethodToInvoke marker) {
      this();
    }


    @Override
    public int getConnectModeValue() {
      return instance.getConnectModeValue();
    }
    public Builder setConnectModeValue(int value) {
      copyOnWrite();
      instance.setConnectModeValue(value);
      return this;
    }
    @Override
    public NextGenProtocol.EccConnectMode getConnectMode() {
      return instance.getConnectMode();
    }
    public Builder setConnectMode(NextGenProtocol.EccConnectMode value) {
      copyOnWrite();
      instance.setConnectMode(value);
      return this;
    }
    public Builder clearConnectMode() {
      copyOnWrite();
      instance.clearConnectMode();
      return this;
    }

    @Override
    public com.google.protobuf.ByteString getCommPhoneOrBasePublicKey() {
      return instance.getCommPhoneOrBasePublicKey();
    }
    public Builder setCommPhoneOrBasePublicKey(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCommPhoneOrBasePublicKey(value);
      return this;
    }
    public Builder clearCommPhoneOrBasePublicKey() {
      copyOnWrite();
      instance.clearCommPhoneOrBasePublicKey();
      return this;
    }

    @Override
    public com.google.protobuf.ByteString getPhoneOrBaseRandomNonce() {
      return instance.getPhoneOrBaseRandomNonce();
    }
    public Builder setPhoneOrBaseRandomNonce(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneOrBaseRandomNonce(value);
      return this;
    }
    public Builder clearPhoneOrBaseRandomNonce() {
      copyOnWrite();
      instance.clearPhoneOrBaseRandomNonce();
      return this;
    }

  }
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "connectMode_",
            "commPhoneOrBasePublicKey_",
            "phoneOrBaseRandomNonce_",
          };
          String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\n\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new NextGenProtocol.ConnectCommandInEccMode();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NextGenProtocol.ConnectCommandInEccMode> parser = PARSER;
        if (parser == null) {
          synchronized (NextGenProtocol.ConnectCommandInEccMode.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<NextGenProtocol.ConnectCommandInEccMode>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  private static final NextGenProtocol.ConnectCommandInEccMode DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NextGenProtocol.ConnectCommandInEccMode();
    GeneratedMessageLite.registerDefaultInstance(
      NextGenProtocol.ConnectCommandInEccMode.class, DEFAULT_INSTANCE);
  }

  public static NextGenProtocol.ConnectCommandInEccMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NextGenProtocol.ConnectCommandInEccMode> PARSER;

  public static Parser<NextGenProtocol.ConnectCommandInEccMode> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Shared read view of the message and its Builder.
 */
public interface ConnectResponseInEccModeOrBuilder extends MessageLiteOrBuilder {
    ByteString getBatteryStatus();

    int getCredentialSecretKeyVersionNumber();

    ByteString getDeviceCommPublicKey();

    ByteString getDeviceCommPublicKeySignature();

    ByteString getDeviceRandomNonce();

    int getEnvironmentPublicKeyVersion();

    int getFWVersion();

    int getFamilyCode();

    int getProductCode();

    int getSerialNumber();

    /**
     * Never null: unset yields the default instance, so check hasSessionTime to tell them apart.
     */
    NextGenCredential.DeviceDateTime getSessionTime();

    int getSystemCode();

    boolean hasSessionTime();
}

public static final class ConnectResponseInEccMode extends GeneratedMessageLite<NextGenProtocol.ConnectResponseInEccMode, NextGenProtocol.ConnectResponseInEccMode.Builder> implements NextGenProtocol.ConnectResponseInEccModeOrBuilder {
    private static final NextGenProtocol.ConnectResponseInEccMode DEFAULT_INSTANCE = new NextGenProtocol.ConnectResponseInEccMode();
    public static final int FAMILYCODE_FIELD_NUMBER = 1;
    public static final int PRODUCTCODE_FIELD_NUMBER = 2;
    public static final int FWVERSION_FIELD_NUMBER = 3;
    public static final int SERIALNUMBER_FIELD_NUMBER = 4;
    public static final int SYSTEMCODE_FIELD_NUMBER = 5;
    public static final int CREDENTIALSECRETKEYVERSIONNUMBER_FIELD_NUMBER = 6;
    public static final int ENVIRONMENTPUBLICKEYVERSION_FIELD_NUMBER = 7;
    public static final int SESSIONTIME_FIELD_NUMBER = 8;
    public static final int BATTERYSTATUS_FIELD_NUMBER = 9;
    public static final int DEVICERANDOMNONCE_FIELD_NUMBER = 10;
    public static final int DEVICECOMMPUBLICKEY_FIELD_NUMBER = 11;
    public static final int DEVICECOMMPUBLICKEYSIGNATURE_FIELD_NUMBER = 12;
    private static volatile Parser<NextGenProtocol.ConnectResponseInEccMode> PARSER;
    private int credentialSecretKeyVersionNumber_;
    private int environmentPublicKeyVersion_;
    private int fWVersion_;
    private int familyCode_;
    private int productCode_;
    private int serialNumber_;
    private NextGenCredential.DeviceDateTime sessionTime_;
    private int systemCode_;
    private ByteString batteryStatus_ = ByteString.EMPTY;
    private ByteString deviceRandomNonce_ = ByteString.EMPTY;
    private ByteString deviceCommPublicKey_ = ByteString.EMPTY;
    private ByteString deviceCommPublicKeySignature_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.ConnectResponseInEccMode.class, DEFAULT_INSTANCE);
    }

    private ConnectResponseInEccMode() {
    }

    private void setFamilyCode(int familyCode) {
        this.familyCode_ = familyCode;
    }

    private void clearFamilyCode() {
        this.familyCode_ = 0;
    }

    private void setProductCode(int productCode) {
        this.productCode_ = productCode;
    }

    private void clearProductCode() {
        this.productCode_ = 0;
    }

    private void setFWVersion(int fWVersion) {
        this.fWVersion_ = fWVersion;
    }

    private void clearFWVersion() {
        this.fWVersion_ = 0;
    }

    private void setSerialNumber(int serialNumber) {
        this.serialNumber_ = serialNumber;
    }

    private void clearSerialNumber() {
        this.serialNumber_ = 0;
    }

    private void setSystemCode(int systemCode) {
        this.systemCode_ = systemCode;
    }

    private void clearSystemCode() {
        this.systemCode_ = 0;
    }

    private void setCredentialSecretKeyVersionNumber(int credentialSecretKeyVersionNumber) {
        this.credentialSecretKeyVersionNumber_ = credentialSecretKeyVersionNumber;
    }

    private void clearCredentialSecretKeyVersionNumber() {
        this.credentialSecretKeyVersionNumber_ = 0;
    }

    private void setEnvironmentPublicKeyVersion(int environmentPublicKeyVersion) {
        this.environmentPublicKeyVersion_ = environmentPublicKeyVersion;
    }

    private void clearEnvironmentPublicKeyVersion() {
        this.environmentPublicKeyVersion_ = 0;
    }

    private void clearSessionTime() {
        this.sessionTime_ = null;
    }

    private void setSessionTime(NextGenCredential.DeviceDateTime sessionTime) {
        sessionTime.getClass();
        this.sessionTime_ = sessionTime;
    }

    private void mergeSessionTime(NextGenCredential.DeviceDateTime sessionTime) {
        sessionTime.getClass();
        if (this.sessionTime_ == null || this.sessionTime_ == NextGenCredential.DeviceDateTime.getDefaultInstance()) {
            this.sessionTime_ = sessionTime;
        } else {
            this.sessionTime_ = NextGenCredential.DeviceDateTime.newBuilder(this.sessionTime_).mergeFrom(sessionTime).buildPartial();
        }
    }

    private void setBatteryStatus(ByteString batteryStatus) {
        batteryStatus.getClass();
        this.batteryStatus_ = batteryStatus;
    }

    private void clearBatteryStatus() {
        this.batteryStatus_ = getDefaultInstance().getBatteryStatus();
    }

    private void setDeviceRandomNonce(ByteString deviceRandomNonce) {
        deviceRandomNonce.getClass();
        this.deviceRandomNonce_ = deviceRandomNonce;
    }

    private void clearDeviceRandomNonce() {
        this.deviceRandomNonce_ = getDefaultInstance().getDeviceRandomNonce();
    }

    private void setDeviceCommPublicKey(ByteString deviceCommPublicKey) {
        deviceCommPublicKey.getClass();
        this.deviceCommPublicKey_ = deviceCommPublicKey;
    }

    private void clearDeviceCommPublicKey() {
        this.deviceCommPublicKey_ = getDefaultInstance().getDeviceCommPublicKey();
    }

    private void setDeviceCommPublicKeySignature(ByteString deviceCommPublicKeySignature) {
        deviceCommPublicKeySignature.getClass();
        this.deviceCommPublicKeySignature_ = deviceCommPublicKeySignature;
    }

    private void clearDeviceCommPublicKeySignature() {
        this.deviceCommPublicKeySignature_ = getDefaultInstance().getDeviceCommPublicKeySignature();
    }

    public static NextGenProtocol.ConnectResponseInEccMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol.ConnectResponseInEccMode prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<NextGenProtocol.ConnectResponseInEccMode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NextGenProtocol.ConnectResponseInEccMode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    public int getFamilyCode() {
        return this.familyCode_;
    }

    @Override
    public int getProductCode() {
        return this.productCode_;
    }

    @Override
    public int getFWVersion() {
        return this.fWVersion_;
    }

    @Override
    public int getSerialNumber() {
        return this.serialNumber_;
    }

    @Override
    public int getSystemCode() {
        return this.systemCode_;
    }

    @Override
    public int getCredentialSecretKeyVersionNumber() {
        return this.credentialSecretKeyVersionNumber_;
    }

    @Override
    public int getEnvironmentPublicKeyVersion() {
        return this.environmentPublicKeyVersion_;
    }

    @Override
    public NextGenCredential.DeviceDateTime getSessionTime() {
        return this.sessionTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : this.sessionTime_;
    }

    @Override
    public boolean hasSessionTime() {
        return this.sessionTime_ != null;
    }

    @Override
    public ByteString getBatteryStatus() {
        return this.batteryStatus_;
    }

    @Override
    public ByteString getDeviceRandomNonce() {
        return this.deviceRandomNonce_;
    }

    @Override
    public ByteString getDeviceCommPublicKey() {
        return this.deviceCommPublicKey_;
    }

    @Override
    public ByteString getDeviceCommPublicKeySignature() {
        return this.deviceCommPublicKeySignature_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenProtocol.ConnectResponseInEccMode();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\t\t\n\n\n\u000b\n\f\n", new Object[]{"familyCode_", "productCode_", "fWVersion_", "serialNumber_", "systemCode_", "credentialSecretKeyVersionNumber_", "environmentPublicKeyVersion_", "sessionTime_", "batteryStatus_", "deviceRandomNonce_", "deviceCommPublicKey_", "deviceCommPublicKeySignature_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NextGenProtocol.ConnectResponseInEccMode> parser = PARSER;
                if (parser == null) {
                    synchronized (NextGenProtocol.ConnectResponseInEccMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenProtocol.ConnectResponseInEccMode, Builder> implements NextGenProtocol.ConnectResponseInEccModeOrBuilder {
        private Builder() {
            super(NextGenProtocol.ConnectResponseInEccMode.DEFAULT_INSTANCE);
        }

        public Builder(MethodToInvoke marker) {
            this();
        }

        public Builder clearFamilyCode() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearFamilyCode();
            return this;
        }

        public Builder mergeSessionTime(NextGenCredential.DeviceDateTime sessionTime) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).mergeSessionTime(sessionTime);
            return this;
        }

        public Builder clearProductCode() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearProductCode();
            return this;
        }

        public Builder clearFWVersion() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearFWVersion();
            return this;
        }

        public Builder clearSerialNumber() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearSerialNumber();
            return this;
        }

        public Builder clearSystemCode() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearSystemCode();
            return this;
        }

        public Builder clearCredentialSecretKeyVersionNumber() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearCredentialSecretKeyVersionNumber();
            return this;
        }

        public Builder clearEnvironmentPublicKeyVersion() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearEnvironmentPublicKeyVersion();
            return this;
        }

        public Builder clearSessionTime() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearSessionTime();
            return this;
        }

        public Builder clearBatteryStatus() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearBatteryStatus();
            return this;
        }

        public Builder clearDeviceRandomNonce() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearDeviceRandomNonce();
            return this;
        }

        public Builder clearDeviceCommPublicKey() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearDeviceCommPublicKey();
            return this;
        }

        public Builder clearDeviceCommPublicKeySignature() {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).clearDeviceCommPublicKeySignature();
            return this;
        }

        public Builder setFamilyCode(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setFamilyCode(value);
            return this;
        }

        public Builder setSessionTime(NextGenCredential.DeviceDateTime.Builder builder) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setSessionTime(builder.build());
            return this;
        }

        public Builder setSessionTime(NextGenCredential.DeviceDateTime sessionTime) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setSessionTime(sessionTime);
            return this;
        }

        public Builder setBatteryStatus(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setBatteryStatus(bytes);
            return this;
        }

        public Builder setDeviceRandomNonce(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setDeviceRandomNonce(bytes);
            return this;
        }

        public Builder setProductCode(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setProductCode(value);
            return this;
        }

        public Builder setDeviceCommPublicKey(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setDeviceCommPublicKey(bytes);
            return this;
        }

        public Builder setDeviceCommPublicKeySignature(ByteString bytes) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setDeviceCommPublicKeySignature(bytes);
            return this;
        }

        public Builder setFWVersion(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setFWVersion(value);
            return this;
        }

        public Builder setSerialNumber(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setSerialNumber(value);
            return this;
        }

        public Builder setSystemCode(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setSystemCode(value);
            return this;
        }

        public Builder setCredentialSecretKeyVersionNumber(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setCredentialSecretKeyVersionNumber(value);
            return this;
        }

        public Builder setEnvironmentPublicKeyVersion(int value) {
            copyOnWrite();
            ((NextGenProtocol.ConnectResponseInEccMode) this.instance).setEnvironmentPublicKeyVersion(value);
            return this;
        }

        @Override
        public ByteString getBatteryStatus() {
            return this.instance.getBatteryStatus();
        }

        @Override
        public int getCredentialSecretKeyVersionNumber() {
            return this.instance.getCredentialSecretKeyVersionNumber();
        }

        @Override
        public ByteString getDeviceCommPublicKey() {
            return this.instance.getDeviceCommPublicKey();
        }

        @Override
        public ByteString getDeviceCommPublicKeySignature() {
            return this.instance.getDeviceCommPublicKeySignature();
        }

        @Override
        public ByteString getDeviceRandomNonce() {
            return this.instance.getDeviceRandomNonce();
        }

        @Override
        public int getEnvironmentPublicKeyVersion() {
            return this.instance.getEnvironmentPublicKeyVersion();
        }

        @Override
        public int getFWVersion() {
            return this.instance.getFWVersion();
        }

        @Override
        public int getFamilyCode() {
            return this.instance.getFamilyCode();
        }

        @Override
        public int getProductCode() {
            return this.instance.getProductCode();
        }

        @Override
        public int getSerialNumber() {
            return this.instance.getSerialNumber();
        }

        @Override
        public NextGenCredential.DeviceDateTime getSessionTime() {
            return this.instance.getSessionTime();
        }

        @Override
        public int getSystemCode() {
            return this.instance.getSystemCode();
        }

        @Override
        public boolean hasSessionTime() {
            return this.instance.hasSessionTime();
        }
    }
}

public interface AuthorizeWithUserPinCodeCommandInEccModeOrBuilder extends MessageLiteOrBuilder {
    /**
     * Zero cannot be told from unset.
     */
    int getAccessCode();

    NextGenCredential.KeyAuthorizationCredentialWithSignature getAuthorization();

    int getClockAjustment();

    NextGenCredential.KeyConfigurationCredential getConfiguration();

    ByteString getEncryptedPINByKUserDeviceSecretKeyMethodECB();

    NextGenCredential.KeyIdentityCredential getIdentity();

    /**
     * Credential getters return a default instance when unset, so only these checks reveal
     * absence.
     */
    boolean hasAuthorization();

    boolean hasConfiguration();

    boolean hasIdentity();
}

public static final class AuthorizeWithUserPinCodeCommandInEccMode extends GeneratedMessageLite<NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode, NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode.Builder> implements NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccModeOrBuilder {
    public static final int ACCESSCODE_FIELD_NUMBER = 5;
    public static final int AUTHORIZATION_FIELD_NUMBER = 3;
    public static final int CLOCKAJUSTMENT_FIELD_NUMBER = 6;
    public static final int CONFIGURATION_FIELD_NUMBER = 2;
    public static final int ENCRYPTEDPINBYKUSERDEVICESECRETKEYMETHODECB_FIELD_NUMBER = 4;
    public static final int IDENTITY_FIELD_NUMBER = 1;
    private static final NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode DEFAULT_INSTANCE = new NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode();
    private static volatile Parser<NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode> PARSER;
    private int accessCode_;
    private NextGenCredential.KeyAuthorizationCredentialWithSignature authorization_;
    private int clockAjustment_;
    private NextGenCredential.KeyConfigurationCredential configuration_;
    private NextGenCredential.KeyIdentityCredential identity_;
    private ByteString encryptedPINByKUserDeviceSecretKeyMethodECB_ = ByteString.EMPTY;

    private AuthorizeWithUserPinCodeCommandInEccMode() {
    }

    private void setIdentity(NextGenCredential.KeyIdentityCredential value) {
        value.getClass();
        this.identity_ = value;
    }

    private void mergeIdentity(NextGenCredential.KeyIdentityCredential value) {
        value.getClass();
        NextGenCredential.KeyIdentityCredential nextGenCredential$KeyIdentityCredential = this.identity_;
        if (nextGenCredential$KeyIdentityCredential == null || nextGenCredential$KeyIdentityCredential == NextGenCredential.KeyIdentityCredential.getDefaultInstance()) {
            this.identity_ = value;
        } else {
            this.identity_ = NextGenCredential.KeyIdentityCredential.newBuilder(this.identity_).mergeFrom(value).buildPartial();
        }
    }

    private void clearIdentity() {
        this.identity_ = null;
    }

    private void setConfiguration(NextGenCredential.KeyConfigurationCredential value) {
        value.getClass();
        this.configuration_ = value;
    }

    private void mergeConfiguration(NextGenCredential.KeyConfigurationCredential value) {
        value.getClass();
        NextGenCredential.KeyConfigurationCredential nextGenCredential$KeyConfigurationCredential = this.configuration_;
        if (nextGenCredential$KeyConfigurationCredential == null || nextGenCredential$KeyConfigurationCredential == NextGenCredential.KeyConfigurationCredential.getDefaultInstance()) {
            this.configuration_ = value;
        } else {
            this.configuration_ = NextGenCredential.KeyConfigurationCredential.newBuilder(this.configuration_).mergeFrom(value).buildPartial();
        }
    }

    private void clearConfiguration() {
        this.configuration_ = null;
    }

    private void setAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature value) {
        value.getClass();
        this.authorization_ = value;
    }

    private void mergeAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature value) {
        value.getClass();
        NextGenCredential.KeyAuthorizationCredentialWithSignature nextGenCredential$KeyAuthorizationCredentialWithSignature = this.authorization_;
        if (nextGenCredential$KeyAuthorizationCredentialWithSignature == null || nextGenCredential$KeyAuthorizationCredentialWithSignature == NextGenCredential.KeyAuthorizationCredentialWithSignature.getDefaultInstance()) {
            this.authorization_ = value;
        } else {
            this.authorization_ = NextGenCredential.KeyAuthorizationCredentialWithSignature.newBuilder(this.authorization_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAuthorization() {
        this.authorization_ = null;
    }

    private void setEncryptedPINByKUserDeviceSecretKeyMethodECB(ByteString value) {
        value.getClass();
        this.encryptedPINByKUserDeviceSecretKeyMethodECB_ = value;
    }

    private void clearEncryptedPINByKUserDeviceSecretKeyMethodECB() {
        this.encryptedPINByKUserDeviceSecretKeyMethodECB_ = getDefaultInstance().getEncryptedPINByKUserDeviceSecretKeyMethodECB();
    }

    private void setAccessCode(int value) {
        this.accessCode_ = value;
    }

    private void clearAccessCode() {
        this.accessCode_ = 0;
    }

    private void setClockAjustment(int value) {
        this.clockAjustment_ = value;
    }

    private void clearClockAjustment() {
        this.clockAjustment_ = 0;
    }

    @Override
    public NextGenCredential.KeyIdentityCredential getIdentity() {
        NextGenCredential.KeyIdentityCredential nextGenCredential$KeyIdentityCredential = this.identity_;
        return nextGenCredential$KeyIdentityCredential == null ? NextGenCredential.KeyIdentityCredential.getDefaultInstance() : nextGenCredential$KeyIdentityCredential;
    }

    @Override
    public boolean hasIdentity() {
        return this.identity_ != null;
    }

    @Override
    public NextGenCredential.KeyConfigurationCredential getConfiguration() {
        NextGenCredential.KeyConfigurationCredential nextGenCredential$KeyConfigurationCredential = this.configuration_;
        return nextGenCredential$KeyConfigurationCredential == null ? NextGenCredential.KeyConfigurationCredential.getDefaultInstance() : nextGenCredential$KeyConfigurationCredential;
    }

    @Override
    public boolean hasConfiguration() {
        return this.configuration_ != null;
    }

    @Override
    public NextGenCredential.KeyAuthorizationCredentialWithSignature getAuthorization() {
        NextGenCredential.KeyAuthorizationCredentialWithSignature nextGenCredential$KeyAuthorizationCredentialWithSignature = this.authorization_;
        return nextGenCredential$KeyAuthorizationCredentialWithSignature == null ? NextGenCredential.KeyAuthorizationCredentialWithSignature.getDefaultInstance() : nextGenCredential$KeyAuthorizationCredentialWithSignature;
    }

    @Override
    public boolean hasAuthorization() {
        return this.authorization_ != null;
    }

    @Override
    public ByteString getEncryptedPINByKUserDeviceSecretKeyMethodECB() {
        return this.encryptedPINByKUserDeviceSecretKeyMethodECB_;
    }

    @Override
    public int getAccessCode() {
        return this.accessCode_;
    }

    @Override
    public int getClockAjustment() {
        return this.clockAjustment_;
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode, Builder> implements NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccModeOrBuilder {
        public Builder(MethodToInvoke marker) {
            this();
        }

        private Builder() {
            super(NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode.DEFAULT_INSTANCE);
        }

        @Override
        public NextGenCredential.KeyIdentityCredential getIdentity() {
            return this.instance.getIdentity();
        }

        @Override
        public boolean hasIdentity() {
            return this.instance.hasIdentity();
        }

        public Builder setIdentity(NextGenCredential.KeyIdentityCredential value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setIdentity(value);
            return this;
        }

        public Builder setIdentity(NextGenCredential.KeyIdentityCredential.Builder builderForValue) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setIdentity(builderForValue.build());
            return this;
        }

        public Builder mergeIdentity(NextGenCredential.KeyIdentityCredential value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).mergeIdentity(value);
            return this;
        }

        public Builder clearIdentity() {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearIdentity();
            return this;
        }

        @Override
        public NextGenCredential.KeyConfigurationCredential getConfiguration() {
            return this.instance.getConfiguration();
        }

        @Override
        public boolean hasConfiguration() {
            return this.instance.hasConfiguration();
        }

        public Builder setConfiguration(NextGenCredential.KeyConfigurationCredential value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setConfiguration(value);
            return this;
        }

        public Builder setConfiguration(NextGenCredential.KeyConfigurationCredential.Builder builderForValue) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setConfiguration(builderForValue.build());
            return this;
        }

        public Builder mergeConfiguration(NextGenCredential.KeyConfigurationCredential value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).mergeConfiguration(value);
            return this;
        }

        public Builder clearConfiguration() {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearConfiguration();
            return this;
        }

        @Override
        public NextGenCredential.KeyAuthorizationCredentialWithSignature getAuthorization() {
            return this.instance.getAuthorization();
        }

        @Override
        public boolean hasAuthorization() {
            return this.instance.hasAuthorization();
        }

        public Builder setAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setAuthorization(value);
            return this;
        }

        public Builder setAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature.Builder builderForValue) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setAuthorization(builderForValue.build());
            return this;
        }

        public Builder mergeAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).mergeAuthorization(value);
            return this;
        }

        public Builder clearAuthorization() {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearAuthorization();
            return this;
        }

        @Override
        public ByteString getEncryptedPINByKUserDeviceSecretKeyMethodECB() {
            return this.instance.getEncryptedPINByKUserDeviceSecretKeyMethodECB();
        }

        public Builder setEncryptedPINByKUserDeviceSecretKeyMethodECB(ByteString value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setEncryptedPINByKUserDeviceSecretKeyMethodECB(value);
            return this;
        }

        public Builder clearEncryptedPINByKUserDeviceSecretKeyMethodECB() {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearEncryptedPINByKUserDeviceSecretKeyMethodECB();
            return this;
        }

        @Override
        public int getAccessCode() {
            return this.instance.getAccessCode();
        }

        public Builder setAccessCode(int value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setAccessCode(value);
            return this;
        }

        public Builder clearAccessCode() {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearAccessCode();
            return this;
        }

        @Override
        public int getClockAjustment() {
            return this.instance.getClockAjustment();
        }

        public Builder setClockAjustment(int value) {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).setClockAjustment(value);
            return this;
        }

        public Builder clearClockAjustment() {
            copyOnWrite();
            ((NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode) this.instance).clearClockAjustment();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode> messageParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode();
            case NEW_BUILDER:
                return new Builder((MethodToInvoke) null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\n\u0005\u000b\u0006\u000f", new Object[]{"identity_", "configuration_", "authorization_", "encryptedPINByKUserDeviceSecretKeyMethodECB_", "accessCode_", "clockAjustment_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode> messageParser2 = PARSER;
                if (messageParser2 != null) {
                    return messageParser2;
                }
                synchronized (NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * Read view for message and Builder; it declares no accessors.
 */
public interface AuthorizeWithUserPinCodeResponseInEccModeOrBuilder extends
    MessageLiteOrBuilder {
}

/**
 * Response to AuthorizeWithUserPinCode
 */
public static final class AuthorizeWithUserPinCodeResponseInEccMode extends
        GeneratedMessageLite<
            NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode,
            NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode.Builder> implements
        NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccModeOrBuilder {
  /**
   * Instances come only from the default instance, NEW_MUTABLE_INSTANCE or a Builder, so outside
   * code never calls this constructor.
   */
  private AuthorizeWithUserPinCodeResponseInEccMode() {
  }

  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload parses against DEFAULT_INSTANCE and throws
    // InvalidProtocolBufferException on malformed input.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix before the message body, so several messages can share one
    // stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast holds because NEW_BUILDER in dynamicMethod always returns a Builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Response to AuthorizeWithUserPinCode
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode, Builder> implements
      NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccModeOrBuilder {
    // Construct using com.brivono.fs.trframework.NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * The marker is ignored; this builds the same empty builder as the private constructor.
     */
    public Builder(MethodToInvoke marker) {
      this();
    }

  }

  public static NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO: {
          // This message declares no fields, so there is no field-name array to pass.
          java.lang.Object[] objects = null;
          String info =
              "\0\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode> parser = PARSER;
        // Double-checked locking, so only the first caller takes the class lock to create the
        // shared parser.
        if (parser == null) {
          synchronized (NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Always reports initialized; with no fields there is nothing to check or cache.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any other MethodToInvoke value ends here.
    throw new UnsupportedOperationException();
  }

  private static final NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode DEFAULT_INSTANCE;
  static {
    // DEFAULT_INSTANCE must be created and registered in this static block before any parseFrom or
    // newBuilder call can use it.
    DEFAULT_INSTANCE = new NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode();
    GeneratedMessageLite.registerDefaultInstance(
      NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode.class, DEFAULT_INSTANCE);
  }


  /**
   * Volatile, so a parser published inside the lock is seen fully built by threads that skip the
   * lock.
   */
  private static volatile Parser<NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode> PARSER;

  public static Parser<NextGenProtocol.AuthorizeWithUserPinCodeResponseInEccMode> parser() {
    // Reaches the GET_PARSER branch, so every caller shares one lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}

/**
 * Read-only view shared by the message and its Builder, so callers can read either one. The get
 * methods for message fields never return null: an unset field yields the default instance, so use
 * has to tell them apart. The bytes field has no has method, so empty and unset look the same.
 */
public interface AuthorizeWithDeviceModuleCodeCommandInEccModeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
   */
  boolean hasIdentity();
  /**
   * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
   */
  NextGenCredential.KeyIdentityCredential getIdentity();

  /**
   * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
   */
  boolean hasConfiguration();
  /**
   * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
   */
  NextGenCredential.KeyConfigurationCredential getConfiguration();

  /**
   * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
   */
  boolean hasAuthorization();
  /**
   * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
   */
  NextGenCredential.KeyAuthorizationCredentialWithSignature getAuthorization();

  /**
   * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
   */
  ByteString getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();

  /**
   * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
   */
  boolean hasKeyDateTime();
  /**
   * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
   */
  NextGenCredential.DeviceDateTime getKeyDateTime();
}

public static final class AuthorizeWithDeviceModuleCodeCommandInEccMode extends
        GeneratedMessageLite<NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode, NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode.Builder> implements
        NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccModeOrBuilder
{
    private AuthorizeWithDeviceModuleCodeCommandInEccMode()
    {
        this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final int IDENTITY_FIELD_NUMBER = 1;
    private NextGenCredential.KeyIdentityCredential identity_;

    public boolean hasIdentity()
    {
        return this.identity_ != null;
    }

    public NextGenCredential.KeyIdentityCredential getIdentity()
    {
        return this.identity_ == null ? NextGenCredential.KeyIdentityCredential.getDefaultInstance() : this.identity_;
    }

    private void setIdentity(NextGenCredential.KeyIdentityCredential identity_)
    {
        identity_.getClass();
        this.identity_ = identity_;
    }

    private void mergeIdentity(NextGenCredential.KeyIdentityCredential identity_)
    {
        identity_.getClass();
        if (this.identity_ != null && this.identity_ != NextGenCredential.KeyIdentityCredential.getDefaultInstance()) {
            this.identity_ = NextGenCredential.KeyIdentityCredential.newBuilder(this.identity_).mergeFrom(identity_)
                    .buildPartial();
        } else
        {
            this.identity_ = identity_;
        }
    }

    private void clearIdentity()
    {
        this.identity_ = null;
    }

    public static final int CONFIGURATION_FIELD_NUMBER = 2;
    private NextGenCredential.KeyConfigurationCredential configuration_;

    public boolean hasConfiguration()
    {
        return this.configuration_ != null;
    }

    public NextGenCredential.KeyConfigurationCredential getConfiguration()
    {
        return this.configuration_ == null ? NextGenCredential.KeyConfigurationCredential.getDefaultInstance()
                : this.configuration_;
    }

    private void setConfiguration(NextGenCredential.KeyConfigurationCredential configuration_)
    {
        configuration_.getClass();
        this.configuration_ = configuration_;
    }

    private void mergeConfiguration(NextGenCredential.KeyConfigurationCredential configuration_)
    {
        configuration_.getClass();
        if (this.configuration_ != null
                && this.configuration_ != NextGenCredential.KeyConfigurationCredential.getDefaultInstance())
        {
            this.configuration_ = NextGenCredential.KeyConfigurationCredential.newBuilder(this.configuration_)
                    .mergeFrom(configuration_).buildPartial();
        } else
        {
            this.configuration_ = configuration_;
        }
    }

    private void clearConfiguration()
    {
        this.configuration_ = null;
    }

    public static final int AUTHORIZATION_FIELD_NUMBER = 3;
    private NextGenCredential.KeyAuthorizationCredentialWithSignature authorization_;

    public boolean hasAuthorization()
    {
        return this.authorization_ != null;
    }

    public NextGenCredential.KeyAuthorizationCredentialWithSignature getAuthorization()
    {
        return this.authorization_ == null ? NextGenCredential.KeyAuthorizationCredentialWithSignature
                .getDefaultInstance() : this.authorization_;
    }

    private void setAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature authorization_)
    {
        authorization_.getClass();
        this.authorization_ = authorization_;
    }

    private void mergeAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature authorization_)
    {
        authorization_.getClass();
        if (this.authorization_ != null
                && this.authorization_ != NextGenCredential.KeyAuthorizationCredentialWithSignature
                        .getDefaultInstance())
        {
            this.authorization_ = NextGenCredential.KeyAuthorizationCredentialWithSignature.newBuilder(
                    this.authorization_).mergeFrom(authorization_).buildPartial();
        } else
        {
            this.authorization_ = authorization_;
        }
    }

    private void clearAuthorization()
    {
        this.authorization_ = null;
    }

    public static final int ENCRYPTEDDEVICECODEBYKUSERDEVICESECRETKEYMETHODECB_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_;

    public com.google.protobuf.ByteString getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
    {
        return this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_;
    }

    private void setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(
            com.google.protobuf.ByteString encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_)
    {
        encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_.getClass();
        this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_ = encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_;
    }

    private void clearEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
    {
        this.encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_ = getDefaultInstance()
                .getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();
    }

    public static final int KEYDATETIME_FIELD_NUMBER = 5;
    private NextGenCredential.DeviceDateTime keyDateTime_;

    public boolean hasKeyDateTime()
    {
        return this.keyDateTime_ != null;
    }

    public NextGenCredential.DeviceDateTime getKeyDateTime()
    {
        return this.keyDateTime_ == null ? NextGenCredential.DeviceDateTime.getDefaultInstance() : this.keyDateTime_;
    }

    private void setKeyDateTime(NextGenCredential.DeviceDateTime keyDateTime_)
    {
        keyDateTime_.getClass();
        this.keyDateTime_ = keyDateTime_;
    }

    private void mergeKeyDateTime(NextGenCredential.DeviceDateTime keyDateTime_)
    {
        keyDateTime_.getClass();
        if (this.keyDateTime_ != null
                && this.keyDateTime_ != NextGenCredential.DeviceDateTime.getDefaultInstance())
        {
            this.keyDateTime_ = NextGenCredential.DeviceDateTime.newBuilder(this.keyDateTime_).mergeFrom(keyDateTime_)
                    .buildPartial();
        } else
        {
            this.keyDateTime_ = keyDateTime_;
        }
    }

    private void clearKeyDateTime()
    {
        this.keyDateTime_ = null;
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(
            com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(InputStream input)
            throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseDelimitedFrom(InputStream input)
            throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(CodedInputStream input)
            throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException
    {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder()
    {
        return ((Builder) DEFAULT_INSTANCE.createBuilder());
    }

    public static Builder newBuilder(NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode prototype)
    {
        return ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    /**
     * Protobuf type {@code NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode, Builder>
            implements NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccModeOrBuilder
    {
        // Construct using
        // NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode.newBuilder()
        private Builder()
        {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public boolean hasIdentity()
        {
            return instance.hasIdentity();
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public NextGenCredential.KeyIdentityCredential getIdentity()
        {
            return instance.getIdentity();
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder setIdentity(NextGenCredential.KeyIdentityCredential value)
        {
            copyOnWrite();
            instance.setIdentity(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder setIdentity(NextGenCredential.KeyIdentityCredential.Builder builderForValue)
        {
            copyOnWrite();
            instance.setIdentity(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder mergeIdentity(NextGenCredential.KeyIdentityCredential value)
        {
            copyOnWrite();
            instance.mergeIdentity(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
         */
        public Builder clearIdentity()
        {
            copyOnWrite();
            instance.clearIdentity();
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public boolean hasConfiguration()
        {
            return instance.hasConfiguration();
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public NextGenCredential.KeyConfigurationCredential getConfiguration()
        {
            return instance.getConfiguration();
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder setConfiguration(NextGenCredential.KeyConfigurationCredential value)
        {
            copyOnWrite();
            instance.setConfiguration(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder setConfiguration(NextGenCredential.KeyConfigurationCredential.Builder builderForValue)
        {
            copyOnWrite();
            instance.setConfiguration(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder mergeConfiguration(NextGenCredential.KeyConfigurationCredential value)
        {
            copyOnWrite();
            instance.mergeConfiguration(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
         */
        public Builder clearConfiguration()
        {
            copyOnWrite();
            instance.clearConfiguration();
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public boolean hasAuthorization()
        {
            return instance.hasAuthorization();
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public NextGenCredential.KeyAuthorizationCredentialWithSignature getAuthorization()
        {
            return instance.getAuthorization();
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder setAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature value)
        {
            copyOnWrite();
            instance.setAuthorization(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder setAuthorization(
                NextGenCredential.KeyAuthorizationCredentialWithSignature.Builder builderForValue)
        {
            copyOnWrite();
            instance.setAuthorization(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder mergeAuthorization(NextGenCredential.KeyAuthorizationCredentialWithSignature value)
        {
            copyOnWrite();
            instance.mergeAuthorization(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
         */
        public Builder clearAuthorization()
        {
            copyOnWrite();
            instance.clearAuthorization();
            return this;
        }

        /**
         * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
         */
        public com.google.protobuf.ByteString getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
        {
            return instance.getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();
        }

        /**
         * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
         */
        public Builder setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(com.google.protobuf.ByteString value)
        {
            copyOnWrite();
            instance.setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(value);
            return this;
        }

        /**
         * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
         */
        public Builder clearEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB()
        {
            copyOnWrite();
            instance.clearEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public boolean hasKeyDateTime()
        {
            return instance.hasKeyDateTime();
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public NextGenCredential.DeviceDateTime getKeyDateTime()
        {
            return instance.getKeyDateTime();
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder setKeyDateTime(NextGenCredential.DeviceDateTime value)
        {
            copyOnWrite();
            instance.setKeyDateTime(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder setKeyDateTime(NextGenCredential.DeviceDateTime.Builder builderForValue)
        {
            copyOnWrite();
            instance.setKeyDateTime(builderForValue.build());
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder mergeKeyDateTime(NextGenCredential.DeviceDateTime value)
        {
            copyOnWrite();
            instance.mergeKeyDateTime(value);
            return this;
        }

        /**
         * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
         */
        public Builder clearKeyDateTime()
        {
            copyOnWrite();
            instance.clearKeyDateTime();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode)
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
    {
        switch (method)
        {
            case NEW_MUTABLE_INSTANCE:
            {
                return new NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode();
            }
            case NEW_BUILDER:
            {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO:
            {
                Object[] objects = new Object[] { "identity_", "configuration_", "authorization_",
                        "encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB_", "keyDateTime_" };
                String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000"
                        + "\u0001\t\u0002\t\u0003\t\u0004\n\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
            {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
            {
                Parser<NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode> parser = PARSER;
                if (parser == null)
                {
                    synchronized (NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
            {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED:
            {
                break;
            }
            default:
            {
                throw new UnsupportedOperationException();
            }
        }
        return null;
    }

    // @@protoc_insertion_point(class_scope:NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode)
    private static final NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode DEFAULT_INSTANCE;
    static
    {
        DEFAULT_INSTANCE = new NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode();
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode.class,
                DEFAULT_INSTANCE);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode> PARSER;

    public static Parser<NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

  public interface AuthorizeWithDeviceModuleCodeResponseInEccModeOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Response to AuthorizeWithDeviceModuleCode; it declares no fields.
   */
  public static final class AuthorizeWithDeviceModuleCodeResponseInEccMode extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode, NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode.Builder> implements
      NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccModeOrBuilder {
    private AuthorizeWithDeviceModuleCodeResponseInEccMode() {
    }
    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode, Builder> implements
        NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccModeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode DEFAULT_INSTANCE;
    static {
      NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode defaultInstance = new NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode.class, defaultInstance);
    }

    public static NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol.AuthorizeWithDeviceModuleCodeResponseInEccMode> PARSER;
  }

/**
 * The implementing message returns a default instance, never null, when a field is unset. Use has*
 * to detect an unset field.
 */
public interface UpdateEnvironmentPublicKeyCommandInEccModeOrBuilder extends MessageLiteOrBuilder {

    NextGenCredential.KeyIdentityCredential getIdentity();
    boolean hasIdentity();

    NextGenCredential.KeyConfigurationCredential getConfiguration();
    boolean hasConfiguration();

    NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature getUpdateEnvironmentPublicKeyCredential();
    boolean hasUpdateEnvironmentPublicKeyCredential();
}

public static final class UpdateEnvironmentPublicKeyCommandInEccMode
        extends GeneratedMessageLite<NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode, NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode.Builder>
        implements NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccModeOrBuilder {

    private UpdateEnvironmentPublicKeyCommandInEccMode() {
    }

    private void clearIdentity() {
        this.identity_ = null;
    }

    private void clearConfiguration() {
        this.configuration_ = null;
    }
    private void clearUpdateEnvironmentPublicKeyCredential() {
        this.updateEnvironmentPublicKeyCredential_ = null;
    }

    @Override
    public NextGenCredential.KeyIdentityCredential getIdentity() {
        return this.identity_ == null ? NextGenCredential.KeyIdentityCredential.getDefaultInstance() : this.identity_;
    }

    @Override
    public NextGenCredential.KeyConfigurationCredential getConfiguration() {
        return this.configuration_ == null ? NextGenCredential.KeyConfigurationCredential.getDefaultInstance() : this.configuration_;
    }

    @Override
    public NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature getUpdateEnvironmentPublicKeyCredential() {
        return this.updateEnvironmentPublicKeyCredential_ == null ? NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.getDefaultInstance() : this.updateEnvironmentPublicKeyCredential_;
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setIdentity(NextGenCredential.KeyIdentityCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        this.identity_ = value;
    }

    private void setConfiguration(NextGenCredential.KeyConfigurationCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        this.configuration_ = value;
    }

    private void setUpdateEnvironmentPublicKeyCredential(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
        if (null == value) {
            throw new NullPointerException();
        }
        this.updateEnvironmentPublicKeyCredential_ = value;
    }

    @Override
    public boolean hasIdentity() {
        return this.identity_ != null;
    }

    @Override
    public boolean hasConfiguration() {
        return this.configuration_ != null;
    }

    @Override
    public boolean hasUpdateEnvironmentPublicKeyCredential() {
        return this.updateEnvironmentPublicKeyCredential_ != null;
    }

    private void mergeIdentity(NextGenCredential.KeyIdentityCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        if ((null != this.identity_) && (NextGenCredential.KeyIdentityCredential.getDefaultInstance() != this.identity_)) {
            this.identity_ = NextGenCredential.KeyIdentityCredential.newBuilder(identity_).mergeFrom(value).buildPartial();
        } else {
            this.identity_ = value;
        }
    }

    private void mergeConfiguration(NextGenCredential.KeyConfigurationCredential value) {
        if (null == value) {
            throw new NullPointerException();
        }
        if ((null != this.configuration_) && (NextGenCredential.KeyConfigurationCredential.getDefaultInstance() != this.configuration_)) {
            this.configuration_ = NextGenCredential.KeyConfigurationCredential.newBuilder(configuration_).mergeFrom(value).buildPartial();
        } else {
            this.configuration_ = value;
        }
    }

    private void mergeUpdateEnvironmentPublicKeyCredential(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
        if (null == value) {
            throw new NullPointerException();
        }
        if ((null != this.updateEnvironmentPublicKeyCredential_) && (NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.getDefaultInstance() != this.updateEnvironmentPublicKeyCredential_)) {
            this.updateEnvironmentPublicKeyCredential_ = NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.newBuilder(updateEnvironmentPublicKeyCredential_).mergeFrom(value).buildPartial();
        } else {
            this.updateEnvironmentPublicKeyCredential_ = value;
        }
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(final java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(InputStream input) throws IOException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseDelimitedFrom(final InputStream input) throws IOException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }


    public static Builder newBuilder(NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(
            final ByteString data) throws InvalidProtocolBufferException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(ByteString ByteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, ByteString, extensionRegistry);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(byte[] input) throws InvalidProtocolBufferException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(byte[] input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(CodedInputStream input) throws IOException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<com.brivono.fs.trframework.NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[]{
                        "identity_",
                        "configuration_",
                        "updateEnvironmentPublicKeyCredential_"
                };
                String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\t\u0003\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode> parser = PARSER;
                if (parser == null) {
                    synchronized (NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private NextGenCredential.KeyIdentityCredential identity_;
    private NextGenCredential.KeyConfigurationCredential configuration_;
    private NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature updateEnvironmentPublicKeyCredential_;
    private static final NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode DEFAULT_INSTANCE;

    private static volatile Parser<com.brivono.fs.trframework.NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode> PARSER;

    public static final int IDENTITY_FIELD_NUMBER = 1;
    public static final int CONFIGURATION_FIELD_NUMBER = 2;
    public static final int UPDATEENVIRONMENTPUBLICKEYCREDENTIAL_FIELD_NUMBER = 3;

    static {
        DEFAULT_INSTANCE = new NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode();
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<com.brivono.fs.trframework.NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccMode, Builder> implements
            NextGenProtocol.UpdateEnvironmentPublicKeyCommandInEccModeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public NextGenCredential.KeyIdentityCredential getIdentity() {
            return instance.getIdentity();
        }

        @Override
        public boolean hasIdentity() {
            return instance.hasIdentity();
        }

        public Builder setIdentity(NextGenCredential.KeyIdentityCredential value) {
            copyOnWrite();
            this.instance.setIdentity(value);
            return this;
        }

        public Builder setIdentity(NextGenCredential.KeyIdentityCredential.Builder builderForValue) {
            copyOnWrite();
            this.instance.setIdentity(builderForValue.build());
            return this;
        }

        public Builder mergeIdentity(NextGenCredential.KeyIdentityCredential value) {
            copyOnWrite();
            this.instance.mergeIdentity(value);
            return this;
        }

        public Builder clearIdentity() {
            copyOnWrite();
            this.instance.clearIdentity();
            return this;
        }

        @Override
        public NextGenCredential.KeyConfigurationCredential getConfiguration() {
            return instance.getConfiguration();
        }

        @Override
        public boolean hasConfiguration() {
            return instance.hasConfiguration();
        }

        public Builder setConfiguration(NextGenCredential.KeyConfigurationCredential value) {
            copyOnWrite();
            this.instance.setConfiguration(value);
            return this;
        }

        public Builder setConfiguration(NextGenCredential.KeyConfigurationCredential.Builder builderForValue) {
            copyOnWrite();
            this.instance.setConfiguration(builderForValue.build());
            return this;
        }

        public Builder mergeConfiguration(NextGenCredential.KeyConfigurationCredential value) {
            copyOnWrite();
            this.instance.mergeConfiguration(value);
            return this;
        }

        public Builder clearConfiguration() {
            copyOnWrite();
            this.instance.clearConfiguration();
            return this;
        }

        @Override
        public NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature getUpdateEnvironmentPublicKeyCredential() {
            return instance.getUpdateEnvironmentPublicKeyCredential();
        }

        @Override
        public boolean hasUpdateEnvironmentPublicKeyCredential() {
            return instance.hasUpdateEnvironmentPublicKeyCredential();
        }

        public Builder setUpdateEnvironmentPublicKeyCredential(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
            copyOnWrite();
            this.instance.setUpdateEnvironmentPublicKeyCredential(value);
            return this;
        }

        public Builder setUpdateEnvironmentPublicKeyCredential(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature.Builder builderForValue) {
            copyOnWrite();
            this.instance.setUpdateEnvironmentPublicKeyCredential(builderForValue.build());
            return this;
        }

        public Builder mergeUpdateEnvironmentPublicKeyCredential(NextGenCredential.KeyEnvironmentPublicKeyUpdateCredentialWithSignature value) {
            copyOnWrite();
            this.instance.mergeUpdateEnvironmentPublicKeyCredential(value);
            return this;
        }

        public Builder clearUpdateEnvironmentPublicKeyCredential() {
            copyOnWrite();
            this.instance.clearUpdateEnvironmentPublicKeyCredential();
            return this;
        }
    }

}

/**
 * Shared read view of the message and its Builder; it declares no accessors.
 */
public interface UpdateEnvironmentPublicKeyResponseInEccModeOrBuilder extends
		MessageLiteOrBuilder {
}

/**
 * Protobuf lite message that declares no fields of its own; all behaviour comes from
 * GeneratedMessageLite through dynamicMethod below.
 */
public static final class UpdateEnvironmentPublicKeyResponseInEccMode extends
		GeneratedMessageLite<NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode, NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode.Builder> implements
		NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccModeOrBuilder {
	/**
	 * Private, so instances come only from DEFAULT_INSTANCE, NEW_MUTABLE_INSTANCE or the parser.
	 */
	private UpdateEnvironmentPublicKeyResponseInEccMode() {
	}

	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		// The runtime calls this to create instances, builders, the parser and schema info instead
		// of relying on reflection.
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				// No field objects are passed, matching the absence of declared fields.
				java.lang.Object[] objects = null;
				java.lang.String info =
						"\0\0";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				// Double-checked lazy creation: PARSER is volatile, so a second thread sees either
				// null or a fully built parser, and only one parser is ever stored.
				Parser<NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode> parser = PARSER;
				if (parser == null) {
					synchronized (NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
									DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				// With no fields to check, the message always reports itself initialized (1), so
				// nothing needs memoizing.
				return Byte.valueOf((byte) 1);
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				// Nothing is stored because the answer never changes.
				return null;
			}
			default: {
				throw new UnsupportedOperationException();
			}
		}
	}


	public static final class Builder extends
			GeneratedMessageLite.Builder<
					NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode, Builder> implements
			NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccModeOrBuilder {
		// Construct using NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode.newBuilder()
		private Builder() {
			// Every builder starts from the shared default instance and copies it on the first
			// write.
			super(DEFAULT_INSTANCE);
		}

	}


	/**
	 * All parseFrom overloads use DEFAULT_INSTANCE as the prototype and throw
	 * InvalidProtocolBufferException or IOException on malformed input.
	 */
	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			ByteBuffer data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.ByteString data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.ByteString data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			byte[] data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			byte[] data,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	/**
	 * Reads a varint length prefix first, so several messages can share one stream.
	 */
	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseDelimitedFrom(
			InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseDelimitedFrom(
			InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.CodedInputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}


	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(
			NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode prototype) {
		// The builder starts with the prototype's contents.
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}


	/**
	 * @return the default instance.
	 */
	public static NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode> parser() {
		// Returns the same lazily created PARSER as the GET_PARSER branch.
		return DEFAULT_INSTANCE.getParserForType();
	}

	private static final NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode DEFAULT_INSTANCE;

	static {
		// Runs at class load, before any static parse or builder call can use DEFAULT_INSTANCE;
		// registering it lets the runtime find it by class.
		DEFAULT_INSTANCE = new NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode();
		GeneratedMessageLite.registerDefaultInstance(
				NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode.class, DEFAULT_INSTANCE);
	}

	/**
	 * Stays null until the first GET_PARSER request.
	 */
	private static volatile Parser<NextGenProtocol.UpdateEnvironmentPublicKeyResponseInEccMode> PARSER;

}

    /**
     * Read access to legacyCommand, shared by the message and its Builder.
     */
    public interface ProcessLegacyDeviceCommandInEccModeOrBuilder
            extends
            MessageLiteOrBuilder {

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        com.google.protobuf.ByteString getLegacyCommand();
    }

    public static final class ProcessLegacyDeviceCommandInEccMode extends
            GeneratedMessageLite<NextGenProtocol.ProcessLegacyDeviceCommandInEccMode,
                    NextGenProtocol.ProcessLegacyDeviceCommandInEccMode.Builder> implements
            NextGenProtocol.ProcessLegacyDeviceCommandInEccModeOrBuilder {
        private ProcessLegacyDeviceCommandInEccMode() {
            legacyCommand_ = com.google.protobuf.ByteString.EMPTY;
        }

        public static final int LEGACYCOMMAND_FIELD_NUMBER = 1;
        private com.google.protobuf.ByteString legacyCommand_;

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString getLegacyCommand() {
            return legacyCommand_;
        }

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        private void setLegacyCommand(com.google.protobuf.ByteString value) {
            value.getClass();

            legacyCommand_ = value;
        }

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        private void clearLegacyCommand() {

            legacyCommand_ = getDefaultInstance().getLegacyCommand();
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NextGenProtocol.ProcessLegacyDeviceCommandInEccMode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<NextGenProtocol.ProcessLegacyDeviceCommandInEccMode, Builder> implements
                NextGenProtocol.ProcessLegacyDeviceCommandInEccModeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bytes legacyCommand = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString getLegacyCommand() {
                return instance.getLegacyCommand();
            }

            /**
             * <code>bytes legacyCommand = 1;</code>
             */
            public Builder setLegacyCommand(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLegacyCommand(value);
                return this;
            }

            /**
             * <code>bytes legacyCommand = 1;</code>
             */
            public Builder clearLegacyCommand() {
                copyOnWrite();
                instance.clearLegacyCommand();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NextGenProtocol.ProcessLegacyDeviceCommandInEccMode();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "legacyCommand_",
                    };
                    String info =
                            "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\n";
                    return GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily create the shared parser, guarded by the class lock
                    Parser<NextGenProtocol.ProcessLegacyDeviceCommandInEccMode> parser = PARSER;
                    if (parser == null) {
                        synchronized (NextGenProtocol.ProcessLegacyDeviceCommandInEccMode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<NextGenProtocol.ProcessLegacyDeviceCommandInEccMode>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final NextGenProtocol.ProcessLegacyDeviceCommandInEccMode DEFAULT_INSTANCE;

        static {
            NextGenProtocol.ProcessLegacyDeviceCommandInEccMode defaultInstance = new NextGenProtocol.ProcessLegacyDeviceCommandInEccMode();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NextGenProtocol.ProcessLegacyDeviceCommandInEccMode.class, defaultInstance);
        }

        public static NextGenProtocol.ProcessLegacyDeviceCommandInEccMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NextGenProtocol.ProcessLegacyDeviceCommandInEccMode> PARSER;

        public static Parser<NextGenProtocol.ProcessLegacyDeviceCommandInEccMode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  public interface ProcessLegacyDeviceResponseInEccModeOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>bytes legacyResponse = 1;</code>
     */
    com.google.protobuf.ByteString getLegacyResponse();
  }
  /**
   * Carries the legacy device's response to a ProcessLegacyDeviceCommandInEccMode.
   */
  public static final class ProcessLegacyDeviceResponseInEccMode extends
      com.google.protobuf.GeneratedMessageLite<
          NextGenProtocol.ProcessLegacyDeviceResponseInEccMode, NextGenProtocol.ProcessLegacyDeviceResponseInEccMode.Builder> implements
      NextGenProtocol.ProcessLegacyDeviceResponseInEccModeOrBuilder {
    private ProcessLegacyDeviceResponseInEccMode() {
      legacyResponse_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int LEGACYRESPONSE_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString legacyResponse_;
    /**
     * <code>bytes legacyResponse = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getLegacyResponse() {
      return legacyResponse_;
    }

    public static NextGenProtocol.ProcessLegacyDeviceResponseInEccMode parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            NextGenProtocol.ProcessLegacyDeviceResponseInEccMode, Builder> implements
        NextGenProtocol.ProcessLegacyDeviceResponseInEccModeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getLegacyResponse() {
        return instance.getLegacyResponse();
      }
    }
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NextGenProtocol.ProcessLegacyDeviceResponseInEccMode();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "legacyResponse_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<NextGenProtocol.ProcessLegacyDeviceResponseInEccMode> parser = PARSER;
          if (parser == null) {
            synchronized (NextGenProtocol.ProcessLegacyDeviceResponseInEccMode.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<NextGenProtocol.ProcessLegacyDeviceResponseInEccMode>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final NextGenProtocol.ProcessLegacyDeviceResponseInEccMode DEFAULT_INSTANCE;
    static {
      NextGenProtocol.ProcessLegacyDeviceResponseInEccMode defaultInstance = new NextGenProtocol.ProcessLegacyDeviceResponseInEccMode();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        NextGenProtocol.ProcessLegacyDeviceResponseInEccMode.class, defaultInstance);
    }

    public static NextGenProtocol.ProcessLegacyDeviceResponseInEccMode getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol.ProcessLegacyDeviceResponseInEccMode> PARSER;
  }

/**
 * Read view shared by the command and its Builder; it declares no getters.
 */
public interface RequestDevicePublicInfoCommandOrBuilder extends
        MessageLiteOrBuilder {
}

/**
 * A command message with no declared fields, so a freshly built instance serialises to zero bytes.
 */
public static final class RequestDevicePublicInfoCommand extends
        GeneratedMessageLite<
                NextGenProtocol.RequestDevicePublicInfoCommand,
                NextGenProtocol.RequestDevicePublicInfoCommand.Builder> implements
        NextGenProtocol.RequestDevicePublicInfoCommandOrBuilder {
    /**
     * Private, so instances come only from the builder, the parse methods or dynamicMethod.
     */
    private RequestDevicePublicInfoCommand() {
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NextGenProtocol.RequestDevicePublicInfoCommand, Builder> implements
            NextGenProtocol.RequestDevicePublicInfoCommandOrBuilder {
        private Builder() {
            // Each builder begins as a copy-on-write view of the shared default instance.
            super(DEFAULT_INSTANCE);
        }

        // Called from dynamicMethod with a null token.
        public Builder(MethodToInvoke token) {
            // The token is never read, so null is acceptable.
            this();
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol.RequestDevicePublicInfoCommand();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // No fields exist, so there is no name list for the info string.
                Object[] objects = null;
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol.RequestDevicePublicInfoCommand> parser = PARSER;
                // PARSER is volatile, so other threads see the parser fully built. Rereading it
                // under the class lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (NextGenProtocol.RequestDevicePublicInfoCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    NextGenProtocol.RequestDevicePublicInfoCommand>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1 because no field is required. SET below therefore has nothing to
                // record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for method kinds not listed in the switch.
        throw new UnsupportedOperationException();
    }


    private static final NextGenProtocol.RequestDevicePublicInfoCommand DEFAULT_INSTANCE;
    static {
        // Must be assigned before registration; the Builder constructor and all static helpers
        // depend on it.
        DEFAULT_INSTANCE = new NextGenProtocol.RequestDevicePublicInfoCommand();
        // Registers this instance so the runtime can find the default for this class.
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.RequestDevicePublicInfoCommand.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol.RequestDevicePublicInfoCommand> PARSER;

    public static Parser<NextGenProtocol.RequestDevicePublicInfoCommand> parser() {
        // Resolves through GET_PARSER, so callers share one lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol.RequestDevicePublicInfoCommand command) {
        // The new builder starts with the given command merged in.
        return DEFAULT_INSTANCE.createBuilder(command);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseDelimitedFrom(InputStream stream)
            throws IOException {
        // Expects a varint length prefix before the message bytes. Returns null if the stream is
        // already exhausted.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseDelimitedFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(byte[] bs)
            throws InvalidProtocolBufferException {
        // An empty array parses to a message with nothing set. Malformed bytes throw
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(byte[] bs,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(InputStream stream) throws IOException {
        // Consumes the stream to its end; parseDelimitedFrom suits streams carrying several
        // messages.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.RequestDevicePublicInfoCommand parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

/**
 * Read view shared by the response and its Builder.
 */
public interface RequestDevicePublicInfoResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * Empty ByteString when unset, never null.
     */
    com.google.protobuf.ByteString getCommBoxPublicKey();

    /**
     * Empty ByteString when unset, never null.
     */
    com.google.protobuf.ByteString getEnvironmentPublicKey();
}

public static final class RequestDevicePublicInfoResponse extends
        GeneratedMessageLite<
                NextGenProtocol.RequestDevicePublicInfoResponse,
                NextGenProtocol.RequestDevicePublicInfoResponse.Builder> implements
        NextGenProtocol.RequestDevicePublicInfoResponseOrBuilder {
    private RequestDevicePublicInfoResponse() {
        commBoxPublicKey_ = com.google.protobuf.ByteString.EMPTY;
        environmentPublicKey_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int COMMBOXPUBLICKEY_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString commBoxPublicKey_;
    @Override
    public com.google.protobuf.ByteString getCommBoxPublicKey() {
        return commBoxPublicKey_;
    }
    private void clearCommBoxPublicKey() {

        commBoxPublicKey_ = getDefaultInstance().getCommBoxPublicKey();
    }
    private void setCommBoxPublicKey(
            com.google.protobuf.ByteString value) {
        value.getClass();

        commBoxPublicKey_ = value;
    }

    public static final int ENVIRONMENTPUBLICKEY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString environmentPublicKey_;
    @Override
    public com.google.protobuf.ByteString getEnvironmentPublicKey() {
        return environmentPublicKey_;
    }
    private void clearEnvironmentPublicKey() {

        environmentPublicKey_ = getDefaultInstance().getEnvironmentPublicKey();
    }
    private void setEnvironmentPublicKey(
            com.google.protobuf.ByteString value) {
        value.getClass();

        environmentPublicKey_ = value;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NextGenProtocol.RequestDevicePublicInfoResponse, Builder> implements
            NextGenProtocol.RequestDevicePublicInfoResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // Called from dynamicMethod with a null token.
        public Builder(MethodToInvoke token) {
            this();
        }


        @Override
        public com.google.protobuf.ByteString getCommBoxPublicKey() {
            return instance.getCommBoxPublicKey();
        }
        public Builder setCommBoxPublicKey(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCommBoxPublicKey(value);
            return this;
        }
        public Builder clearCommBoxPublicKey() {
            copyOnWrite();
            instance.clearCommBoxPublicKey();
            return this;
        }

        @Override
        public com.google.protobuf.ByteString getEnvironmentPublicKey() {
            return instance.getEnvironmentPublicKey();
        }
        public Builder setEnvironmentPublicKey(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEnvironmentPublicKey(value);
            return this;
        }
        public Builder clearEnvironmentPublicKey() {
            copyOnWrite();
            instance.clearEnvironmentPublicKey();
            return this;
        }

    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol.RequestDevicePublicInfoResponse();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "commBoxPublicKey_",
                        "environmentPublicKey_",
                };
                String info =
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol.RequestDevicePublicInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (NextGenProtocol.RequestDevicePublicInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    NextGenProtocol.RequestDevicePublicInfoResponse>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final NextGenProtocol.RequestDevicePublicInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new NextGenProtocol.RequestDevicePublicInfoResponse();
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.RequestDevicePublicInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol.RequestDevicePublicInfoResponse> PARSER;

    public static Parser<NextGenProtocol.RequestDevicePublicInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol.RequestDevicePublicInfoResponse response) {
        return DEFAULT_INSTANCE.createBuilder(response);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseDelimitedFrom(InputStream stream)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseDelimitedFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(byte[] bs)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(byte[] bs,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.RequestDevicePublicInfoResponse parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

/**
 * Read view shared by the message and its Builder; it has no getters.
 */
public interface ProvisionDeviceWithNewPayloadResponseOrBuilder extends
        MessageLiteOrBuilder {
}

/**
 * A message with no declared fields, so a freshly built instance serialises to zero bytes.
 */
public static final class ProvisionDeviceWithNewPayloadResponse extends
        GeneratedMessageLite<
                NextGenProtocol.ProvisionDeviceWithNewPayloadResponse,
                NextGenProtocol.ProvisionDeviceWithNewPayloadResponse.Builder> implements
        NextGenProtocol.ProvisionDeviceWithNewPayloadResponseOrBuilder {
    /**
     * Private, so instances come only from the builder, the parse methods or dynamicMethod.
     */
    private ProvisionDeviceWithNewPayloadResponse() {
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    NextGenProtocol.ProvisionDeviceWithNewPayloadResponse, Builder> implements
            NextGenProtocol.ProvisionDeviceWithNewPayloadResponseOrBuilder {
        private Builder() {
            // Every builder starts as a copy-on-write view of the shared default instance.
            super(DEFAULT_INSTANCE);
        }

        // Called from dynamicMethod with a null token.
        public Builder(MethodToInvoke token) {
            // The token is never read, so passing null is fine.
            this();
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextGenProtocol.ProvisionDeviceWithNewPayloadResponse();
            }
            case NEW_BUILDER: {
                return new Builder(null);
            }
            case BUILD_MESSAGE_INFO: {
                // There are no fields, so no name list goes with the info string.
                Object[] objects = null;
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<NextGenProtocol.ProvisionDeviceWithNewPayloadResponse> parser = PARSER;
                // PARSER is volatile, so a parser published by one thread is seen fully built by
                // the others. The second read under the lock keeps two threads from each creating
                // a parser.
                if (parser == null) {
                    synchronized (NextGenProtocol.ProvisionDeviceWithNewPayloadResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<
                                                    NextGenProtocol.ProvisionDeviceWithNewPayloadResponse>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always 1: with no required fields the message is always initialized. That leaves
                // nothing to memoize, so SET below stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for method kinds the switch does not list.
        throw new UnsupportedOperationException();
    }


    private static final NextGenProtocol.ProvisionDeviceWithNewPayloadResponse DEFAULT_INSTANCE;
    static {
        // Must be set before registration; the Builder constructor and every static helper read
        // this field.
        DEFAULT_INSTANCE = new NextGenProtocol.ProvisionDeviceWithNewPayloadResponse();
        // Registers this instance so the runtime can look up the default for this class.
        GeneratedMessageLite.registerDefaultInstance(NextGenProtocol.ProvisionDeviceWithNewPayloadResponse.class, DEFAULT_INSTANCE);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<NextGenProtocol.ProvisionDeviceWithNewPayloadResponse> PARSER;

    public static Parser<NextGenProtocol.ProvisionDeviceWithNewPayloadResponse> parser() {
        // Goes through GET_PARSER, so all callers share the one lazily built parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextGenProtocol.ProvisionDeviceWithNewPayloadResponse response) {
        // The new builder starts with the given message merged in.
        return DEFAULT_INSTANCE.createBuilder(response);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseDelimitedFrom(InputStream stream)
            throws IOException {
        // Reads a varint length prefix and then that many bytes. Returns null if the stream is
        // already at its end.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseDelimitedFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(byte[] bs)
            throws InvalidProtocolBufferException {
        // Empty input is valid and yields a message with nothing set. Malformed bytes throw
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(byte[] bs,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bs, extensionRegistry);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(InputStream stream) throws IOException {
        // Reads to the end of the stream; parseDelimitedFrom is the one to use when several
        // messages share a stream.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(InputStream stream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextGenProtocol.ProvisionDeviceWithNewPayloadResponse parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
}
