package cn.syvizo.android.hhonors

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.SplashScreenFragment
import cn.syvizo.android.hhonors.lib.LocalCe
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.AccountHelper
import unnamed.WeChatHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.lang.management.ManagementFactory
import java.lang.reflect.Proxy
import unnamed.CaptchaSession
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * What the start-up tests share: the stand-in server, launching screens as the app or the system does, and
 * reading and touching the screen the way AppHost reads it (views and Compose semantics of every window).
 */
object TestScreens {
    private val received = mutableListOf<StubServer.Received>()
    private val started = mutableListOf<Intent>()

    /** Starts the stand-in server (once; it points the app's base URL at itself) and reloads its seed. */
    fun server() {
        StubServer.start()
        StubServer.reset()
        received.clear()
        started.clear()
    }

    /** The stand-in server's data (its seed, as loaded by reset()). */
    val data: JsonObject get() = StubServer.backend.data

    /** The seed's entries of list [name] whose [key] is [value]. */
    fun entries(name: String, key: String, value: String): List<JsonObject> =
        data.getAsJsonArray(name).map { it.asJsonObject }.filter { it.get(key)?.takeIf { v -> v.isJsonPrimitive }?.asString == value }

    /** Takes the entries of list [name] whose [key] is [value] out of the server's data. */
    fun removeEntries(name: String, key: String, value: String) {
        val list: JsonArray = data.getAsJsonArray(name)
        entries(name, key, value).forEach { list.remove(it) }
    }

    /** The server has no privacy terms for the app launch, so no consent is asked. */
    fun noLaunchTerms() = removeEntries("operationTerms", "operationName", "appLaunch")

    /**
     * Runs the main looper, the clock moving [step] ms a turn, until [done] holds or the app has spent [seconds] without
     * getting there. The 20 ms pause after a turn is spent when it ends with the app's other threads (its background work,
     * the stand-in server) all waiting for work or input; while one of them still runs, or waits for a CPU of a busy
     * machine, only the CPU time that they used is spent. So the wait lasts while the app works towards [done], however
     * fast the machine is. A [done] that waits itself (for a scan, say) spends the time that its own wait took.
     */
    fun waitUntil(seconds: Long = 20, step: Long = 50, done: () -> Boolean): Boolean {
        var spent = 0L
        var cpu = backgroundCpu()
        while (true) {
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            val asked = System.nanoTime()
            if (runCatching(done).getOrDefault(false)) return true
            spent += (System.nanoTime() - asked).takeIf { it > TimeUnit.SECONDS.toNanos(1) } ?: 0
            if (spent >= TimeUnit.SECONDS.toNanos(seconds)) return false
            Thread.sleep(20)
            val used = backgroundCpu() - cpu
            cpu += used
            spent += if (backgroundRuns()) maxOf(used, 0) else TimeUnit.MILLISECONDS.toNanos(20)
        }
    }

    private val threads = ManagementFactory.getThreadMXBean()

    /** The threads other than this one, which runs the main looper. */
    private fun others(): LongArray = threads.allThreadIds.filter { it != Thread.currentThread().id }.toLongArray()

    /** The CPU time that the other threads have used so far (a thread that ended takes its share along). */
    private fun backgroundCpu(): Long = others().sumOf { maxOf(threads.getThreadCpuTime(it), 0L) }

    /** Whether one of the other threads runs Java code (or waits for a CPU to run it on), rather than waiting or reading. */
    private fun backgroundRuns(): Boolean = threads.getThreadInfo(others(), 1).any {
        it != null && it.threadState == Thread.State.RUNNABLE && it.stackTrace.firstOrNull()?.isNativeMethod == false
    }

    /** Runs what the main looper holds for now, without moving the clock. */
    fun idle() = ShadowLooper.runUiThreadTasks()

    // ---- the stand-in server ----

    /** Every request the server has received since server(). */
    fun requests(): List<StubServer.Received> {
        while (true) received += StubServer.takeRequest() ?: break
        return received.toList()
    }

    /** The first request for a graphql operation ("type") or a path. */
    fun request(op: String): StubServer.Received? = requests().firstOrNull { it.query["type"] == op || it.path == op }

    /** Waits for the server to receive [op]; null when it never came. */
    fun awaitRequest(op: String, seconds: Long = 20): StubServer.Received? =
        if (waitUntil(seconds) { request(op) != null }) request(op) else null

    fun json(r: StubServer.Received): JsonObject = JsonParser.parseString(r.body).asJsonObject

    // ---- screens ----

    /** Starts the app from its icon and follows the splash (no consent to ask, no ad) to the main screen, up to resumed. */
    fun openMain(): ActivityController<Activity> {
        noLaunchTerms()
        removeEntries("marketingActivities", "id", "ma-splash-1")
        launchApp()
        return launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
    }

    /** Starts the main screen as the splash does when it is done (MainActivity.start), up to resumed. */
    fun startMain(): ActivityController<Activity> {
        cn.syvizo.android.hhonors.core.main.MainActivity.start(host())
        return launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
    }

    /**
     * Opens [link] as a tap on it does: its ACTION_VIEW intent goes to the activity that the manifest routes it to, which
     * hands it on through the splash (no consent to ask, no ad) to the main screen; gives the main screen, up to resumed.
     */
    fun openLink(link: String): ActivityController<Activity> {
        noLaunchTerms()
        removeEntries("marketingActivities", "id", "ma-splash-1")
        launch(linkIntent(link))
        launch(awaitStarted("cn.syvizo.android.hhonors.core.splash.SplashScreenActivity")!!)
        return launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
    }

    /** The ACTION_VIEW intent of a tap on [link], sent to the app's activity whose intent filter takes it. */
    fun linkIntent(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName)
        val target = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "No activity of the manifest takes $link" }
        return intent.setClassName(app, target.activityInfo.name)
    }

    /** Signs the member in through the app's own AccountHelper, as its sign-in screen does, and waits for their profile. */
    fun signIn(activity: Activity, number: String = "900000001", password: String = "Passw0rd!") {
        val account = AccountHelper.getInstance()
        var failure: Exception? = null
        var done = false
        account.logIn((activity as ComponentActivity).lifecycleScope, CaptchaSession(activity), LocalCe("", "", number, password),
            successCb = { done = true }, failedCb = { e, _ -> failure = e })
        // Waits for this sign-in's own answer: a member kept from an earlier start may already count as signed in.
        check(waitUntil { failure != null || done && account.isLoggedIn && account.guestLiveData.value != null }) { "the sign-in did not finish" }
        failure?.let { throw it }
    }

    /** Makes the phone one that can check a fingerprint: the feature, its hardware and one enrolled fingerprint. */
    fun fingerprintPhone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
    }

    /** Fills the enrolment form as a member would; the code is asked for by SMS when [sendCode]. */
    fun fillEnrolmentForm(email: String, phone: String, code: String, sendCode: Boolean = true) {
        typeView(R.id.lastNameInput, "王")
        typeView(R.id.firstNameInput, "小明")
        typeView(R.id.emailInput, email)
        typeView(R.id.phoneInput, phone)
        if (sendCode) {
            clickView(R.id.captchaButton)
            awaitRequest("app-middleware/api/guests/sendSms")
        }
        typeView(R.id.codeInput, code)
        typeView(R.id.passwordInput, "Passw0rd2")
        typeView(R.id.confirmPasswordInput, "Passw0rd2")
        clickComposeText(RuntimeEnvironment.getApplication().getString(R.string.enrollment_terms_program))
        clickComposeText(RuntimeEnvironment.getApplication().getString(R.string.enrollment_terms_privacy))
    }

    /** The screen that the legacy host's NavController shows. */
    fun MainActivity.current() =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.primaryNavigationFragment

    /** Starts the legacy host from its launcher entry and follows its splash, by the skip button, to its home screen; gives its controller. */
    @Suppress("UNCHECKED_CAST")
    fun legacyHome(): ActivityController<MainActivity> {
        val controller = launch(launcherIntent(MainActivity::class.java)) as ActivityController<MainActivity>
        val main = controller.get()
        // The clock stands still (step 0) until the home screen shows, so the splash's countdown does not run out.
        fun skip() = (main.current() as? SplashScreenFragment)?.view?.findViewById<View>(R.id.skip)
        check(waitUntil(step = 0) { skip()?.isShown == true }) { "the splash shows no skip button" }
        skip()!!.performClick()
        check(waitUntil(step = 0) { main.getCurrentDestinationId() == R.id.homeScreen && main.isIdle() }) { "the home screen did not show" }
        // The home screen's first-time location prompt is put off.
        main.getCurrentDialog()?.dismiss()
        return controller
    }

    /** Signs the member in, starts the legacy host, and opens its account tab's settings entry; gives the host once the settings list shows. */
    fun legacySettings(): MainActivity {
        signIn(host())
        val main = legacyHome().get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_account
        check(waitUntil { shows(main.getString(R.string.hh_go_to_settings)) }) { "the account tab shows no settings entry" }
        clickText(main.getString(R.string.hh_go_to_settings))
        check(waitUntil { (main.current() as? cn.syvizo.android.hhonors.account.setting.AccountSettingScreenFragment)?.isResumed == true }) { "the settings list did not show" }
        return main
    }

    /** Opens [destination] of the legacy host's account graph as that graph's start and waits until its screen [T] shows. */
    inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.openAccountScreen(destination: Int): T {
        (navController.graph.findNode(R.id.navGraphAccount) as androidx.navigation.NavGraph).setStartDestination(destination)
        navController.navigate(R.id.navGraphAccount)
        check(waitUntil { (current() as? T)?.isResumed == true }) { "the account graph's screen did not show" }
        return current() as T
    }

    /** A plain screen to start others from with their start helpers, as the app's own screens call them. */
    /** Stands in for the WeChat API that registering the app with WeChat gives (no WeChat here): the requests sent. */
    fun weChatRequests(): MutableList<BaseReq> = mutableListOf<BaseReq>().also { sent ->
        WeChatHelper.getInstance().wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent += args[0] as BaseReq
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as IWXAPI
    }

    fun host(): ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** Launches the manifest's launcher activity as a device does (AppHost's way). */
    fun launchApp(): Activity = launch(launcherIntent()).get()

    /** The intent a device's launcher sends on a tap of the app's icon. */
    fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    /** The intent a device's launcher sends on a tap of the app's icon that opens [screen] (the manifest gives two). */
    fun launcherIntent(screen: Class<out Activity>): Intent = RuntimeEnvironment.getApplication().let { app ->
        val icons = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val icon = checkNotNull(app.packageManager.queryIntentActivities(icons, 0).firstOrNull { it.activityInfo.name == screen.name }) { "no launcher entry opens ${screen.name}" }
        icons.setClassName(app, icon.activityInfo.name)
    }

    /** Starts the activity that [intent] names, as the system does, up to resumed. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> {
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** The intents of the activities that the app has asked to start, oldest first. */
    fun startedIntents(): List<Intent> {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        while (true) started += shadow.nextStartedActivity ?: break
        return started.toList()
    }

    /** Waits until the app asks to start an activity of class [name] (simple or full name) and gives its intent. */
    fun awaitStarted(name: String, seconds: Long = 20): Intent? {
        fun find() = startedIntents().lastOrNull { it.component?.className?.let { c -> c == name || c.endsWith(".$name") } == true }
        return if (waitUntil(seconds) { find() != null }) find() else null
    }

    /** The last intent the app sent (to any activity, named or not). */
    fun lastStarted(): Intent? = startedIntents().lastOrNull()

    // ---- reading the screen ----

    private fun roots(): List<View> = AppHost.rootViews()

    private fun shown(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else emptyList()

    /** The visible views of every window, the top window's last. */
    fun views(): List<View> = roots().flatMap { shown(it) }

    /** The visible view with [id], or null. */
    fun view(id: Int): View? = views().lastOrNull { it.id == id }

    /** Every text on the screen: text views and Compose text, as AppHost prints them. */
    fun texts(): List<String> = roots().flatMap { root -> ArrayList<String>().also { AppHost.collect(root, it) } }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** Waits until [text] is on the screen. */
    fun awaitText(text: String, seconds: Long = 20): Boolean = waitUntil(seconds) { shows(text) }

    /** Clicks the visible text view that reads [text] (the top window's first). */
    fun clickText(text: String) {
        var v: View? = views().filterIsInstance<TextView>().lastOrNull { it.text?.toString() == text }
            ?: error("No view reads \"$text\"; the screen shows ${texts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Types [text] into the visible text field with [id] (its whole content). */
    fun typeView(id: Int, text: String) {
        ((view(id) ?: error("No visible view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}")) as TextView).text = text
        idle()
    }

    /** Clicks the visible view with [id]. */
    fun clickView(id: Int) {
        (view(id) ?: error("No visible view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}")).performClick()
        idle()
    }

    // ---- Compose ----

    private fun composeRoots(v: View): List<RootForTest> =
        if (v.visibility != View.VISIBLE) emptyList()
        else (if (v is RootForTest) listOf(v) else emptyList<RootForTest>()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList()

    private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }

    /** The unmerged Compose semantics nodes of every window. */
    fun nodes(): List<SemanticsNode> = roots().flatMap { composeRoots(it) }.flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Clicks the Compose node that [match] finds, or the nearest ancestor of it that takes clicks. */
    private fun clickNode(what: String, match: (SemanticsNode) -> Boolean) {
        var n: SemanticsNode? = nodes().lastOrNull(match) ?: error("No Compose node $what; the screen shows ${texts()}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n) { "Compose node $what takes no clicks" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun clickComposeText(text: String) = clickNode("\"$text\"") { text(it) == text }

    /** Types [text] into the Compose text field tagged [tag] (its whole content), as the keyboard does. */
    fun typeTag(tag: String, text: String) {
        val node = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: error("No Compose node tagged $tag; the screen shows ${texts()}")
        val field = tree(node).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: error("Compose node tagged $tag takes no text")
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }

    fun clickTag(tag: String) = clickNode("tagged $tag") { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Types [value] into the Compose text field whose content description is [description], in place of its text. */
    fun typeDescribed(description: String, value: String) {
        val n = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            ?: error("No Compose field described \"$description\"; the screen shows ${texts()}")
        val input = tree(n).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: generateSequence(n.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("Compose node described \"$description\" takes no text")
        // Focused first, as a tap on the field does before the keyboard types.
        input.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Clicks the Compose node (an image, an icon) whose content description is [description]. */
    fun clickDescribed(description: String) =
        clickNode("described \"$description\"") { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
}
