package unnamed;

/**
 * Describes where a call was made from; captured from the current stack trace only when enabled.
 */
public interface CallSite {
	String getClassName();
	String getMethodName();

	static CallSite getCurrent() {
		// Capturing the stack is costly, so it happens only while debug probes are enabled.
		return DebugProbesKt.isEnabled() ? new StackTraceCallSite(Thread.currentThread().getStackTrace()) : EmptyCallSite.INSTANCE;
	}

	static CallSite getEmpty() {
		return EmptyCallSite.INSTANCE;
	}
}
