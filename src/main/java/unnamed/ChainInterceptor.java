/*
 * OkHttp interceptor delegating each chain to a static helper and returning its response; both
 * constructors do nothing.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChainInterceptor implements Interceptor {
    public ChainInterceptor() {}

    @Override
    public final Response intercept(Interceptor.Chain it) throws IOException {
        return ChainInterceptors.intercept(it);
    }

    public ChainInterceptor(int i) {}
}
