/*
 * Holds one protobuf key/bytes pair for the Wire library: a string key at tag 1 and raw bytes at
 * tag 2. Decoding sets the fields by tag through fillTagValue, and equals and hashCode cover only
 * these two fields.
 */
package com.alipay.mobilegw.server.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ExtensionPB extends Message
{
  public static final String DEFAULT_KEY = "";
  public static final ByteString DEFAULT_VALUE;
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String key;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public ByteString value;

  public ExtensionPB()
  {
  }

  public ExtensionPB(ExtensionPB paramExtensionPB)
  {
    super(paramExtensionPB);
    if (paramExtensionPB == null)
      return;
    this.key = paramExtensionPB.key;
    this.value = paramExtensionPB.value;
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof ExtensionPB))
      return false;
    ExtensionPB localExtensionPB = (ExtensionPB)paramObject;
    return (equals(this.key, localExtensionPB.key)) && (equals(this.value, localExtensionPB.value));
  }

  /**
   * Tag 1 sets key. Tag 2 has an empty case, so it leaves the switch and reaches the assignment
   * below it. Any other tag returns this unchanged. A value of the wrong type throws
   * ClassCastException.
   */
  public ExtensionPB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      return this;
    case 1:
      this.key = ((String)paramObject);
      return this;
    case 2:
    }
    this.value = ((ByteString)paramObject);
    return this;
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a pair
   * that hashes to 0 is recomputed on every call. Example: key "a" (hash 97) with a null value
   * gives 97*37+0 = 3589.
   */
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.key != null)
        j = this.key.hashCode();
      i = j * 37;
      int k = 0;
      if (this.value != null)
        k = this.value.hashCode();
      i += k;
      this.hashCode = i;
    }
    return i;
  }

  static
  {
    DEFAULT_VALUE = ByteString.EMPTY;
  }
}
