package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared read view of the message and its Builder; it declares no accessors.
 */
public interface NextGenProtocol$UpdateEnvironmentPublicKeyResponseInEccModeOrBuilder extends
		MessageLiteOrBuilder {
}
