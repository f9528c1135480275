package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Broker session using the reduced instruction set security level:
class ConnectionSession extends TRBrokerSession
{
    private byte[] peripheralValue;

    public ConnectionSession(
        @NonNull AdvertisedPeripheral advertisement)
    {
        super(advertisement);

        this.peripheralValue = null;
    }

    /** Derives the session key from the digest and the signature. */
    private byte[] deriveSessionKey()
    {
        return ByteUtils.xorBytes(this.cryptoState.digest, this.cryptoState.signature);
    }

    /** Sends the start connection payload. */
    private void sendStartConnection(
        @NonNull PrepareCommandDelegate delegate,
        @NonNull byte[] dataIn)
    {
        BrokerCommand resultCommand = new BrokerCommand(ProtocolCommand.StartConnection);
        resultCommand.writeByte(this.cryptoState.encryption.code);
        resultCommand.writeBytes(this.cryptoState.iv);
        resultCommand.writeBytes(this.cryptoState.mac);
        resultCommand.writeBytes(this.cryptoState.signature);

        // Reset the message counter:
        this.cryptoState.counter = 0;

        // Derives the session keys:
        this.cryptoState.key16 = deriveSessionKey();
        this.cryptoState.key32 = deriveAuthKey();


        byte[] startConnectPayload = CryptoUtil.encryptMessage(this.cryptoState, dataIn);
        resultCommand.writeBytes(startConnectPayload);
        delegate.onComplete(0, resultCommand);
    }

    /** Derive auth key. */
    private byte[] deriveAuthKey()
    {
        byte[] result = this.cryptoState.key;

        result = ByteUtils.xorBytes(result, this.cryptoState.digest);
        result = ByteUtils.xorBytes(result, this.cryptoState.signature);

        return result;
    }

    /** Invoked when the key is obtained. */
    private void onKeyObtained(
        PrepareCommandDelegate delegate,
        int error)
    {
        if(error != 0)
        {
            delegate.onComplete(error, null);
        }
        else
        {
            this.buildStartConnectionCommand((innerError, command) -> this.onStartConnectionResponse(delegate, innerError, command));
        }
    }

    /** Debug logging, disabled. */
    private static void logDebug(
        @NonNull String logIdentifier,
        @NonNull String format,
        Object... arguments)
    {
    }

    /** Builds the start connection command. */
    private void buildStartConnectionCommand(
        @NonNull PrepareCommandDelegate resultCommand)
    {
        byte[] tmpQ = CredentialCache.getInstance().getKeyType0();
        if(tmpQ == null)
        {
            resultCommand.onComplete(39435, null);
        }
        else
        {
            byte[] blobId = CredentialCache.getInstance().getKeyType1();
            if(blobId == null)
            {
                resultCommand.onComplete(39435, null);
            }
            else
            {
                final byte[] firstChunk = this.cryptoState.chunks.get(0);
                if(firstChunk == null)
                {
                    resultCommand.onComplete(ERROR_NO_CREDENTIALS, null);
                }
                else
                {
                    this.cryptoState.payload = CryptoUtil.buildChallenge(this.cryptoState.key, this.cryptoState.digest, this.cryptoState.label);

                    // Start connection frame config:
                    boolean usesTethering = this.sessionSummary.locationHolder.device.isTetheringEnabled();
                    TRDevice locationHolder = currentDevice();

                    if(locationHolder != null)
                    {
                        this.sessionSummary.locationHolder.tetherTimeoutMs = locationHolder.getTetheringTimeout();
                    }

                    int bodySize = 1
                        +
                        tmpQ.length
                        +
                        blobId.length
                        +
                        this.cryptoState.payload.length
                        +
                        4
                        +
                        firstChunk.length;

                    // Add the tethering timeout:
                    if(usesTethering)
                    {
                        bodySize += 2;
                    }

                    byte[] data = new byte[bodySize];

                    int dataPointer = 0;
                    dataPointer += ByteUtils.writeUint8(data, dataPointer, usesTethering ? 0x38 : 0x37);
                    dataPointer += ByteUtils.copyBytes(tmpQ, 0, data, dataPointer, tmpQ.length);

                    dataPointer += ByteUtils.copyBytes(blobId, 0, data, dataPointer, blobId.length);

                    // BCD encoded session id:
                    byte[] bcdS = BcdCodec.fromBcdString(this.cryptoState.sessionId);
                    dataPointer += ByteUtils.copyBytes(this.cryptoState.payload, 0, data, dataPointer, this.cryptoState.payload.length);
                    dataPointer += ByteUtils.copyBytes(bcdS, 0, data, dataPointer, bcdS.length);
                    dataPointer += ByteUtils.copyBytes(firstChunk, 0, data, dataPointer, firstChunk.length);

                    if(usesTethering)
                    {
                        int id = 0x0000;
                        ByteUtils.writeUint32(id, data, dataPointer, this.sessionSummary.locationHolder.tetherTimeoutMs);
                    }

                    BrokerCommand result = new BrokerCommand(data);
                    resultCommand.onComplete(0, result);
                }
            }
        }
    }

    /** Sets up the crypto state from the stored credentials. */
    private void obtainKey(
        @NonNull ResultDelegate delegate)
    {
        this.cryptoState.encryption = SecurityLevel.ReducedInstructionSet;
        this.cryptoState.valid = true;

        // Value read from the peripheral:
        this.cryptoState.digest = this.peripheralValue;

        this.cryptoState.signature = CryptoUtil.randomBytes(16);
        final long cData = this.host.getSystemCode();

        if(this.cryptoState.digest == null)
        {
            // The peripheral did not provide its value.
            delegate.onResult(39425);
            return;
        }

        this.cryptoState.key = CredentialCache.getInstance().getBlobR();
        if(this.cryptoState.key == null)
        {
            delegate.onResult(39431);
            return;
        }

        this.cryptoState.iv = CredentialCache.getInstance().getBlobQ();
        if(this.cryptoState.iv == null)
        {
            delegate.onResult(39432);
            return;
        }

        this.cryptoState.mac = CredentialCache.getInstance().getBlobById(cData);
        if(this.cryptoState.mac == null)
        {
            delegate.onResult(39433);
            return;
        }

        delegate.onResult(0);
    }

    /** Obtains the execute command. */
    @Override
    @NonNull
    public BrokerCommand obtainKeyExecuteCommand()
    {
        BrokerCommand result = new BrokerCommand(ProtocolCommand.ObtainKeyExecute);
        result.writeRawByte(this.cryptoState.flags);
        return result;
    }

    /** Invoked before the start connection command sent. */
    @Override
    public void prepareStartConnectionCommand(
        @NonNull PrepareCommandDelegate delegate)
    {
        this.obtainKey(error -> this.onKeyObtained(delegate, error));
    }

    /** Completes the session setup. */
    @Override
    public void finalizeConnection(
        @NonNull ResultDelegate delegate)
    {
        // Copies the value read from the peripheral:
        this.cryptoState.tag = this.peripheralValue;

        delegate.onResult(0);
    }

    /** Invoked when the start connection sub command response has been received. */
    private void onStartConnectionResponse(
        PrepareCommandDelegate delegate,
        int error,
        BrokerCommand command)
    {
        if(error != 0)
        {
            delegate.onComplete(error, null);
        }
        else
        {
            this.sendStartConnection(delegate, command.getData());
        }
    }

    /** Invoked when the key has been read from the device. */
    private void onKeyRead(
        @NonNull VoidDelegate delegate,
        UUPeripheral peripheral,
        @NonNull BluetoothGattCharacteristic characteristic,
        ErrorResult errorResult)
    {
        this.peripheralValue = characteristic.getValue();
        delegate.onComplete();
    }

    /** Encrypts the frame from the client to the broker. */
    @Override
    @NonNull
    public byte[] encryptFrame(
        @NonNull byte[] message)
    {
        byte[] result;

        if(this.cryptoState.cipher.commandId == ProtocolCommand.StartConnection.code)
        {
            result = message;
        }
        else
        {
            result = CryptoUtil.encryptMessage(this.cryptoState, message);
        }

        return result;
    }

    /** Invoked to process the frame response received from the broker. */
    @Override
    public void sendFrameResponse(
        @NonNull byte[] message,
        @NonNull ResponseDelegate delegate)
    {
        CryptoUtil.DecryptResult plaintext = CryptoUtil.verifyAndDecrypt(this.cryptoState, message);
        @Nullable byte[] rawResult = plaintext.data;

        TRBrokerSession.notifyResponse(delegate, plaintext.status, rawResult);
    }

    /** Reads the key characteristic once the peripheral is ready. */
    @Override
    public void notifyPeripheralReady(
        @NonNull UUPeripheral peripheral,
        @NonNull VoidDelegate delegate)
    {
        this.peripheralValue = null;

        if(this.commandCharacteristic == null)
        {
            delegate.onComplete();
        }
        else
        {
            peripheral.readCharacteristic(
                this.commandCharacteristic,
                this.sessionSummary.locationHolder.bleTimeoutMs,
                (readPeripheral, characteristic, error) -> this.onKeyRead(delegate, readPeripheral, characteristic, error));
        }
    }

    /** The code travels in the start connection here, so authorization reports success. */
    @Override
    public void authorize(@NonNull ResultDelegate delegate)
    {
        delegate.onResult(0);
    }

    /** Prepares the command that is sent to the broker. */
    @Override
    public void prepareCommand(
        @NonNull PrepareCommandDelegate delegate)
    {
        if(this.sessionSummary == null || this.sessionSummary.rawBatteryStatus == null)
        {
            this.obtainKey(error -> this.onObtainKeyResult(delegate, error));
        }
        else
        {
            super.prepareCommand(delegate);
        }
    }

    /** Invoked after the key is obtained. */
    private void onObtainKeyResult(
        PrepareCommandDelegate delegate,
        int error)
    {
        if(error != 0)
        {
            delegate.onComplete(error, null);
        }
        else
        {
            this.sendStartConnection(delegate, this.cryptoState.salt);
        }
    }

    /** Parses the start connection response from the peripheral. */
    @Override
    public int parseStartConnectionResponse(
        @Nullable byte[] response)
    {
        this.sessionSummary.extraData = null;

        int status = 0;

        if(response.length >= 1)
        {
            int unsignedValue = ByteUtils.readUnsignedByte(response, 0);
            logDebug("parseStartConnectionSubCommand", "SubCommand Response: %X", unsignedValue);

            if(this.sessionSummary.locationHolder.device.isTetheringEnabled())
            {
                if(unsignedValue == 0x38 && response.length >= 10)
                { // Store the tethering id:
                    this.sessionSummary.extraData = ByteArrays.copyRange(response, 2, 8);

                    status = STATUS_TETHERED;
                }

                // No tethering id was obtained:
                if(this.sessionSummary.extraData == null)
                {
                    status = 39477;

                    // Log the error:
                    String unsignedValueString = Integer.toHexString(unsignedValue);
                    String subCommandString = AsciiCodec.toAsciiString(response);
                    BleLogger.logWarning(ConnectionSession.class, "parseStartConnectionSubCommand", "Failed to obtain tethering ID! SubCommand: " + unsignedValueString + ", frame: " + subCommandString);
                }
            }
        }

        status = interruptWithError(status);
        return status;
    }
}
