package unnamed;

import io.opentelemetry.context.Context;

/** Wraps a Runnable and runs it through a Context on invocation. */
public final class ContextPropagatingRunnable implements Runnable {
    public final Context context;
    public final Runnable delegate;

    public ContextPropagatingRunnable(Context context, Runnable delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // The delegate is handed to context.E on each run; it is never called directly here.
        this.context.E(this.delegate);
    }
}
