// Stand-in for the Adobe Experience Platform mobile SDK (not served): whether the user allows data collection.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN, OPT_OUT, UNKNOWN
}
