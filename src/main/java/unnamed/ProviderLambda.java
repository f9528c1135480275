/*
 * Answers every get() with whatever ProviderFactory2.create() returns.
 */
package unnamed;

public final class ProviderLambda implements Provider {
	public ProviderLambda() {
	}

	@Override
	public final Object get() {
		return ProviderFactory2.create();
	}

	public ProviderLambda(int unused) {
	}
}
