package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Unset byte fields read as ByteString.EMPTY, and unset ints as 0.
 */
public interface NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialOrBuilder extends MessageLiteOrBuilder {
    int getSerialNumber();

    int getNewEnvironmentPublicKeyVersion();

    ByteString getNewEnvironmentPublicKey();

    ByteString getNewCommDevicePublicKeySignature();
}
