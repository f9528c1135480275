// Stand-in for Ant Group's blueshield trusted-terminal SDK (not served): signs strings.
package com.alipay.blueshield;

public interface ISafeSignatureModule {
    String signString(int algorithm, String appKey, String content);
}
