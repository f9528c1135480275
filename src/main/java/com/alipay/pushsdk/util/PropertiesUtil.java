/*
 * Loads the asset mpaas_push_config.properties once into a process-wide map and answers boolean
 * flags from it. getMpaasPushConfigProperties performs double-checked locking on the volatile
 * configMap, calling doGetMpaasPushConfigProperties only on first use; the flag methods then
 * compare single entries to "True". A failed or empty load caches an empty map, so the asset is
 * not read again in that process.
 */
package com.alipay.pushsdk.util;

import android.content.Context;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import unnamed.ErrorLogger;

public class PropertiesUtil {
    private static final String TAG = "MpaasPushConfigUtil";
    /**
     * Volatile so a map assigned inside the synchronized block is seen fully built by threads
     * taking the unsynchronized fast path.
     */
    private static volatile Map<String, String> configMap;

    /**
     * get properties
     */
    private static final Map<String, String> doGetMpaasPushConfigProperties(Context context) {
        // try-with-resources closes the asset stream on every path, including the early empty
        // return.
        try (InputStream este = context.getAssets().open("mpaas_push_config.properties")) {

            //mpaas_netconfig properties
            Properties pro = new Properties();
            pro.load(este);

            if(pro.size() <= 0){
                //empty
                return Collections.emptyMap();
            }

            //result
            Map<String, String> result = new HashMap<String, String>(pro.size());

            //loop
            for(Map.Entry<Object, Object> entry : pro.entrySet()){
                // Properties.load only produces String keys and values, so these casts hold for a
                // loaded file.
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                result.put(key, value);
            }

            LogCatUtil.info(TAG, "mpaas_netconfig properties loaded，"
                    + " size: "+ result.size());

            return result;
        } catch (IOException e) {
            LogCatUtil.warn(TAG, "mpaas_netconfig properties load fail. " + e.toString());
        }  catch(Throwable e){
            LogCatUtil.error(TAG, "mpaas_netconfig properties load fail. ", e);
        }

        //empty map
        return Collections.emptyMap();
    }

    /**
     * After the first call the cached map is returned whatever context is passed; an empty result
     * is non-null and therefore cached as well.
     */
    public static final Map<String, String> getMpaasPushConfigProperties(Context context){
        if(configMap != null){
            return configMap;
        }

        synchronized (PropertiesUtil.class) {
            if(configMap == null){
                configMap = doGetMpaasPushConfigProperties(context);
            }
        }

        return configMap;
    }

    /**
     * 配置项 isFcmEnd 是否为 True
     */
    public static boolean isFcmEnd(Context context){
        boolean isFcmEnd = false;
        try{
            String value = getMpaasPushConfigProperties(context).get("isFcmEnd");
            // A missing key gives null and thus false; "true" or "TRUE" give true, any other text
            // false.
            isFcmEnd = "True".equalsIgnoreCase(value);
        }catch(Throwable e){
            ErrorLogger.log(e, new StringBuilder("get isFcmEnd err="), "MpaasPushConfigUtil");
            return false;
        }
        return isFcmEnd ? true : false;
    }

    /**
     * 配置项 isHonorBeforeHms 是否为 True
     */
    public static boolean isHonorBeforeHms(Context context){
        boolean isHonorBeforeHms = false;
        try{
            String value = getMpaasPushConfigProperties(context).get("isHonorBeforeHms");
            // Same rule as isFcmEnd: only a case-insensitive "True" counts.
            isHonorBeforeHms = "True".equalsIgnoreCase(value);
        }catch(Throwable e){
            ErrorLogger.log(e, new StringBuilder("get isHonorBeforeHms err="), "MpaasPushConfigUtil");
            return false;
        }
        return isHonorBeforeHms ? true : false;
    }
}
