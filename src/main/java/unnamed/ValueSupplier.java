/*
 * Kotlin zero-argument function that reads holder.value at each invoke, not at construction, and
 * returns ValueResolver.resolve of it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final
class ValueSupplier
	implements Function0
{
	public final SpanContextImpl holder;

	public ValueSupplier(final SpanContextImpl holder)
	{
		this.holder =
			holder;
	}

	@Override
	public final
	Object invoke()
	{
		return
			ValueResolver.resolve(
				this.holder.value
			);
	}
}
