/*
 * Process-wide executor that forwards disk I/O and main-thread work to a replaceable delegate,
 * which starts as a DefaultTaskExecutor. getInstance creates the single instance lazily with
 * double-checked locking. executeOnDiskIO and postToMainThread go through that instance, so they
 * follow whichever delegate is set. The two static Executor fields are created once, separately
 * from the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Restricted(Restricted.Scope.LIBRARY_GROUP_PREFIX)
public class TaskExecutor extends AbstractTaskExecutor {
    /**
     * volatile, so a thread that sees it non-null without taking the lock also sees a fully
     * constructed object.
     */
    public static volatile TaskExecutor instance;
    @NonNull
    public AbstractTaskExecutor mDelegate;
    @NonNull
    public final AbstractTaskExecutor mDefaultTaskExecutor = new DefaultTaskExecutor();
    @NonNull
    public static final Executor diskIOExecutor = new DiskIOExecutor(0);
    @NonNull
    public static final Executor mainThreadExecutor = new MainThreadExecutor(0);

    public TaskExecutor() {
        super(0);
        this.mDelegate = this.mDefaultTaskExecutor;
    }

    @Override
    public void runOnDiskIO(@NonNull Runnable runnable) {
        this.mDelegate.runOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.mDelegate.isMainThread();
    }

    @Override
    public void runOnMainThread(@NonNull Runnable runnable) {
        this.mDelegate.runOnMainThread(runnable);
    }

    public static void executeOnDiskIO(Runnable runnable) {
        getInstance().runOnDiskIO(runnable);
    }

    @NonNull
    public static Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    @NonNull
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            // Checked again under the lock, so two threads that both passed the first check still
            // create only one instance.
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static void postToMainThread(Runnable runnable) {
        getInstance().runOnMainThread(runnable);
    }

    public void setDelegate(@Nullable AbstractTaskExecutor delegate) {
        // Null restores the default instead of leaving no delegate, so the forwarding methods
        // never see a null delegate.
        if (delegate == null) {
            delegate = this.mDefaultTaskExecutor;
        }
        this.mDelegate = delegate;
    }
}
