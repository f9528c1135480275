package com.brivono.fs.trframework;

import com.google.protobuf.MessageLiteOrBuilder;

    /**
     * Read access to legacyCommand, shared by the message and its Builder.
     */
    public interface NextGenProtocol$ProcessLegacyDeviceCommandInEccModeOrBuilder
            extends
            MessageLiteOrBuilder {

        /**
         * <code>bytes legacyCommand = 1;</code>
         */
        com.google.protobuf.ByteString getLegacyCommand();
    }
