package com.brivono.fs.trframework;

import unnamed.MessageLiteOrBuilder;

/**
 * Read view for message and Builder; it declares no accessors.
 */
public interface NextGenProtocol$AuthorizeWithUserPinCodeResponseInEccModeOrBuilder extends
    MessageLiteOrBuilder {
}
