/*
 * Rx-style scheduler that runs work on the calling thread. Direct scheduling runs the action at
 * once, sleeping through any delay first. Each Worker orders its work in a priority queue, by
 * execution time and then by insertion sequence. Whichever caller first raises the wip counter
 * from zero drains that queue. Actions scheduled from inside a running action are only enqueued,
 * and the outer drain loop picks them up. Delayed tasks are wrapped in DelayedRunnable, which
 * sleeps on the draining thread until its time has come.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that runs actions on the current thread.
 */
public final class ImmediateScheduler extends Scheduler2 {
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler(0);

    public ImmediateScheduler() {
    }

    public ImmediateScheduler(int i) {
    }

    public static ImmediateScheduler getInstance() {
        return INSTANCE;
    }

    @NonNullable
    @Override
    public Scheduler2.Worker createWorker() {
        return new Worker();
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable action;
        public final long execTime;
        public final int index;

        public volatile boolean disposed;

        public TimedRunnable(Runnable action, Long execTime, int index) {
            this.action = action;
            this.execTime = execTime;
            this.index = index;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            // Equal times fall back to the sequence index, so same-millisecond tasks run in
            // submission order; e.g. (100,#3) runs before (100,#5), which runs before (120,#1).
            int result = ObjectHelper.compare(execTime, that.execTime);
            if (result == 0) {
                return ObjectHelper.compare(index, that.index);
            }
            return result;
        }
    }

    @NonNullable
    @Override
    public Disposable scheduleDirect(@NonNullable Runnable run) {
        RxJavaPlugins.onSchedule(run).run();
        // Nothing is pending after the synchronous run; the shared ErrorHandler.INSTANCE is
        // returned as the Disposable.
        return ErrorHandler.INSTANCE;
    }

    @NonNullable
    @Override
    public Disposable scheduleDirect(@NonNullable Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay. If interrupted, the action is skipped, the
            // interrupt flag is restored and the exception goes to RxJavaPlugins.onError.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return ErrorHandler.INSTANCE;
    }

    public static final class Worker extends Scheduler2.Worker implements Disposable {

        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

        /**
         * Counts enqueue calls not yet accounted for by the drain loop; the caller that raises it
         * from 0 becomes the only drainer.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Supplies each TimedRunnable's tie-break index, increasing with each enqueue.
         */
        public final AtomicInteger sequence = new AtomicInteger();

        public volatile boolean disposed;

        public Worker() {
            super(0);
        }

        @NonNullable
        @Override
        public Disposable schedule(@NonNullable Runnable run) {
            // Immediate work is stamped with the current time, so it sorts after tasks dated
            // earlier and ahead of tasks dated later.
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @NonNullable
        @Override
        public Disposable schedule(@NonNullable Runnable run, long delay, @NonNullable TimeUnit unit) {
            // The delay is converted to milliseconds and added to the worker clock; e.g. now 1000
            // with a 2 s delay gives execTime 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return ErrorHandler.INSTANCE;
            }

            final TimedRunnable timedRunnable = new TimedRunnable(action, execTime, sequence.incrementAndGet());
            queue.add(timedRunnable);

            // Later and reentrant callers see a nonzero count, so they only add to the queue and
            // return a remover.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;

                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return ErrorHandler.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        // Subtracts the work seen so far. E.g. with missed 1, two nested enqueues
                        // raise wip to 3, so addAndGet(-1) gives 2 and polling goes on; a later
                        // addAndGet(-2) gives 0 and the loop exits.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return ErrorHandler.INSTANCE;
                        }
                        continue;
                    }

                    // Tasks cancelled through QueueRemover after being queued are skipped rather
                    // than run.
                    if (!polled.disposed) {
                        polled.action.run();
                    }
                }
            }
            // Reached only by callers that did not drain, because the drainer leaves from inside
            // the loop.
            return Disposables.fromRunnable(new QueueRemover(timedRunnable));
        }

        public final class QueueRemover implements Runnable {
            public final TimedRunnable timedRunnable;

            public QueueRemover(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The task is flagged before it is removed, so it is still skipped if the drain
                // loop has already polled it.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class DelayedRunnable implements Runnable {
        public final Runnable action;
        public final Worker worker;
        public final long execTime;

        /**
         * @param execTime 当前时间 + delay
         */
        public DelayedRunnable(Runnable action, Worker worker, long execTime) {
            this.action = action;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // The disposed flag is checked again after the sleep, so disposing the worker during
            // the wait prevents the action.
            if (!worker.disposed) {

                long timeNow = worker.now(TimeUnit.MILLISECONDS);
                // The sleep runs on the draining thread, so tasks queued after this one wait until
                // it finishes; if interrupted, the action is dropped.
                if (execTime > timeNow) {
                    try {
                        Thread.sleep(execTime - timeNow);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }

                if (!worker.disposed) {
                    action.run();
                }
            }
        }
    }
}
