/*
 * Base for a singly linked chain of message processors. Each subclass handles a message in process
 * and decides whether to pass it on with callNext. Builder links instances in the order they are
 * added and returns the first one.
 */
package com.alipay.pushsdk.v2.processor;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.Message;

public abstract class AbsMessageProcessor {

    private AbsMessageProcessor mNext;
    public abstract void process(Message message);
    private static final String TAG = "mPush.MessageProcessor";
    /**
     * With no successor set, the message simply stops here.
     */
    public void callNext(Message message) {
        if (mNext != null) {
            LogUtil.d(TAG, "Invoke next = " + mNext.getClass().getName());
            mNext.process(message);
        } else {
            LogUtil.d(TAG, "The processor chain is terminated.");
        }
    }

    public void setNext(AbsMessageProcessor next) {
        mNext = next;
    }

    public static class Builder {

        private AbsMessageProcessor head;
        private AbsMessageProcessor current;

        public Builder add(AbsMessageProcessor next) {
            if (head == null) {
                head = next;
                current = head;
            } else {
                current.setNext(next);
            }
            // current always points at the last added processor, so the next add links after it;
            // build returns null if add was never called.
            current = next;
            return this;
        }

        public AbsMessageProcessor build() {
            return head;
        }
    }

}
