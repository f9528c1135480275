/*
 * Kotlin function adapter that casts its argument to a Glide RequestBuilder and returns
 * RequestOptionsHelper.configure's result.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderTransform implements Function1 {
	@Override
	public final Object invoke(Object requestBuilder) {
		return RequestOptionsHelper.configure((RequestBuilder) requestBuilder);
	}
}
