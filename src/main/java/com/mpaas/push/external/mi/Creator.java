/*
 * Picks the external push proxy for the device. create returns the MiPushProxy singleton only when
 * both the manufacturer check and the ROM property check pass, and returns null otherwise. isMIUI
 * reads a system property through reflection because the properties class is not public API.
 */
package com.mpaas.push.external.mi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;

public class Creator {
	private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ioe) {
            LogUtil.printErr(ioe);
        }
    }

	public static IExternalPushProxy create(Context context) {
	    if(isMiPhone() && isMIUI()){
	        return MiPushProxy.getInstance(context);
        }else{
	        return null;
        }
	}


	public static boolean isMIUI() {
	    try{
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get =
                c.getDeclaredMethod("get", String.class);
            String line = (String) get.invoke(c, "ro.miui.ui.version.name");
            // An empty or null property value means the ROM check fails, and any reflection
            // failure is logged and also yields false.
            return !TextUtils.isEmpty(line);
        }catch (Exception ex){
	        LogUtil.printErr(ex);
	        return false;
        }
	}

	public static boolean isMiPhone() {
	    return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

}
