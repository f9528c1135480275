/*
 * Multiplexes window layout callbacks so that each Context has one WindowLayoutListener registered
 * with the component, however many callbacks share it. Two maps under one lock track context to
 * listener and callback to context. Adding registers a listener only for a new context, and
 * removing unregisters it once its last callback leaves.
 */
package unnamed

import android.content.Context
import androidx.core.util.Consumer
import androidx.window.extensions.layout.WindowLayoutComponent
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Window layout provider for extension version 2 that shares one listener per context among
 * the callbacks registered for that context.
 */
@ExtensionVersion(version = 2)
open class WindowLayoutProvider(
    component: WindowLayoutComponent,
    adapter: WindowAdapter,
) : BaseWindowLayoutProvider(component, adapter) {

    private val globalLock = ReentrantLock()

    /**
     * Both maps are changed only under globalLock, which keeps every callback key pointing at a
     * context whose listener holds that callback.
     */
    @GuardedBy("globalLock")
    private val contextListeners: MutableMap<Context, WindowLayoutListener> = LinkedHashMap()

    @GuardedBy("globalLock")
    private val callbackContexts: MutableMap<Consumer<WindowLayoutInfo>, Context> = LinkedHashMap()

    @LevelOption
    override fun hasListeners(): Boolean {
        return contextListeners.isNotEmpty() || callbackContexts.isNotEmpty()
    }

    override fun removeListener(callback: Consumer<WindowLayoutInfo>) {
        globalLock.withLock {
            // A callback that was never added is ignored.
            val context = callbackContexts[callback] ?: return
            val listener = contextListeners[context] ?: return
            listener.removeCallback(callback)
            callbackContexts.remove(callback)
            // Deregister the listener once all of the related callbacks are removed
            if (listener.callbacks.isEmpty()) {
                contextListeners.remove(context)
                component.removeWindowLayoutInfoListener(listener)
            }
        }
    }

    override fun addListener(
        context: Context,
        executor: Executor,
        callback: Consumer<WindowLayoutInfo>,
    ) {
        return globalLock.withLock {
            // A known context reuses its listener, so the component receives one registration per
            // context.
            val listener = contextListeners[context]
            if (listener != null) {
                listener.addCallback(callback)
                callbackContexts[callback] = context
            } else {
                val newListener = WindowLayoutListener(context)
                contextListeners[context] = newListener
                callbackContexts[callback] = context

                // The callback is added before registration with the component, so the listener
                // already holds it when layout info may start arriving.
                newListener.addCallback(callback)
                component.addWindowLayoutInfoListener(context, newListener)
            }
        }
    }
}
