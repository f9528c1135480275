// Stand-in for Aliyun TigerTally captcha (not served): receives a captcha's outcome.
package com.aliyun.TigerTally.captcha.core;

public interface TTInListener {
    void failed(String error);

    void success(String data);
}
