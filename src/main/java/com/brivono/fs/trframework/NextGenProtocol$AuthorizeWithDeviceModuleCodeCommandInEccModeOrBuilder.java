package com.brivono.fs.trframework;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read either one. The get
 * methods for message fields never return null: an unset field yields the default instance, so use
 * has to tell them apart. The bytes field has no has method, so empty and unset look the same.
 */
public interface NextGenProtocol$AuthorizeWithDeviceModuleCodeCommandInEccModeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
   */
  boolean hasIdentity();
  /**
   * <code>.NextGenCredential.KeyIdentityCredential identity = 1;</code>
   */
  NextGenCredential$KeyIdentityCredential getIdentity();

  /**
   * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
   */
  boolean hasConfiguration();
  /**
   * <code>.NextGenCredential.KeyConfigurationCredential configuration = 2;</code>
   */
  NextGenCredential$KeyConfigurationCredential getConfiguration();

  /**
   * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
   */
  boolean hasAuthorization();
  /**
   * <code>.NextGenCredential.KeyAuthorizationCredentialWithSignature authorization = 3;</code>
   */
  NextGenCredential$KeyAuthorizationCredentialWithSignature getAuthorization();

  /**
   * <code>bytes encryptedDeviceCodeByKUserDeviceSecretKeyMethodECB = 4;</code>
   */
  ByteString getEncryptedDeviceCodeByKUserDeviceSecretKeyMethodECB();

  /**
   * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
   */
  boolean hasKeyDateTime();
  /**
   * <code>.NextGenCredential.DeviceDateTime keyDateTime = 5;</code>
   */
  NextGenCredential$DeviceDateTime getKeyDateTime();
}
