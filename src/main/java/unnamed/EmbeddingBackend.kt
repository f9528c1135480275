/*
 * Declares what an activity-embedding backend offers: setting, adding and removing embedding
 * rules, observing split info and activity stack events, adjusting split attributes, finishing and
 * pinning activity stacks, building launch and overlay option bundles, and managing overlay
 * containers keyed by a tag. The companion object chooses which backend callers receive.
 * getInstance takes DefaultEmbeddingBackend for the context and passes it through backendFactory.
 * That factory is the identity until overrideBackendDecorator installs a decorator, and reset
 * restores the identity. Because backendFactory is one shared variable, an override affects every
 * later getInstance call until reset, while backends obtained earlier stay undecorated.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.util.Consumer
import java.util.concurrent.Executor

@LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
interface EmbeddingBackend {

    val rules: Set<EmbeddingRule>

    fun setRules(rules: Set<EmbeddingRule>)

    fun addRule(rule: EmbeddingRule)

    fun removeRule(rule: EmbeddingRule)

    @SinceVersion(version = 3)
    fun clearSplitRules()

    fun addSplitInfoCallback(consumer: Consumer<List<SplitInfo>>)

    @SinceVersion(version = 3)
    fun updateSplitAttributes(splitInfo: SplitInfo, splitAttributes: SplitAttributes)

    fun isActivityEmbedded(activity: Activity): Boolean

    @SinceVersion(version = 6)
    fun addSplitListenerForActivity(
        activity: Activity,
        callback: Consumer<ActivityStackEvent>
    )

    @SinceVersion(version = 2)
    fun setSplitAttributesFilter(calculator: (SplitAttributesFilterParams) -> SplitAttributes)

    @SinceVersion(version = 2)
    fun clearSplitAttributesCalculator()

    @SinceVersion(version = 8)
    fun setSplitAttributesCalculator(calculator: (SplitAttributesCalculatorParams) -> OverlayAttributes)

    fun getActivityStack(activity: Activity): ActivityStack?

    @SinceVersion(version = 5)
    fun finishActivityStack(taskId: Int)

    @SinceVersion(version = 5)
    fun pinTopActivityStack(taskId: Int, splitPinRule: SplitPinRule): Boolean

    @SinceVersion(version = 5)
    fun setActivityStacks(activityStacks: Set<ActivityStack>)

    @SinceVersion(version = 5)
    fun createLaunchOptions(
        options: Bundle,
        activityStack: ActivityStack
    ): Bundle

    @SinceVersion(version = 5)
    fun setEmbeddingConfig(embeddingConfig: EmbeddingConfig)

    @SinceVersion(version = 8)
    fun createOverlayContainer(
        overlayTag: String,
        executor: Executor,
        overlayInfoCallback: Consumer<OverlayInfo>
    )

    @SinceVersion(version = 8)
    fun setOverlayInfoCallback(overlayInfoCallback: Consumer<OverlayInfo>)

    @SinceVersion(version = 5)
    fun createOverlayOptions(
        options: Bundle,
        overlayCreateParams: OverlayCreateParams
    ): Bundle

    @SinceVersion(version = 8)
    fun updateOverlayAttributes(
        overlayTag: String,
        overlayAttributes: OverlayAttributes
    )

    @SinceVersion(version = 8)
    fun removeAllOverlays()

    @SinceVersion(version = 6)
    fun addSplitListener(callback: Consumer<ActivityStackEvent>)

    fun addSplitInfoCallbackForActivity(activity: Activity, executor: Executor, callback: Consumer<List<SplitInfo>>)

    fun getEmbeddingStatus(): SplitAttributesContainer.Builder

    companion object {
        // Applied to the backend created for a context; passes it through unless a decorator is set.
        private var backendFactory: (EmbeddingBackend) -> EmbeddingBackend = { it }

        @JvmStatic
        @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
        fun overrideBackendDecorator(overridingDecorator: BackendDecorator) {
            // Assignment replaces any decorator installed earlier rather than stacking on it, so
            // only the most recent decorator's decorate method wraps the default backend.
            backendFactory = overridingDecorator::decorate
        }

        @JvmStatic
        @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
        fun reset() {
            // After this, getInstance hands out DefaultEmbeddingBackend's instance unwrapped,
            // exactly as before any override.
            backendFactory = { it }
        }

        /**
         * The factory runs on every call, so a decorator's decorate method is invoked once per
         * getInstance call rather than once per backend.
         */
        @JvmStatic
        @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY)
        fun getInstance(context: Context): EmbeddingBackend =
            backendFactory(DefaultEmbeddingBackend.getInstance(context))
    }
}
