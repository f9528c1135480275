package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by message and Builder; getConnectMode maps unknown numbers to UNRECOGNIZED.
 */
public interface NextGenProtocol$ConnectCommandInEccModeOrBuilder extends
    MessageLiteOrBuilder {

  int getConnectModeValue();

  NextGenProtocol$EccConnectMode getConnectMode();

  com.google.protobuf.ByteString getCommPhoneOrBasePublicKey();

  com.google.protobuf.ByteString getPhoneOrBaseRandomNonce();
}
