package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the command and its Builder; it declares no getters.
 */
public interface NextGenProtocol$RequestDevicePublicInfoCommandOrBuilder extends
        MessageLiteOrBuilder {
}
