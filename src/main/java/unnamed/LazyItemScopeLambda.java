/*
 * Function3 that passes a LazyItemScope, a Composer and Integer change flags to
 * HistoryScreenSingletons.noMoreTextContent and returns its result; a wrong argument type fails
 * the cast.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LazyItemScopeLambda implements Function3 {
	public LazyItemScopeLambda() {
	}

	@Override
	public final Object invoke(Object itemScope, Object composer, Object changed) {
		return HistoryScreenSingletons.noMoreTextContent((LazyItemScope)itemScope, (Composer)composer, (Integer)changed);
	}

	public LazyItemScopeLambda(int unused) {
	}
}
