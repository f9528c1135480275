/*
 * Runs submitted Runnables one at a time, in submission order, on a single background thread. Each
 * task is wrapped so that a shared TaskTracker counts tasks that are queued or running. The count
 * rises when addTask builds the wrapper and falls in a finally block once the task ends, even if
 * it threw. shutDown stops new submissions while queued tasks still run.
 */
package com.alipay.pushsdk.push;

import com.alipay.pushsdk.util.log.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class TaskScheduler {
    private static final String TAG = "TaskScheduler";

    public static class TaskTracker {
        private final String TAG = "TaskTracker";

        private int count = 0;

        private TaskTracker() {
        }

        /**
         * Synchronized because increase runs on the thread calling addTask, while decrease runs on
         * the executor thread.
         */
        private synchronized void decrease() {
            count--;
            LogUtil.d(TAG, "Decremented task count to " + count);
        }

        private synchronized void increase() {
            count++;
            LogUtil.d(TAG, "Incremented task count to " + count);
        }

    }

    public static class InternalRunnable implements Runnable {

        private Runnable runnable;

        private TaskTracker tracker;

        public InternalRunnable(TaskTracker tracker, Runnable runnable) {
            this.runnable = runnable;
            this.tracker = tracker;
            this.tracker.increase();

        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Exception e) {
                LogUtil.w(TAG, "Running exception " + e);
            } finally {
                this.tracker.decrease();
            }
        }
    }

    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskTracker taskTracker = new TaskTracker();

    public TaskScheduler() {
    }

    /**
     * New task to the queue
     * 
     * @param runnable
     */
    public void addTask(Runnable runnable) {
        executor.submit(new InternalRunnable(this.taskTracker, runnable));
    }

    /**
     * Release some the resource
     */
    public void shutDown() {
        this.executor.shutdown();
    }
}
