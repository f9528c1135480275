/*
 * Start-up step for the mPaaS RPC component. initialize fetches the component's init parameters
 * from MPInit and passes their sign type to syncSignType. That method compares the sign type with
 * the APP_SEC value in the transport configuration. Only when they differ does it write the value,
 * push it to the network core config and signal a switch update.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.common.transport.utils.NwSharedSwitchUtil;
import com.alipay.mobile.common.transport.utils.TransportEnvUtil;
import com.alipay.mobile.common.utils.config.fmk.ConfigureOperationImpl;
import com.mpaas.core.impl.MPInit;

import java.util.HashMap;

public class RpcInitService extends BaseInitService {
    public static final String TAG = "RpcInitService";

    public void onRestore(Bundle bundle) {
    }

    public void initialize(Bundle bundle) {
        // The parameters are looked up under the RPC component key; when none are registered,
        // nothing is synced.
        RpcInitParam rpcInitParam = (RpcInitParam) MPInit.getMPInitParam().getComponentInitParam("com.mpaas.android.RPC");
        if (rpcInitParam != null) {
            syncSignType(rpcInitParam.getSignType());
        }
    }

    // Stores the sign type when it changed and notifies the transport layer.
    public final void syncSignType(String signType) {
        ConfigureOperationImpl instance = TransportConfigureManager.getInstance();
        TransportConfigureItem transportConfigureItem = TransportConfigureItem.APP_SEC;
        String stringValue = instance.getStringValue(transportConfigureItem);
        // Collects only the changed entries, keyed by configuration name.
        HashMap hashMap = new HashMap();
        // TextUtils.equals treats two nulls as equal, so an unset stored value and a null sign
        // type cause no write.
        if (!TextUtils.equals(stringValue, signType)) {
            TransportConfigureManager.getInstance().setValue(transportConfigureItem, signType);
            hashMap.put(transportConfigureItem.getConfigName(), signType);
        }
        // With stored "A" and sign type "A", the map stays empty and no update or notification is
        // sent.
        if (hashMap.size() > 0) {
            LogCatUtil.debug(TAG, "globalSignType persistence and notify\uff1a" + hashMap.size());
            // Hands the changed entries to the "android_network_core" config before
            // NwSharedSwitchUtil is told of the change.
            TransportConfigureManager.getInstance().updateConfig(TransportEnvUtil.getContext(), hashMap, "android_network_core");
            NwSharedSwitchUtil.notifySwitchUpdate();
        }
    }
}
