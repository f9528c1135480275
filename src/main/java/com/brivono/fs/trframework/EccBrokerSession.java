/*
 * Runs the ECC-mode broker handshake and the encrypted session that follows it. connect sends the
 * phone public key and a random 32-byte local nonce. The connect response then fills
 * sessionSummary and cryptoState, derives key16 from the local and device nonces and key32 through
 * EcCrypto, and checks the device's public-key signature. The authorize calls build protobuf
 * commands from cached identity and configuration credentials, a signed authorization taken from
 * the current device's cookie, and a nonce block built from cryptoState.key. connect must finish
 * first, because it loads the key and the local nonce that the later steps read, and frames are
 * encrypted and decrypted through the same shared cryptoState.
 */
package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Handles the ECC-mode connect and authorize handshake and the resulting encrypted session.
 */
class EccBrokerSession extends TRBrokerSession {

    public EccBrokerSession(@NonNull AdvertisedPeripheral advertisedPeripheral) {
        super(advertisedPeripheral);
    }

    // Locates a NextGenCredential.KeyAuthorizationCredentialWithSignature cookie and returns it, if present
    @Nullable
    private NextGenCredential.KeyAuthorizationCredentialWithSignature findSignedAuthorization() {
        TRDevice device = currentDevice();
        if (device == null) {
            return null;
        }
        AuthCookie authCookie = device.getCookie();
        // Only a cookie whose protobuf type is 5 is parsed, and the parsed object is returned only
        // if it has the signed-authorization class. A null device, a missing cookie, another type
        // or another class all give null, which both authorize preparations report as
        // ERROR_NO_CREDENTIALS.
        if (authCookie != null && authCookie.getProtobufType() == 5) {
            Object data = ProtoUtils.parseCredentialData(authCookie.getData(), 5);
            if (data instanceof NextGenCredential.KeyAuthorizationCredentialWithSignature) {
                return (NextGenCredential.KeyAuthorizationCredentialWithSignature) data;
            }
        }
        return null;
    }

    // Decodes the broker's ECC connect response, populates session keys/state, verifies signature
    private int processConnectResponse(@NonNull NextGenProtocol.ConnectResponseInEccMode connectResponseInECCMode) {
        // Keeps the whole serialized response as keyData. The int protobuf fields below are cast
        // to short, so any value above 32767 wraps to a negative number.
        this.sessionSummary.keyData          = connectResponseInECCMode.toByteArray();
        this.sessionSummary.connectionMode   = this.cryptoState.encryption.code;
        this.sessionSummary.familyCode       = (short) connectResponseInECCMode.getFamilyCode();
        this.sessionSummary.productCode      = (short) connectResponseInECCMode.getProductCode();
        this.sessionSummary.firmwareVersion  = (short) connectResponseInECCMode.getFWVersion();
        this.sessionSummary.startTime        = connectResponseInECCMode.getSerialNumber();
        this.sessionSummary.endTime          = connectResponseInECCMode.getSystemCode();
        this.sessionSummary.brokerTime       = ProtoUtils.toTimestamp(connectResponseInECCMode.getSessionTime());
        this.sessionSummary.rawBatteryStatus = connectResponseInECCMode.getBatteryStatus().toByteArray();
        // The device nonce is stored twice, as tag here and as signature further down; the
        // session-key derivations read signature.
        this.cryptoState.tag           = connectResponseInECCMode.getDeviceRandomNonce().toByteArray();
        this.sessionSummary.keytime          = System.currentTimeMillis();
        this.cryptoState.salt          = null;
        this.cryptoState.expiry        = 0L;
        calculateTicksToAdjust(this.sessionSummary.brokerTime);
        this.cryptoState.valid         = true;
        // signature must be set before key16 and key32 are computed, because both derivations read
        // it together with the local digest that prepareConnectCommand saved.
        this.cryptoState.signature     = connectResponseInECCMode.getDeviceRandomNonce().toByteArray();
        this.cryptoState.key16         = deriveSessionKey();
        this.cryptoState.key32         = computeCommKey(connectResponseInECCMode.getDeviceCommPublicKey().toByteArray());
        // The returned status comes from signature verification alone, so the keys and summary
        // fields above are already stored even when verification fails.
        return verifyConnectResponse(connectResponseInECCMode);
    }

    // Combines the first 16 bytes of the local nonce with the first 16 bytes of the device nonce
    @Nullable
    private byte[] deriveSessionKey() {
        // Needs cryptoState.digest and cryptoState.signature to hold at least 16 bytes each.
        // digest is the 32-byte local nonce from prepareConnectCommand, and signature is the
        // device nonce from the connect response.
        byte[] digest16 = new byte[16];
        ByteUtils.copyBytes(cryptoState.digest, 0, digest16, 0, 16);
        byte[] sig16 = new byte[16];
        ByteUtils.copyBytes(cryptoState.signature, 0, sig16, 0, 16);
        return ByteUtils.xorBytes(digest16, sig16);
    }

    private int verifyConnectResponse(@NonNull NextGenProtocol.ConnectResponseInEccMode connectResponseInECCMode) {
        // The environment key data is looked up by the version number the device sends. If nothing
        // is found, the session is interrupted with 39459 and the signature is never checked.
        byte[] environmentKeyData = TRDatabase2.getInstance().getEnvironmentKeyData(connectResponseInECCMode.getCredentialSecretKeyVersionNumber());
        if (environmentKeyData == null) {
            return interruptWithError(39459);
        }

        boolean isVerified = EcCrypto.verifySignature(environmentKeyData,
                connectResponseInECCMode.getDeviceCommPublicKeySignature().toByteArray(),
                connectResponseInECCMode.getDeviceCommPublicKey().toByteArray());
        // Both outcomes go through interruptWithError, with 0 for a valid signature and 39473
        // otherwise, and its return value becomes the connect status.
        return interruptWithError(isVerified? 0: 39473);
    }

    // Sends the prepared command if preparation succeeded; the resulting status goes to 'result'
    private void finishCommand(TRBrokerSession.ResultDelegate result, int status, BrokerCommand brokerCommand) {
        // A preparation failure is passed on unchanged and nothing is sent. On success only the
        // broker status reaches the caller and the response message is dropped.
        if (status != 0) {
            TRBrokerSession.notifyResult(result, status);
            return;
        }

        sendBrokerCommand(brokerCommand, new TRBrokerSession.BrokerMessageResponseDelegate() {
            @Override
            public void onComplete(int status, @Nullable Object msgInRsp) {
                TRBrokerSession.notifyResult(result, status);
            }
        });
    }

    /**
     * Behaves like finishCommand, except that the broker reply goes through failWithStatus, which
     * forwards only the status.
     */
    private void finishCommandWithResult(TRBrokerSession.ResultDelegate result, int status, BrokerCommand brokerCommand) {
        if (status != 0) {
            TRBrokerSession.notifyResult(result, status);
            return;
        }
        sendBrokerCommand(brokerCommand, (brokerStatus, msgInRsp) -> failWithStatus(result, brokerStatus, msgInRsp));
    }

    /**
     * Checks run in order: identity, then configuration (both fail with 39435), then the signed
     * authorization (fails with ERROR_NO_CREDENTIALS). The first missing one ends preparation with
     * a null command.
     */
    private void prepareAuthorizeDeviceCommand(@NonNull TRBrokerSession.PrepareCommandDelegate delegate) {
        NextGenCredential.KeyIdentityCredential keyIdentityCredential =
                CredentialCache.getInstance().getKeyIdentityCredential();
        if (keyIdentityCredential == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, 39435, null);
            return;
        }
        NextGenCredential.KeyConfigurationCredential keyConfigurationCredential =
                CredentialCache.getInstance().getKeyConfigurationCredential();
        if (keyConfigurationCredential == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, 39435, null);
            return;
        }
        NextGenCredential.KeyAuthorizationCredentialWithSignature nextGenCredential =
                findSignedAuthorization();
        if (nextGenCredential == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, ERROR_NO_CREDENTIALS, null);
            return;
        }

        long serialNumber = TRDatabase2.getInstance().getSerialNumber();
        // This depends on cryptoState.key, which is loaded during connect. The nonce block is
        // also kept in cryptoState.payload as well as being sent.
        this.cryptoState.payload = CryptoUtil.buildNonceBlock(this.cryptoState.key, serialNumber, this.cryptoState.label);
        // The key date time is the phone's current wall-clock time when the command is built, not
        // the broker time recorded at connect.
        com.google.protobuf.MessageLite authorizeDeviceCommandInEccMode = NextGenProtocol.AuthorizeWithDeviceModuleCodeCommandInEccMode.newBuilder()
                .setIdentity(keyIdentityCredential)
                .setConfiguration(keyConfigurationCredential)
                .setAuthorization(nextGenCredential)
                .setEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB(ProtoUtils.toByteString(this.cryptoState.payload))
                .setKeyDateTime(ProtoUtils.fromTimestamp(System.currentTimeMillis()))
                .build();
        NextGenProtocol.TypeMsg typeMsg = NextGenProtocol.TypeMsg.AuthorizeWithDeviceModuleCodeCommandInEccModeTypeMsg;
        // Every command here pairs its request type with the response type it expects and uses the
        // request type's number as its command id.
        BrokerCommand brokerCommand = new BrokerCommand(typeMsg,
                NextGenProtocol.TypeMsg.AuthorizeWithDeviceModuleCodeResponseInEccModeTypeMsg,
                typeMsg.getNumber());
        brokerCommand.writeBytes(authorizeDeviceCommandInEccMode.toByteArray());

        TRBrokerSession.notifyCommandPrepared(delegate, 0, brokerCommand);
    }

    /**
     * Runs the same credential checks and nonce block as the device-code variant, and then also
     * adds an access code and a clock adjustment.
     */
    private void prepareAuthorizePinCommand(@NonNull TRBrokerSession.PrepareCommandDelegate delegate) {
        NextGenCredential.KeyIdentityCredential keyIdentityCredential =
                CredentialCache.getInstance().getKeyIdentityCredential();
        if (keyIdentityCredential == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, 39435, null);
            return;
        }
        NextGenCredential.KeyConfigurationCredential keyConfigurationCredential =
                CredentialCache.getInstance().getKeyConfigurationCredential();
        if (keyConfigurationCredential == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, 39435, null);
            return;
        }
        NextGenCredential.KeyAuthorizationCredentialWithSignature nextGenCredential =
                findSignedAuthorization();
        if (nextGenCredential == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, ERROR_NO_CREDENTIALS, null);
            return;
        }

        long serialNumber = TRDatabase2.getInstance().getSerialNumber();
        this.cryptoState.payload = CryptoUtil.buildNonceBlock(this.cryptoState.key, serialNumber, this.cryptoState.label);
        // sessionId is parsed as the access code, with 0 as the fallback passed in.
        int value = NumberParser.parseIntOrDefault(this.cryptoState.sessionId, 0);
        // The clock adjustment sent is cryptoState.flags as it stands at this point.
        com.google.protobuf.MessageLite authorizePinInEccMode =
                NextGenProtocol.AuthorizeWithUserPinCodeCommandInEccMode.newBuilder()
                        .setIdentity(keyIdentityCredential)
                        .setConfiguration(keyConfigurationCredential)
                        .setAuthorization(nextGenCredential)
                        .setEncryptedPINByKUserDeviceSecretKeyMethodECB(ProtoUtils.toByteString(this.cryptoState.payload))
                        .setAccessCode(value)
                        .setClockAjustment(this.cryptoState.flags)
                        .build();
        NextGenProtocol.TypeMsg typeMsg = NextGenProtocol.TypeMsg.AuthorizeWithUserPinCodeCommandInEccModeTypeMsg;
        BrokerCommand brokerCommand = new BrokerCommand(typeMsg,
                NextGenProtocol.TypeMsg.AuthorizeWithUserPinCodeResponseInEccModeTypeMsg,
                typeMsg.getNumber());
        brokerCommand.writeBytes(authorizePinInEccMode.toByteArray());

        TRBrokerSession.notifyCommandPrepared(delegate, 0, brokerCommand);
    }

    /**
     * A non-zero broker status is forwarded with null data, and a reply of the wrong class becomes
     * ERROR_UNEXPECTED_REPLY. Otherwise the wrapped legacy response bytes are returned with status
     * 0.
     */
    private static void handleLegacyResponse(TRBrokerSession.ResponseDelegate responseDelegate, int status, Object response) {
        if (status != 0) {
            TRBrokerSession.notifyResponse(responseDelegate, status, null);
            return;
        }
        
        if (!(response instanceof NextGenProtocol.ProcessLegacyDeviceResponseInEccMode)) {
            TRBrokerSession.notifyResponse(responseDelegate, ERROR_UNEXPECTED_REPLY, null);
            return;
        }
        
        NextGenProtocol.ProcessLegacyDeviceResponseInEccMode processLegacyDeviceResponseInECCMode = (NextGenProtocol.ProcessLegacyDeviceResponseInEccMode) response;
        
        //noinspection ConstantConditions
        TRBrokerSession.notifyResponse(responseDelegate, 0, processLegacyDeviceResponseInECCMode.getLegacyResponse().toByteArray());
    }

    /**
     * Only brokerStatus is forwarded and msgInRsp is ignored, so authorizeWithPin reports success
     * or failure without any reply data.
     */
    private static void failWithStatus(TRBrokerSession.ResultDelegate result, int brokerStatus, Object msgInRsp) {
        TRBrokerSession.notifyResult(result, brokerStatus);
    }

    private void prepareConnectCommand(@NonNull TRBrokerSession.PrepareCommandDelegate delegate) {
        // Loads the token that later becomes cryptoState.key for the nonce blocks. If it is
        // missing, preparation fails with 39431 before any other state changes.
        this.cryptoState.key = TRDatabase2.getInstance().getKpinToken();
        if (this.cryptoState.key == null) {
            TRBrokerSession.notifyCommandPrepared(delegate, 39431, null);
            return;
        }
        this.cryptoState.valid     = true;
        // The 32 random bytes are both sent as the local nonce and kept in digest, because
        // deriveSessionKey and computeCommKey need them once the response arrives.
        this.cryptoState.digest    = CryptoUtil.randomBytes(32);
        NextGenProtocol.ConnectCommandInEccMode connectCommandInECCMode = NextGenProtocol.ConnectCommandInEccMode.newBuilder()
                .setConnectMode(NextGenProtocol.EccConnectMode.Key)
                .setCommPhoneOrBasePublicKey(ByteString.copyFrom(TRDatabase2.getInstance().getPhonePublicKey()))
                .setPhoneOrBaseRandomNonce(ByteString.copyFrom(cryptoState.digest, 0, cryptoState.digest.length))
                .build();
        NextGenProtocol.TypeMsg typeMsg = NextGenProtocol.TypeMsg.ConnectCommandInEccModeTypeMsg;
        BrokerCommand brokerCommand = new BrokerCommand(typeMsg,
                NextGenProtocol.TypeMsg.ConnectResponseInEccModeTypeMsg,
                typeMsg.getNumber());
        brokerCommand.writeBytes(connectCommandInECCMode.toByteArray());

        TRBrokerSession.notifyCommandPrepared(delegate, 0, brokerCommand);
    }

    // Derives the shared ECC communication key from our phone private key and the device's public key
    @Nullable
    private byte[] computeCommKey(@NonNull byte[] commPublicKey) {
        // Uses digest and signature as well as the key pair, so it is valid only after
        // processConnectResponse has stored the device nonce.
        byte[] phonePrivateKey = TRDatabase2.getInstance().getPhonePrivateKey();
        return EcCrypto.deriveSessionKey(phonePrivateKey, commPublicKey, cryptoState.digest, cryptoState.signature);
    }

    @Override
    public void authorizeWithPin(@NonNull TRBrokerSession.ResultDelegate result) {
        // Prepares the PIN command and, if preparation succeeds, sends it; the caller receives
        // only the final status.
        prepareAuthorizePinCommand((status, brokerCommand) -> finishCommandWithResult(result, status, brokerCommand));
    }

    @Override
    public void finalizeConnection(@NonNull TRBrokerSession.ResultDelegate result) {
        // Reports success at once without any broker traffic, because the handshake and
        // verification already happened in connect.
        TRBrokerSession.ResultDelegate.complete(result, 0);
    }

    @Override
    public void connect(@NonNull TRBrokerSession.ResultDelegate result) {
        // The encryption level is set before the command is prepared, so processConnectResponse
        // records the ECC code as connectionMode.
        this.cryptoState.encryption = SecurityLevel.Ecc;
        prepareConnectCommand((status, brokerCommand) -> handleAuthorizeResponse(result, status, brokerCommand));
    }

    private void handleAuthorizeResponse(TRBrokerSession.ResultDelegate result, int status, BrokerCommand brokerCommand) {
        if (status != 0) {
            TRBrokerSession.notifyResult(result, status);
            return;
        }
        // The broker reply goes to handleConnectResponse, which validates it and runs the key
        // setup.
        this.sendBrokerCommand(brokerCommand, (brokerStatus, msgInRsp) -> handleConnectResponse(result, brokerStatus, msgInRsp));
    }

    @Override
    public void authorizeWithDeviceCode(@NonNull TRBrokerSession.ResultDelegate result) {
        // The device-code path reports only the broker status through finishCommand.
        prepareAuthorizeDeviceCommand((status, brokerCommand) -> finishCommand(result, status, brokerCommand));
    }

    @Override
    @NonNull
    public byte[] encryptFrame(@NonNull byte[] data) {
        // Encrypts with whatever keys cryptoState currently holds, so it depends on a completed
        // connect.
        return CryptoUtil.encryptMessage(cryptoState, data);
    }

    @Override
    public void sendFrameResponse(@NonNull byte[] bytes, @NonNull TRBrokerSession.ResponseDelegate responseDelegate) {
        // The status and data from decryption are passed to the delegate unchanged, including on
        // failure.
        CryptoUtil.DecryptResult decrypted = CryptoUtil.verifyAndDecrypt(cryptoState, bytes);
        TRBrokerSession.notifyResponse(responseDelegate, decrypted.status, decrypted.data);
    }

    @Override
    public void sendLegacyCommand(@Nullable BrokerCommand data, @NonNull TRBrokerSession.ResponseDelegate responseDelegate) {
        // A null command is rejected with ERROR_INVALID_COMMAND and nothing is sent.
        if (data == null) {
            TRBrokerSession.notifyResponse(responseDelegate, ERROR_INVALID_COMMAND, null);
            return;
        }
        
        com.google.protobuf.MessageLite legacyCommand = NextGenProtocol.ProcessLegacyDeviceCommandInEccMode
                .newBuilder()
                .setLegacyCommand(ProtoUtils.credentialToByteString(data))
                .build();
        // Unlike the other commands, the id comes from the wrapped legacy command rather than from
        // the request type's number.
        BrokerCommand brokerCommand = new BrokerCommand(NextGenProtocol.TypeMsg.ProcessLegacyDeviceCommandTypeMsg, NextGenProtocol.TypeMsg.ProcessLegacyDeviceResponseTypeMsg, data.commandId);
        brokerCommand.writeBytes(legacyCommand.toByteArray());
        sendBrokerCommand(brokerCommand, (brokerStatus, response) -> handleLegacyResponse(responseDelegate, brokerStatus, response));
    }

    @Override
    public void decodeBrokerMessage(@Nullable byte[] bytes, @NonNull TRBrokerSession.BrokerMessageResponseDelegate brokerMessageResponseDelegate) {
        // A missing reply is passed through interruptWithError with ERROR_NO_REPLY, and its result
        // is reported with no message.
        if (bytes == null) {
            brokerMessageResponseDelegate.onComplete(interruptWithError(ERROR_NO_REPLY), null);
            return;
        }
        // Skip the two leading header bytes
        byte[] messageBytes = new byte[bytes.length - 2];
        // Drops the two header bytes, so a 10-byte frame leaves 8 message bytes. An array shorter
        // than 2 bytes makes the size negative and throws NegativeArraySizeException. The
        // remaining bytes are parsed as cryptoState.cipher.responseType.
        ByteUtils.copyBytes(bytes, 2, messageBytes, 0, bytes.length - 2);
        brokerMessageResponseDelegate.onComplete(0, ProtoUtils.parseBrokerMessage(this.cryptoState.cipher.responseType, messageBytes));
    }

    private void handleConnectResponse(TRBrokerSession.ResultDelegate result, int status, Object response) {
        if (status != 0) {
            TRBrokerSession.notifyResult(result, status);
            return;
        }
        
        if (!(response instanceof NextGenProtocol.ConnectResponseInEccMode)) {
            TRBrokerSession.notifyResult(result, ERROR_UNEXPECTED_REPLY);
            return;
        }
        
        NextGenProtocol.ConnectResponseInEccMode connectResponseInECCMode = (NextGenProtocol.ConnectResponseInEccMode) response;

        // Replaces the broker status with the outcome of key setup and signature verification, so
        // a reply that arrives intact can still fail the connect.
        status = processConnectResponse(connectResponseInECCMode);
        TRBrokerSession.notifyResult(result, status);
    }
}
