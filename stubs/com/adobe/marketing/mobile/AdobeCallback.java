// Stand-in for the Adobe Experience Platform mobile SDK (not served): a result callback.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
