// Stand-in for the mPaaS amnet network channel (not served): receives the data of the push channel.
package com.alipay.mobile.common.amnet.api;

import com.alipay.mobile.common.amnet.api.model.AcceptedData;
import java.util.Map;

public interface AcceptDataListener {
    void onAcceptedDataEvent(AcceptedData data);

    void tell(byte channel, long time, int code, int extra);

    void recycle(byte channel, Map<String, String> headers, byte[] data);
}
