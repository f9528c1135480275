package cn.syvizo.android.hhonors

import org.junit.runners.model.InitializationError
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import stubserver.StubServer
import sun.misc.Unsafe
import unnamed.AccountHelper
import unnamed.LockHelper
import unnamed.StaysViewModelHolder
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import com.syvizo.lockframework.LockFramework
import com.brivono.fs.trframework.TRFramework
import io.reactivex.schedulers.Schedulers
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.ServerSocket

/**
 * Robolectric's runner, with one process start a test: a device runs HHonorsApp.onCreate once a process, while here
 * every test starts the app again in one JVM. After each test the account singleton, which the app's start joins
 * once, is made anew. The stand-in server is started before the app.
 */
class AppTestRunner @Throws(InitializationError::class) constructor(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            // The app builds its API client once, at its first start, from the base URL; the stand-in server's
            // address is fixed before that, for every test of this JVM.
            if (System.getProperty(StubServer.PORT_PROPERTY) == null) {
                val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
                System.setProperty(StubServer.PORT_PROPERTY, port.toString())
                System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
            }
        }
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Lifecycle::class.java

    class Lifecycle : DefaultTestLifecycle() {
        // Made before each test's app starts, in the test's own class loader: the stand-in server is up before the
        // app's start calls it.
        init { StubServer.start() }

        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            // A device names the app's process after its package, which is how WorkManager knows the process that
            // runs its work; Robolectric leaves the name unset.
            RuntimeEnvironment.getApplication().let { it.applicationInfo.processName = it.packageName }
        }

        override fun afterTest(method: Method) {
            super.afterTest(method)
            val field = AccountHelper::class.java.getDeclaredField("lazyInstance")
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            val create = AccountHelper::class.java.getDeclaredConstructor().apply { isAccessible = true }
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), lazy { create.newInstance() })
            // The lock helper and the lock framework live on too; both are made anew, dropping the LSN that a test gave
            // the phone and the framework's state.
            val lockHelper = LockHelper::class.java.getDeclaredField("INSTANCE")
            unsafe.putObject(unsafe.staticFieldBase(lockHelper), unsafe.staticFieldOffset(lockHelper), lazy { LockHelper() })
            LockFramework::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
            // So does the lock SDK's shared framework, whose storage is the earlier app's.
            TRFramework::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            // The JVM's RxJava schedulers live on as well: a timer that a test's lock framework set (back to scanning
            // seconds after an unlock, a key sync's retry) would fire into the next test's framework. Restarting them
            // drops what is pending.
            Schedulers.shutdown()
            Schedulers.start()
            // So does the stays view model that the main screens share: the screens of an earlier test would take its events.
            val stays = StaysViewModelHolder::class.java.getDeclaredField("viewModel\$delegate")
            unsafe.putObject(unsafe.staticFieldBase(stays), unsafe.staticFieldOffset(stays), lazy { StaysScreenViewModel() })
            // Push is started once a process, by the first main screen; the next test's app starts it again, on a local
            // broadcast manager of its own (the earlier one keeps the earlier app's receivers).
            cn.syvizo.android.hhonors.core.main.MainActivity::class.java.getDeclaredField("pushStarted").apply { isAccessible = true }.setBoolean(null, false)
            LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        }
    }
}
