package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The handling behind {@link ChainInterceptor}: it passes each request on down the chain
 * unchanged and returns the reply it gets.
 */
final class ChainInterceptors {
    private ChainInterceptors() {}

    static Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
