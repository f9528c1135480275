/*
 * Function1 that unboxes its Boolean argument and returns Unit, so a null or non-Boolean argument
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanConsumer implements Function1 {
	public NoOpBooleanConsumer() {
	}

	@Override
	public final Object invoke(Object value) {
		((Boolean)value).booleanValue();
		return Unit.INSTANCE;
	}

	public NoOpBooleanConsumer(int unused) {
	}
}
