// Stand-in for Alibaba Security Guard (not served): its virtual-machine protected signer.
package com.alibaba.wireless.security.open.avmp;

import com.alibaba.wireless.security.open.SecException;

public interface IAVMPGenericComponent {
    IAVMPGenericInstance createAVMPInstance(String authCode, String name) throws SecException;

    interface IAVMPGenericInstance {
        Object invokeAVMP(String method, Class<?> returnType, Object... args) throws SecException;
    }
}
