/*
 * Keeps one binding from a caller's context to the push notification service and restores it when
 * the link is lost. bindService stores the context and binds only while the flag reads unbound.
 * The connection callback sets the flag and registers a death recipient on the returned binder. A
 * binder death or a disconnect clears the flag, rebinds with the stored context and asks
 * ServiceManager to start the service with "10". unbindService clears the flag, unlinks the
 * recipient and unbinds the same lazily created connection.
 */
package com.alipay.pushsdk.push;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.pushsdk.ServiceManager;
import com.alipay.pushsdk.util.log.LogUtil;

public class BindPushServiceManager {
    private static final String TAG = "BindPushServiceManager";
    private static final String PUSH_SERVICE = "com.alipay.pushsdk.push.NotificationService";
    /**
     * While true, bindService skips binding, so repeated calls do not stack bindings.
     */
    private boolean bindedService = false;
    private Context mContext;

    public class IPCManagerDeathRecipient implements IBinder.DeathRecipient{
        @Override
        public void binderDied() {
            LogUtil.d(TAG, "IPCManagerDeathRecipient#binderDied");
            // Cleared so that a later unbindService does not try to unlink from the dead binder.
            mServiceBinder = null;
            setBindedService(false);
            // Uses the context from the last bindService call; the flag was just cleared, so the
            // bind is attempted again.
            bindService(mContext);
            new ServiceManager(mContext).startService("10");
        }
    }
    private IPCManagerDeathRecipient ipcManagerDeathRecipient;
    private IBinder mServiceBinder;

    private IPCManagerDeathRecipient getIpcManagerDeathRecipient() {
        if(ipcManagerDeathRecipient==null){
            ipcManagerDeathRecipient=new IPCManagerDeathRecipient();
        }
        return ipcManagerDeathRecipient;
    }

    public class PushServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setBindedService(true);
            LogUtil.d(TAG, "onServiceConnected finish");
            try {
                // If linkToDeath throws, mServiceBinder stays unset and no death recipient is
                // registered, although the flag is already true.
                service.linkToDeath(getIpcManagerDeathRecipient(), 0);
                mServiceBinder = service;
            } catch (RemoteException e) {
                LogUtil.printErr(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setBindedService(false);
            LogUtil.d(TAG, "onServiceDisconnected finish. ");
            bindService(mContext);
            new ServiceManager(mContext).startService("10");
        }
    }
    private PushServiceConnection pushServiceConnection;

    /**
     * Checks without the lock first, then rechecks under it so only one connection object is
     * created; unbindService must pass the same instance that bindService used.
     */
    private PushServiceConnection getPushServiceConnection() {
        if(pushServiceConnection!=null){
            return pushServiceConnection;
        }
        synchronized (this){
            if(pushServiceConnection==null){
                pushServiceConnection = new PushServiceConnection();
            }
        }
        return pushServiceConnection;
    }

    /**
     * 开启服务
     */
    @TargetApi(Build.VERSION_CODES.DONUT)
    public void bindService(Context context) {
        mContext=context;
        if (!isBindedService()) {
            LogUtil.d(TAG,"bindService");
            try {
                // If Class.forName cannot find the service class, the catch logs the error and the
                // flag stays false.
                Intent intent = new Intent(context, Class.forName(PUSH_SERVICE));
                intent.setPackage(context.getPackageName());
                context.bindService(intent, getPushServiceConnection(), Context.BIND_AUTO_CREATE);
                LogUtil.d(TAG, "push bind finish");
            } catch (Exception e) {
                LogUtil.printErr(e);
            }
        } else {
            LogUtil.d(TAG,"already binded!");
        }
    }

    public boolean isBindedService() {
        return bindedService;
    }

    public void setBindedService(boolean bindedService) {
        this.bindedService = bindedService;
    }

    /**
     * 停止服务
     */
    public void unbindService(Context context) {
        try {
            LogUtil.d(TAG,"unbindService");
            // Cleared first so a later bindService binds again even if the unbind below throws.
            setBindedService(false);
            if (mServiceBinder != null) {
                mServiceBinder.unlinkToDeath(getIpcManagerDeathRecipient(), 0);
                mServiceBinder = null;
            }
            context.unbindService(getPushServiceConnection());
        } catch (Exception e) {
            LogUtil.printErr(e);
        }
    }
}
