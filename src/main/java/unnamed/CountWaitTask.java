/*
 * Runs each child task on its own new thread, and run returns only once the number of finished
 * children reaches childCount(), counted under this object's monitor.
 */
package unnamed;

public class CountWaitTask extends TaskRunner {
    public volatile int count;

    public CountWaitTask() {
    }

    public CountWaitTask(Class<? extends TaskSuite> clazz) {
        super(clazz);
    }

    public CountWaitTask(String method) {
        super(method);
    }

    public CountWaitTask(Class<? extends TaskSuite> clazz, String method) {
        super(clazz, method);
    }

    @Override
    public void run(TaskDriver driver) {
        // Reset before any child starts, so a reused instance ignores completions from an earlier
        // run.
        this.count = 0;
        super.run(driver);
        awaitCount();
    }

    // Each child runs on its own thread; its completion is counted for awaitCount().
    @Override
    public void runChild(final ChildTask atask, final TaskDriver driver) {
        new Thread() {
            @Override
            public void run() {
                try {
                    atask.execute(driver);
                } finally {
                    // In finally, so a child that throws still counts; otherwise awaitCount could
                    // never reach childCount.
                    CountWaitTask.this.incrementAndNotify();
                }
            }
        }.start();
    }

    public synchronized void incrementAndNotify() {
        this.count++;
        notifyAll();
    }

    public synchronized void awaitCount() {
        // Loops because notifyAll wakes the waiter on every completion, not only on the last one.
        while (this.count < childCount()) {
            try {
                wait();
            } catch (InterruptedException ignore) {
                // Keeps the interrupt flag set and returns early, so run can end before every
                // child has finished.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
