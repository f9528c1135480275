package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder; it has no getters.
 */
public interface NextGenProtocol$ProvisionDeviceWithNewPayloadResponseOrBuilder extends
        MessageLiteOrBuilder {
}
