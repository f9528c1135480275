/*
 * Runnable wrapper that records the running thread while the wrapped task executes and clears it
 * afterwards.
 */
package unnamed;

public final class FutureRunnableTask extends DatabaseHelper implements Runnable {

    public static final long serialVersionUID = 1811839108042568751L;

    public FutureRunnableTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Runnable getRunnable() {
        return runnable;
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            lazySet(FINISHED);
            RxJavaPlugins.onError(ex);
        }
    }

    public FutureRunnableTask(Runnable runnable, int i) {
        super(runnable);
    }
}
