package cn.syvizo.android.hhonors

import org.junit.runners.model.InitializationError
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle
import sun.misc.Unsafe
import unnamed.AccountHelper
import java.lang.reflect.Method

/**
 * Robolectric's runner, with one process start a test: a device runs HHonorsApp.onCreate once a process, while here
 * every test starts the app again in one JVM. After each test the account singleton, which the app's start joins
 * once, is made anew.
 */
class AppTestRunner @Throws(InitializationError::class) constructor(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Lifecycle::class.java

    class Lifecycle : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            super.afterTest(method)
            val field = AccountHelper::class.java.getDeclaredField("lazyInstance")
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            val create = AccountHelper::class.java.getDeclaredConstructor().apply { isAccessible = true }
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), lazy { create.newInstance() })
        }
    }
}
