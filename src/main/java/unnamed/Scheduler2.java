package unnamed;

import java.util.concurrent.TimeUnit;
import org.jetbrains.annotations.NotNull;

/**
 * Base scheduler: subclasses supply workers, and this class runs one-shot and periodic tasks on a
 * new worker for each call.
 */
public abstract class Scheduler2 {

    /**
     * Allow the override of the default drift tolerance value.
     * The value of this property is the minutes used as tolerance level.
     */
    public static final long DRIFT_TOLERANCE_NANOS;

    static {
        // Read once at class load and given in minutes. The default 15 gives 15 * 60 * 10^9 =
        // 900,000,000,000 ns; changing the property later has no effect.
        long tolerance = Long.getLong("rx2.scheduler.drift-tolerance", 15L);
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(tolerance);
    }

    /**
     * Get the time tolerance for the periodic tasks.
     *
     * @return the time in nanoseconds
     */
    public static long getDriftTolerance() {
        return DRIFT_TOLERANCE_NANOS;
    }

    /**
     * Creates a new Worker that is used to run tasks on this Scheduler.
     *
     * @return a Worker representing a serial queue of Runnables
     */
    @NotNull
    public abstract Worker createWorker();

    /**
     * Returns the 'current time' of the Scheduler in the specified time unit.
     *
     * @param unit the time unit
     * @return the current time value in the time unit
     */
    public long now(@NotNull TimeUnit unit) {
        // Wall-clock milliseconds: sub-millisecond precision is lost, and the value jumps when the
        // system clock changes.
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Starts the Scheduler.
     *
     * @see #shutdown()
     */
    public void start() {
        // default is no-op
    }

    /**
     * Stops the Scheduler.
     *
     * @see #start()
     */
    public void shutdown() {
        // default is no-op
    }

    /**
     * Schedules the execution of a {@link Runnable} without delay.
     *
     * @param run the Runnable to schedule
     * @return a Disposable that can be used to cancel the execution of this Runnable
     */
    @NotNull
    public Disposable schedule(@NotNull Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Schedules the given runnable on a new worker, which is disposed after the runnable ran.
     *
     * @param run   the Runnable to schedule
     * @param delay the delay amount
     * @param unit  the time unit of the delay value
     * @return a {@link Disposable} instance that can be used to cancel the scheduled Runnable before it begins execution
     */
    @NotNull
    public Disposable schedule(@NotNull Runnable run, long delay, @NotNull TimeUnit unit) {
        // Each call gets its own worker; WorkerTask disposes it after the single run.
        final Worker w = createWorker();

        // The plugin hook sees the caller's runnable before it is wrapped.
        final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // Disposing the returned task disposes the worker, which cancels a run that has not
        // started yet.
        WorkerTask task = new WorkerTask(decoratedRun, w);

        w.schedule(task, delay, unit);

        return task;
    }

    /**
     * Schedules the given {@link Runnable} periodically on a new worker.
     *
     * @param run           the Runnable to schedule
     * @param initialDelay  the initial delay amount
     * @param period        the period at which the function should be called
     * @param unit          the time unit of both the initialDelay and period
     * @return a {@link Disposable} instance that can be used to cancel the scheduled Runnable
     */
    @NotNull
    public Disposable schedulePeriodically(@NotNull Runnable run, final long initialDelay, final long period, @NotNull final TimeUnit unit) {
        // The worker lives across all periods; CancellableRunnable disposes it on dispose or on
        // failure.
        final Worker w = createWorker();

        final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        CancellableRunnable periodicTask = new CancellableRunnable(decoratedRun, w);

        Disposable d = w.schedulePeriodically(periodicTask, initialDelay, period, unit);
        // When the worker returns ErrorHandler.INSTANCE, that value is passed back instead of the
        // task.
        if (d == ErrorHandler.INSTANCE) {
            return d;
        }

        return periodicTask;
    }

    /**
     * Wraps this Scheduler into a {@link SchedulerWhen} with the given transformer.
     *
     * @param flatMapper the transformer applied by the returned scheduler
     * @return the decorated scheduler
     */
    @NotNull
    public <S extends Scheduler2 & Disposable> S decorate(@NotNull FlatMapper<Flowable<Flowable<Completable>>, Completable> flatMapper) {
        // Unchecked cast: the caller's S must be a type that SchedulerWhen satisfies.
        return (S) new SchedulerWhen(flatMapper, this);
    }

    /**
     * Represents an individual Worker managing a queue with runnables.
     */
    public abstract static class Worker implements Disposable {

        public Worker() {}

        /**
         * The int argument is ignored.
         */
        public Worker(int i) {}

        /**
         * Returns the 'current time' of the Worker in the specified time unit.
         *
         * @param unit the time unit
         * @return the current time value in the time unit
         */
        public long now(@NotNull TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Schedules the execution of a {@link Runnable} without delay.
         *
         * @param run the Runnable to schedule
         * @return a Disposable that can be used to cancel the execution of this Runnable
         */
        @NotNull
        public Disposable schedule(@NotNull Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules the given runnable on this worker.
         *
         * @param run   the Runnable to schedule
         * @param delay the delay amount
         * @param unit  the time unit of the delay value
         * @return a Disposable instance that can be used to cancel the scheduled Runnable before it begins execution
         */
        @NotNull
        public abstract Disposable schedule(@NotNull Runnable run, long delay, @NotNull TimeUnit unit);

        /**
         * Schedules the given {@link Runnable} periodically on this worker.
         *
         * @param run           the Runnable to schedule
         * @param initialDelay  the initial delay amount
         * @param period        the period at which the function should be called
         * @param unit          the time unit of both the initialDelay and period
         * @return a {@link Disposable} instance that can be used to cancel the scheduled Runnable
         */
        @NotNull
        public Disposable schedulePeriodically(@NotNull Runnable run, final long initialDelay, final long period, @NotNull final TimeUnit unit) {

            // first holds the first run's disposable. sd starts out holding first, so disposing sd
            // at any point cancels whichever run is pending.
            final SequentialDisposable first = new SequentialDisposable(0);

            final SequentialDisposable sd = new SequentialDisposable(first);

            final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            // All later timing is in nanoseconds. For example, an initial delay of 1 s at now = T
            // gives a first start of T + 1,000,000,000.
            final long periodInNanoseconds = unit.toNanos(period);
            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            // The first run uses the caller's delay and unit; later runs are scheduled in
            // nanoseconds.
            final Disposable d = schedule(new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds), initialDelay, unit);

            if (d == ErrorHandler.INSTANCE) {
                return d;
            }

            DisposableHelper.replace(first, d);

            return sd;
        }

        /** Runs the task and reschedules itself for the next period. */
        public final class PeriodicTask implements Runnable, WrappedRunnable {
            @NotNull
            public final Runnable runnable;

            @NotNull
            public final SequentialDisposable sequential;

            public final long periodNanoseconds;

            public long count;
            public long lastNowNanoseconds;
            public long startInNanoseconds;

            public PeriodicTask(long firstStartInNanoseconds, @NotNull Runnable runnable, long nowNanoseconds,
                         @NotNull SequentialDisposable sequential, long periodNanoseconds) {
                this.runnable = runnable;
                this.sequential = sequential;
                this.periodNanoseconds = periodNanoseconds;
                this.lastNowNanoseconds = nowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public Runnable getWrappedRunnable() {
                return runnable;
            }

            @Override
            public void run() {
                // If the runnable throws, the exception propagates before rescheduling, so
                // periodic runs stop.
                runnable.run();

                // Once disposed, no further run is scheduled.
                if (!sequential.isDisposed()) {
                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);
                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (nowNanoseconds + DRIFT_TOLERANCE_NANOS < lastNowNanoseconds
                            || nowNanoseconds >= lastNowNanoseconds + periodNanoseconds + DRIFT_TOLERANCE_NANOS) {
                        // Rebase: the next tick is one period from now, and the start is moved so
                        // that start + count * period equals nextTick.
                        nextTick = nowNanoseconds + periodNanoseconds;
                        /*
                         * Shift the start point back by the drift as if the whole thing
                         * started count periods ago.
                         */
                        startInNanoseconds = nextTick - (periodNanoseconds * (++count));
                    } else {
                        // Ticks come from the fixed start, so lateness does not accumulate. With
                        // start 0, period 10 and count 3, the tick is 30 even if the run ended at
                        // 27.
                        nextTick = startInNanoseconds + (++count * periodNanoseconds);
                    }
                    lastNowNanoseconds = nowNanoseconds;

                    // Negative when running behind schedule; the value is passed on unchanged.
                    long delay = nextTick - nowNanoseconds;
                    // Swaps in the next run's disposable, so sd always cancels the pending run.
                    DisposableHelper.replace(sequential, schedule(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    /**
     * Wraps a single-shot Runnable and a Worker, runs the delegate Runnable then disposes
     * the worker.
     */
    public static final class WorkerTask implements Disposable, Runnable, WrappedRunnable {

        @NotNull
        public final Runnable runnable;
        @NotNull
        public final Worker worker;
        /**
         * Set only while run() executes, so dispose() can tell whether it was called from inside
         * the task.
         */
        @MaybeNull
        public Thread thread;

        public WorkerTask(@NotNull Runnable runnable, @NotNull Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public Runnable getWrappedRunnable() {
            return runnable;
        }

        @Override
        public void dispose() {
            // From inside its own run on an InterruptibleWorker, the worker is interrupted instead
            // of disposed.
            if (this.thread == Thread.currentThread() && this.worker instanceof InterruptibleWorker) {
                ((InterruptibleWorker)worker).interrupt();
            } else {
                worker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

        @Override
        public void run() {
            // Recorded before running so that a dispose() from inside the runnable sees it.
            this.thread = Thread.currentThread();
            try {
                runnable.run();
            } finally {
                // The worker is disposed after every run, even when the runnable throws: a
                // one-shot task.
                dispose();
                this.thread = null;
            }
        }
    }

    /**
     * Wraps a Runnable, allows asynchronous cancellation of it and disposes the worker
     * when the Runnable fails.
     */
    public static final class CancellableRunnable
            implements Disposable, Runnable, WrappedRunnable {
        /** The actual action to perform when run() is invoked. */
        @NotNull
        public final Runnable runnable;
        @NotNull
        public final Worker worker;

        /**
         * Volatile so that a dispose() on another thread is seen by run().
         */
        public volatile boolean disposed;

        /**
         * Create the CancellableRunnable with a Runnable and a worker.
         * @param run the runnable to execute if not disposed
         * @param worker the worker to dispose when {@code run} fails or this task is disposed
         */
        public CancellableRunnable(@NotNull Runnable run, @NotNull Worker worker) {
            this.runnable = run;
            this.worker = worker;
        }

        @Override
        public Runnable getWrappedRunnable() {
            return runnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Disposing the task also disposes the worker, stopping all later periods.
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // A run already queued when dispose() was called becomes a no-op.
            if (disposed) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // On failure the worker is disposed so no further periods run, and the error then
                // propagates.
                worker.dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
    }
}
