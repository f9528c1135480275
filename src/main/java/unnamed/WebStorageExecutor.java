/*
 * Executor whose execute passes each submitted Runnable to WebStorageCompat.a; it holds no state
 * of its own.
 */
package unnamed;

import androidx.webkit.WebStorageCompat;

import java.util.concurrent.Executor;

public final class WebStorageExecutor implements Executor {
	public WebStorageExecutor() {
	}

	@Override
	public final void execute(Runnable runnable) {
		WebStorageCompat.a(runnable);
	}

	public WebStorageExecutor(int unused) {
	}
}
