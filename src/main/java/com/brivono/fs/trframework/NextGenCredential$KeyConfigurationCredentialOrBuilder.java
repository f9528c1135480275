package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder.
 */
public interface NextGenCredential$KeyConfigurationCredentialOrBuilder extends
        MessageLiteOrBuilder {

    int getEncryptedPINCMACByKCredentialSecretKeyMethodECBMAC();

    com.google.protobuf.ByteString getEncryptedKUserDeviceSecretKeyByKCredentialSecretKeyMethodECB();

    /**
     * getOptions returns a default instance when unset, never null; check this to tell unset from
     * empty.
     */
    boolean hasOptions();

    NextGenCredential$KeyConfigurationOptions getOptions();

    int getTimezoneOffsetInMinutesFromGMT();

    boolean hasExpirationStartTime();

    NextGenCredential$DeviceDateTime getExpirationStartTime();

    boolean hasExpirationEndTime();

    NextGenCredential$DeviceDateTime getExpirationEndTime();
}
