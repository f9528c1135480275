/*
 * Holds one string-to-string pair, with the key at tag 1 and the value at tag 2, and serves as the
 * element type of MapStringString's entries list. Decoding sets the fields through fillTagValue,
 * and equals and hashCode cover both strings.
 */
package com.alipay.mpaas.biz.rpc.pb;

import unnamed.ji9;
import unnamed.m6c;

public final class EntryStringString extends ji9
{
  public static final String DEFAULT_KEY = "";
  public static final String DEFAULT_VALUE = "";
  public static final int TAG_KEY = 1;
  public static final int TAG_VALUE = 2;

  @m6c(tag=1, type=ji9.c.STRING)
  public String key;

  @m6c(tag=2, type=ji9.c.STRING)
  public String value;

  public EntryStringString()
  {
  }

  /**
   * A null source leaves both strings null. Otherwise the copy shares the same String references
   * as the source.
   */
  public EntryStringString(EntryStringString paramEntryStringString)
  {
    super(paramEntryStringString);
    if (paramEntryStringString == null)
      return;
    this.key = paramEntryStringString.key;
    this.value = paramEntryStringString.value;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof EntryStringString))
      return false;
    EntryStringString localEntryStringString = (EntryStringString)paramObject;
    return (equals(this.key, localEntryStringString.key)) && (equals(this.value, localEntryStringString.value));
  }

  /**
   * Tag 1 sets key. Tag 2 falls out of its empty case to the assignment after the switch. Other
   * tags are ignored, and a non-String value throws ClassCastException.
   */
  @Override
  public EntryStringString fillTagValue(int paramInt, Object paramObject)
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
    this.value = ((String)paramObject);
    return this;
  }

  /**
   * The hash is key*37 + value, with nulls counting as 0, and it is cached unless it is 0.
   * Example: key "a" and value "b" give 97*37 + 98 = 3687.
   */
  @Override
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
}
