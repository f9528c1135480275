/*
 * Function2 that passes its Composer and Integer change flags to
 * SearchResultsComposables.noDataContent and returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposerLambda implements Function2 {
	public ComposerLambda() {
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		return SearchResultsComposables.noDataContent((Composer)composer, (Integer)changed);
	}

	public ComposerLambda(int unused) {
	}
}
