package com.brivono.fs.trframework;

import unnamed.ProtoMessageOrBuilder;

/**
 * The implementing message returns a default instance, never null, when a field is unset. Use has*
 * to detect an unset field.
 */
public interface NextGenProtocol$UpdateEnvironmentPublicKeyCommandInEccModeOrBuilder extends ProtoMessageOrBuilder {

    NextGenCredential$KeyIdentityCredential getIdentity();
    boolean hasIdentity();

    NextGenCredential$KeyConfigurationCredential getConfiguration();
    boolean hasConfiguration();

    NextGenCredential$KeyEnvironmentPublicKeyUpdateCredentialWithSignature getUpdateEnvironmentPublicKeyCredential();
    boolean hasUpdateEnvironmentPublicKeyCredential();
}
