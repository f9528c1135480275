package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;

import unnamed.LiteMessageOrBuilder;

/**
 * Shared read view of the message and its Builder.
 */
public interface NextGenProtocol$ConnectResponseInEccModeOrBuilder extends LiteMessageOrBuilder {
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
    NextGenCredential$DeviceDateTime getSessionTime();

    int getSystemCode();

    boolean hasSessionTime();
}
