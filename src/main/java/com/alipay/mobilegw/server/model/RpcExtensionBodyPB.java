/*
 * Describes an RPC body for the Wire library: a content-type enum at tag 1, raw content bytes at
 * tag 2, and a repeated list of ExtensionPB key/bytes pairs at tag 3. The declared defaults are
 * JSON, empty bytes and an empty list. Decoding fills the fields by tag through fillTagValue, and
 * equals and hashCode both cover all three fields.
 */
package com.alipay.mobilegw.server.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RpcExtensionBodyPB extends Message
{
  public static final ContentTypePB DEFAULT_CONTENTTYPE = ContentTypePB.JSON;
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
  public static final List<ExtensionPB> DEFAULT_EXTENSIONS = Collections.emptyList();
  public static final int TAG_CONTENT = 2;
  public static final int TAG_CONTENTTYPE = 1;
  /**
   * Each tag constant must match the tag in the ProtoField annotation on its field and the
   * matching fillTagValue case, so all three must change together.
   */
  public static final int TAG_EXTENSIONS = 3;

  @ProtoField(tag=1, type=Message.Datatype.ENUM)
  public ContentTypePB contentType;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public ByteString content;

  @ProtoField(tag=3, label=Message.Label.REPEATED)
  public List<ExtensionPB> extensions;

  public RpcExtensionBodyPB()
  {
  }

  /**
   * Copying a null source leaves every field null. contentType and content are shared by
   * reference, while the extensions list is passed through copyOf.
   */
  public RpcExtensionBodyPB(RpcExtensionBodyPB paramRpcExtensionBodyPB)
  {
    super(paramRpcExtensionBodyPB);
    if (paramRpcExtensionBodyPB == null)
      return;
    this.contentType = paramRpcExtensionBodyPB.contentType;
    this.content = paramRpcExtensionBodyPB.content;
    this.extensions = copyOf(paramRpcExtensionBodyPB.extensions);
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof RpcExtensionBodyPB))
      return false;
    RpcExtensionBodyPB localRpcExtensionBodyPB = (RpcExtensionBodyPB)paramObject;
    return (equals(this.contentType, localRpcExtensionBodyPB.contentType)) && (equals(this.content, localRpcExtensionBodyPB.content)) && (equals(this.extensions, localRpcExtensionBodyPB.extensions));
  }

  public RpcExtensionBodyPB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      return this;
    case 1:
      this.contentType = ((ContentTypePB)paramObject);
      return this;
    case 2:
      this.content = ((ByteString)paramObject);
      return this;
    case 3:
    }
    // Only tag 3 reaches here, by leaving the switch through its empty case. The incoming list is
    // stored through immutableCopyOf, and a value that is not a List throws ClassCastException.
    this.extensions = ((List)immutableCopyOf((List)paramObject));
    return this;
  }

  /**
   * Folds the fields as (contentType*37 + content)*37 + extensions. A null list counts as 1 and
   * the other nulls as 0, so a message with no fields set hashes to 1. The result is cached unless
   * it is 0. The enum's hash is identity-based, so it can differ between JVM runs.
   */
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.contentType != null)
        j = this.contentType.hashCode();
      i = j * 37;
      int k = 0;
      if (this.content != null)
        k = this.content.hashCode();
      int m = (i + k) * 37;
      int n = 1;
      if (this.extensions != null)
        n = this.extensions.hashCode();
      i = m + n;
      this.hashCode = i;
    }
    return i;
  }
}
