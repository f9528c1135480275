package com.brivono.fs.trframework;

import unnamed.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its Builder; it has no getters.
 */
public interface NextGenProtocol$ProvisionDeviceWithNewPayloadResponseOrBuilder extends
        MessageLiteOrBuilder {
}
