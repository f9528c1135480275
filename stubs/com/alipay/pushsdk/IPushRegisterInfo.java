// Stand-in for the mPaaS push SDK (not served): a vendor channel's registration settings.
package com.alipay.pushsdk;

import android.os.Parcelable;

public interface IPushRegisterInfo extends Parcelable {
    /** The vendor channel the settings are for. */
    int getType();
}
