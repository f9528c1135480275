package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view for message and Builder; it declares no accessors.
 */
public interface NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccModeOrBuilder extends
    MessageLiteOrBuilder {
}
