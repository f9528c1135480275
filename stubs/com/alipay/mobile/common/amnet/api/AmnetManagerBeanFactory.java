// Stand-in for the mPaaS amnet network channel (not served): the one AmnetManager of the process.
package com.alipay.mobile.common.amnet.api;

public final class AmnetManagerBeanFactory {
    private static final AmnetManager MANAGER = new AmnetManager();

    private AmnetManagerBeanFactory() {
    }

    public static AmnetManager getSingletonAmnetManager() {
        return MANAGER;
    }
}
