/*
 * Collects app, device and OS details for reporting. getOsName checks isHarmonyOs, which calls a
 * vendor brand method by reflection, and then formats either the Harmony version or the Android
 * release. The Harmony version is read through getSystemProperty, which calls the hidden
 * SystemProperties.get by reflection and returns the default on an empty value or any failure.
 * getAppVersion reads the application from AppLifecycleState and cuts its versionName down to a
 * numeric form.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * 设备和系统信息
 */
object DeviceInfo {
    const val PLATFORM_HARMONY = "Harmony"
    const val PLATFORM_ANDROID = "Android"

    /**
     * 获取应用版本（从应用版本号中提取并返回 "15.3.50" 这样的格式）
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(): String {
        // 获取应用包信息
        val application = AppLifecycleState.getApplication()
        val packageManager = application.packageManager
        val packageName = application.packageName
        // A missing package is not caught here; the NameNotFoundException reaches the caller, as
        // the @Throws annotation declares.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        // 获取 versionName
        val versionName = packageInfo.versionName ?: ""

        return try {
            // 移除开头的非数字前缀（如 v_、V 等）
            val trimmedVersion = versionName.replace(Regex("^\\D+"), "")

            // 使用正则表达式提取数字部分（例如：15.3.50）
            val pattern = Pattern.compile("(\\d+(?:\\.\\d+){0,2})")
            val matcher = pattern.matcher(trimmedVersion)

            if (matcher.find()) {
                matcher.group(1) ?: ""
            } else {
                // 如果没有匹配到数字格式，返回空字符串
                ""
            }
        } catch (e: Exception) {
            // 发生异常时返回原始 versionName
            versionName
        }
    }

    fun getSdkInt() = Build.VERSION.SDK_INT

    /**
     * 获取设备型号，例如 "MI 8"
     */
    fun getModel(): String = Build.MODEL

    /**
     * 获取鸿蒙版本号
     */
    fun getHarmonyVersion(): String {
        // With an empty default, a missing property makes getOsName return "Harmony " with a
        // trailing space.
        return getSystemProperty("hw_sc.build.platform.version", "")
    }

    /**
     * 获取设备制造商，例如 "Xiaomi"
     */
    fun getManufacturer(): String = Build.MANUFACTURER

    /**
     * 获取操作系统的名称和版本，例如 Android 10 或 Harmony 4.0.0
     */
    fun getOsName(): String =
        if (isHarmonyOs()) "$PLATFORM_HARMONY ${getHarmonyVersion()}" else "$PLATFORM_ANDROID ${getOsVersion()}"

    /**
     * 获取操作系统版本号，例如 "9"
     */
    fun getOsVersion(): String = Build.VERSION.RELEASE
    /**
     * 是否是鸿蒙系统
     */
    fun isHarmonyOs(): Boolean {
        try {
            val cls = Class.forName("com.huawei.system.BuildEx")
            val invoker = cls.getMethod("getOsBrand").invoke(cls)
            // The comparison ignores case. If the class or method is absent, the catch turns that
            // into false.
            return PLATFORM_HARMONY.equals(invoker.toString(), true)
        } catch (e: Throwable) {
            return false
        }
    }
    /**
     * 获取系统属性
     * @param key 属性 key
     * @param defaultValue 默认值，属性为空或读取失败时返回
     */
    fun getSystemProperty(key: String, defaultValue: String): String {
        var clz: Class<*>
        try {
            clz = Class.forName("android.os.SystemProperties")
            val get: Method = clz.getDeclaredMethod("get", String::class.java)
            // If get returns null, the cast throws, and the catch then falls through to the
            // default.
            val value = get.invoke(clz, key) as String
            if (!TextUtils.isEmpty(value)) {
                return value
            }
        } catch (e: Throwable) {
        }
        return defaultValue
    }

}
