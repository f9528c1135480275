/*
 * Carries a device channel registration request as a tagged message. It holds string identifiers
 * and versions, an integer OS type, manufacturer type and push flag, two token strings, and a
 * nested MapStringString at tag 11. Decoding code sets each field by tag number through
 * fillTagValue, the copy constructor duplicates an instance, and equals and hashCode both walk all
 * eleven fields in tag order. Each TAG_ constant repeats the tag in the annotation on its field
 * and in its fillTagValue case, so the three must change together.
 */
package com.alipay.mpaas.biz.rpc.pb;

import unnamed.ji9;
import unnamed.m6c;

public final class DeviceChannelRegReqPbPB extends ji9
{
  public static final String DEFAULT_APPID = "";
  public static final String DEFAULT_APPVERSION = "";
  public static final String DEFAULT_MANUTOKEN = "";
  public static final String DEFAULT_OSVERSION = "";
  public static final String DEFAULT_UTDID = "";
  public static final String DEFAULT_VOIPTOKEN = "";
  public static final String DEFAULT_WORKSPACEID = "";
  public static final int TAG_APPID = 2;
  public static final int TAG_APPVERSION = 4;
  public static final int TAG_ISPUSH = 9;
  public static final int TAG_MANUAINFO = 11;
  public static final int TAG_MANUTOKEN = 8;
  public static final int TAG_MANUTYPE = 7;
  public static final int TAG_OSTYPE = 5;
  public static final int TAG_OSVERSION = 6;
  public static final int TAG_UTDID = 1;
  public static final int TAG_VOIPTOKEN = 10;
  public static final int TAG_WORKSPACEID = 3;

  @m6c(tag=1, type=ji9.c.STRING)
  public String utdid;

  @m6c(tag=2, type=ji9.c.STRING)
  public String appId;

  @m6c(tag=3, type=ji9.c.STRING)
  public String workspaceId;

  @m6c(tag=4, type=ji9.c.STRING)
  public String appVersion;

  @m6c(tag=5, type=ji9.c.INT32)
  public Integer osType;

  @m6c(tag=6, type=ji9.c.STRING)
  public String osVersion;

  @m6c(tag=7, type=ji9.c.INT32)
  public Integer manuType;

  @m6c(tag=8, type=ji9.c.STRING)
  public String manuToken;

  @m6c(tag=9, type=ji9.c.INT32)
  public Integer isPush;

  @m6c(tag=10, type=ji9.c.STRING)
  public String voipToken;

  /**
   * Nested message of key/value pairs. Unlike the other fields, its annotation gives only the tag
   * and no type.
   */
  @m6c(tag=11)
  public MapStringString manuaInfo;
  /**
   * Each initializer reads the one before it, so all three integer defaults hold the same boxed 0.
   * All the string defaults are empty.
   */
  public static final Integer DEFAULT_OSTYPE = Integer.valueOf(0);
  public static final Integer DEFAULT_MANUTYPE = DEFAULT_OSTYPE;
  public static final Integer DEFAULT_ISPUSH = DEFAULT_MANUTYPE;

  public DeviceChannelRegReqPbPB()
  {
  }

  /**
   * A null source leaves all fields null. Every field is assigned by reference, so manuaInfo is
   * the same nested object in both instances, and a change made through either one shows in the
   * other.
   */
  public DeviceChannelRegReqPbPB(DeviceChannelRegReqPbPB paramDeviceChannelRegReqPbPB)
  {
    super(paramDeviceChannelRegReqPbPB);
    if (paramDeviceChannelRegReqPbPB == null)
      return;
    this.utdid = paramDeviceChannelRegReqPbPB.utdid;
    this.appId = paramDeviceChannelRegReqPbPB.appId;
    this.workspaceId = paramDeviceChannelRegReqPbPB.workspaceId;
    this.appVersion = paramDeviceChannelRegReqPbPB.appVersion;
    this.osType = paramDeviceChannelRegReqPbPB.osType;
    this.osVersion = paramDeviceChannelRegReqPbPB.osVersion;
    this.manuType = paramDeviceChannelRegReqPbPB.manuType;
    this.manuToken = paramDeviceChannelRegReqPbPB.manuToken;
    this.isPush = paramDeviceChannelRegReqPbPB.isPush;
    this.voipToken = paramDeviceChannelRegReqPbPB.voipToken;
    this.manuaInfo = paramDeviceChannelRegReqPbPB.manuaInfo;
  }

  /**
   * Compares the eleven declared fields with the inherited two-argument equals, stopping at the
   * first mismatch. The cached hash takes no part in the comparison.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof DeviceChannelRegReqPbPB))
      return false;
    DeviceChannelRegReqPbPB localDeviceChannelRegReqPbPB = (DeviceChannelRegReqPbPB)paramObject;
    return (equals(this.utdid, localDeviceChannelRegReqPbPB.utdid)) && (equals(this.appId, localDeviceChannelRegReqPbPB.appId)) && (equals(this.workspaceId, localDeviceChannelRegReqPbPB.workspaceId)) && (equals(this.appVersion, localDeviceChannelRegReqPbPB.appVersion)) && (equals(this.osType, localDeviceChannelRegReqPbPB.osType)) && (equals(this.osVersion, localDeviceChannelRegReqPbPB.osVersion)) && (equals(this.manuType, localDeviceChannelRegReqPbPB.manuType)) && (equals(this.manuToken, localDeviceChannelRegReqPbPB.manuToken)) && (equals(this.isPush, localDeviceChannelRegReqPbPB.isPush)) && (equals(this.voipToken, localDeviceChannelRegReqPbPB.voipToken)) && (equals(this.manuaInfo, localDeviceChannelRegReqPbPB.manuaInfo));
  }

  /**
   * Each known tag casts the value to its field's type and stores it, so a value of the wrong type
   * throws ClassCastException. Tags outside 1 to 11 are ignored and return this.
   */
  @Override
  public DeviceChannelRegReqPbPB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      return this;
    case 1:
      this.utdid = ((String)paramObject);
      return this;
    case 2:
      this.appId = ((String)paramObject);
      return this;
    case 3:
      this.workspaceId = ((String)paramObject);
      return this;
    case 4:
      this.appVersion = ((String)paramObject);
      return this;
    case 5:
      this.osType = ((Integer)paramObject);
      return this;
    case 6:
      this.osVersion = ((String)paramObject);
      return this;
    case 7:
      this.manuType = ((Integer)paramObject);
      return this;
    case 8:
      this.manuToken = ((String)paramObject);
      return this;
    case 9:
      this.isPush = ((Integer)paramObject);
      return this;
    case 10:
      this.voipToken = ((String)paramObject);
      return this;
    case 11:
    }
    // Only tag 11 reaches here, by leaving the switch through its empty case.
    this.manuaInfo = ((MapStringString)paramObject);
    return this;
  }

  /**
   * Folds the fields in tag order as h = h*37 + field, with nulls counting as 0, and caches the
   * result in the inherited hashCode field. A result of 0 is not kept and is recomputed on each
   * call. Example: with only osType = 1 set, h is 37^6 = 2565726409, which wraps in int arithmetic
   * to -1729240887.
   */
  @Override
  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.utdid != null)
        j = this.utdid.hashCode();
      i = j * 37;
      int k = 0;
      if (this.appId != null)
        k = this.appId.hashCode();
      int m = (i + k) * 37;
      int n = 0;
      if (this.workspaceId != null)
        n = this.workspaceId.hashCode();
      int i1 = (m + n) * 37;
      int i2 = 0;
      if (this.appVersion != null)
        i2 = this.appVersion.hashCode();
      int i3 = (i1 + i2) * 37;
      int i4 = 0;
      if (this.osType != null)
        i4 = this.osType.hashCode();
      int i5 = (i3 + i4) * 37;
      int i6 = 0;
      if (this.osVersion != null)
        i6 = this.osVersion.hashCode();
      int i7 = (i5 + i6) * 37;
      int i8 = 0;
      if (this.manuType != null)
        i8 = this.manuType.hashCode();
      int i9 = (i7 + i8) * 37;
      int i10 = 0;
      if (this.manuToken != null)
        i10 = this.manuToken.hashCode();
      int i11 = (i9 + i10) * 37;
      int i12 = 0;
      if (this.isPush != null)
        i12 = this.isPush.hashCode();
      int i13 = (i11 + i12) * 37;
      int i14 = 0;
      if (this.voipToken != null)
        i14 = this.voipToken.hashCode();
      int i15 = (i13 + i14) * 37;
      int i16 = 0;
      if (this.manuaInfo != null)
        i16 = this.manuaInfo.hashCode();
      i = i15 + i16;
      this.hashCode = i;
    }
    return i;
  }
}
