/*
 * Runs tasks on one shared ScheduledExecutorService held in an AtomicReference and created when
 * the scheduler is constructed. Direct scheduling submits wrapped tasks to that executor. Each
 * worker from createWorker captures the executor current at that time and tracks its tasks, so
 * disposing the worker cancels them. shutdown installs a sentinel executor that is already shut
 * down and stops the old executor with shutdownNow; start replaces the sentinel with a new
 * executor. A rejected submission is reported to RxJavaPlugins and returns ErrorHandler.INSTANCE
 * instead of a task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import androidx.annotation.NonNull;

public final class SingleScheduler extends Scheduler2 {
    public final ThreadFactory threadFactory;

    /**
     * Holds either a live executor or SHUTDOWN_EXECUTOR; start and shutdown compare it by
     * identity.
     */
    public final AtomicReference<ScheduledExecutorService> executor;
    public static final String THREAD_NAME_PREFIX = "RxSingleScheduler";
    /**
     * System property read once in the static block to set the thread priority of the default
     * factory.
     */
    public static final String PRIORITY_PROPERTY = "rx2.single-priority";
    /**
     * Shut down at class load, so every submission to it is rejected; it marks a stopped
     * scheduler.
     */
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    public static final RxThreadFactory SINGLE_FACTORY;

    public SingleScheduler() {
        this(SINGLE_FACTORY);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.executor = new AtomicReference<>();
        this.threadFactory = threadFactory;
        // The executor is created in the constructor, so a new scheduler accepts work without a
        // call to start.
        this.executor.lazySet(createExecutor(threadFactory));
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask sr = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run), 0);
        AtomicReference<ScheduledExecutorService> exec = executor;
        try {
            Future f;
            // A delay of zero or less submits the task for immediate execution instead of
            // scheduling it.
            if (delay <= 0) {
                f = exec.get().submit(sr);
            } else {
                f = exec.get().schedule(sr, delay, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            // After shutdown the sentinel rejects every task, so calls end up here.
            return ErrorHandler.INSTANCE;
        }

        return sr;
    }

    @NonNull
    @Override
    public Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // scheduleAtFixedRate throws for a period that is not positive, so a zero or negative
        // period uses InstantPeriodicTask, which is given the executor.
        if (period <= 0L) {
            ScheduledExecutorService exec = executor.get();
            InstantPeriodicTask periodicWrapper = new InstantPeriodicTask(decoratedRun, exec);
            Future f;
            try {
                if (initialDelay <= 0L) {
                    f = exec.submit(periodicWrapper);
                } else {
                    f = exec.schedule(periodicWrapper, initialDelay, unit);
                }
                periodicWrapper.setFuture(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return ErrorHandler.INSTANCE;
            }

            return periodicWrapper;
        }

        ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask(decoratedRun, 0);

        try {
            Future f = executor.get().scheduleAtFixedRate(periodicTask, initialDelay, period, unit);
            periodicTask.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return ErrorHandler.INSTANCE;
        }

        return periodicTask;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        // The worker keeps this executor even if shutdown later replaces it, so its submissions
        // are rejected once that executor is stopped.
        return new ExecutorWorker(executor.get());
    }

    public static final class ExecutorWorker extends Worker {
        public final ScheduledExecutorService executor;

        public final CompositeDisposable tasks;

        /**
         * Volatile so that schedule on any thread sees a dispose made on another thread.
         */
        public volatile boolean disposed;

        public ExecutorWorker(ScheduledExecutorService executor) {
            super(0);
            this.executor = executor;
            this.tasks = new CompositeDisposable(0);
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
            if (disposed) {
                return ErrorHandler.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            // The task is added to tasks before submission, so disposing the worker can cancel it
            // while it still waits in the executor.
            ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, tasks);
            tasks.add(sr);

            try {
                Future<Object> f;
                if (delay <= 0) {
                    f = (Future<Object>) executor.submit((Callable<Object>) sr);
                } else {
                    f = (Future<Object>) executor.schedule((Callable<Object>) sr, delay, unit);
                }
                sr.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, which also cancels its other tracked
                // tasks.
                dispose();
                RxJavaPlugins.onError(ex);
                return ErrorHandler.INSTANCE;
            }

            return sr;
        }

        @Override
        public void dispose() {
            // Repeated calls do nothing; only the first call disposes tasks.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return ExecutorFactory.create(threadFactory);
    }

    @Override
    public void start() {
        ScheduledExecutorService next = null;

        // Retries when another thread changes executor between get and compareAndSet. If a live
        // executor is found, the one created in an earlier pass is shut down and dropped; at most
        // one is created per call.
        for (; ; ) {
            ScheduledExecutorService current = executor.get();
            if (current != SHUTDOWN_EXECUTOR) {
                if (next != null) {
                    next.shutdown();
                }
                return;
            }
            if (next == null) {
                next = createExecutor(threadFactory);
            }
            if (executor.compareAndSet(current, next)) {
                return;
            }
        }
    }

    @Override
    public void shutdown() {
        ScheduledExecutorService exec = executor.get();
        ScheduledExecutorService shutdown = SHUTDOWN_EXECUTOR;
        if (exec != shutdown) {
            // getAndSet gives the live executor to only one of several racing callers, and only
            // that caller shuts it down.
            exec = executor.getAndSet(shutdown);
            if (exec != shutdown) {
                exec.shutdownNow();
            }
        }
    }

    static {
        // Has zero core threads and is shut down at once, so it never runs a task.
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();

        // Example: a property value of 15 clamps to 10 (MAX_PRIORITY), 0 clamps to 1
        // (MIN_PRIORITY), and an unset property gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger(PRIORITY_PROPERTY,
                        Thread.NORM_PRIORITY)));
        SINGLE_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority, true);
    }
}
