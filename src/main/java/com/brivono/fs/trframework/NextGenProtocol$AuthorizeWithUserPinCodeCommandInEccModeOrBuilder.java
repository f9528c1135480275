package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;

import unnamed.ProtoMessageOrBuilder;

public interface NextGenProtocol$AuthorizeWithUserPinCodeCommandInEccModeOrBuilder extends ProtoMessageOrBuilder {
    /**
     * Zero cannot be told from unset.
     */
    int getAccessCode();

    NextGenCredential$KeyAuthorizationCredentialWithSignature getAuthorization();

    int getClockAjustment();

    NextGenCredential$KeyConfigurationCredential getConfiguration();

    ByteString getEncryptedPINByKUserDeviceSecretKeyMethodECB();

    NextGenCredential$KeyIdentityCredential getIdentity();

    /**
     * Credential getters return a default instance when unset, so only these checks reveal
     * absence.
     */
    boolean hasAuthorization();

    boolean hasConfiguration();

    boolean hasIdentity();
}
