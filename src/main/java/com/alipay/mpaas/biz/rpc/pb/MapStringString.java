/*
 * Represents a string map as a repeated list of EntryStringString pairs at tag 1. Nothing here
 * merges or rejects duplicate keys. Decoding stores the list through fillTagValue, and equals and
 * hashCode depend on that list alone.
 */
package com.alipay.mpaas.biz.rpc.pb;

import java.util.Collections;
import java.util.List;

import unnamed.ji9;
import unnamed.m6c;

public final class MapStringString extends ji9
{
  public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;

  @m6c(tag=1, label=ji9.d.REPEATED)
  public List<EntryStringString> entries;

  public MapStringString()
  {
  }

  /**
   * A null source leaves entries null. Otherwise the source list is passed through copyOf.
   */
  public MapStringString(MapStringString paramMapStringString)
  {
    super(paramMapStringString);
    if (paramMapStringString == null)
      return;
    this.entries = copyOf(paramMapStringString.entries);
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof MapStringString))
      return false;
    return equals(this.entries, ((MapStringString)paramObject).entries);
  }

  /**
   * Only tag 1 reaches the assignment. The list is stored through immutableCopyOf, and a value
   * that is not a List throws ClassCastException.
   */
  @Override
  public MapStringString fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      return this;
    case 1:
    }
    this.entries = ((List)immutableCopyOf((List)paramObject));
    return this;
  }

  /**
   * Uses the list's own hash, or 1 when entries is null, and caches it unless it is 0. For a
   * java.util.List that hash depends on element order, and an empty list also hashes to 1.
   */
  @Override
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.entries != null)
        i = this.entries.hashCode();
      else
        i = 1;
      this.hashCode = i;
    }
    return i;
  }
}
