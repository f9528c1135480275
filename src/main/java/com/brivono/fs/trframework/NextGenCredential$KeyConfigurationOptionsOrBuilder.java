package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder; unset flags read as false.
 */
public interface NextGenCredential$KeyConfigurationOptionsOrBuilder extends MessageLiteOrBuilder {
    boolean getEnableExpiration();

    boolean getAccessCodeRequired();

    boolean getAllowPINReleaseShackle();
}
