// Stand-in for the mPaaS push SDK (not served): opened from a vendor notification; hands the message it
// carries ("vivo_push_msg_key": {"k": key, "bData": data}) to the app's push message service as a click.
package com.alipay.pushsdk.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.v2.UtilForProxy;

public class MPaaSNcActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("vivo_push_msg_key");
        if (content != null) UtilForProxy.notifyProxyMessage(this, NotifierInfo.create(content), true);
        finish();
    }
}
