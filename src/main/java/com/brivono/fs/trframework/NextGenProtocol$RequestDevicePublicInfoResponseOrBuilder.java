package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the response and its Builder.
 */
public interface NextGenProtocol$RequestDevicePublicInfoResponseOrBuilder extends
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
