/*
 * Builder contract whose default build() and describeNoop() ignore this instance's settings and
 * return the results of the factory singleton's builder for the key noop.
 */
package unnamed;

import java.util.function.Consumer;

public interface NoopBuilder {
    default NoopSpec build() {
        return NoopBuilderFactory.getInstance().builder("noop").build();
    }

    default NoopTarget describeNoop() {
        return NoopBuilderFactory.getInstance().builder("noop").describeNoop();
    }

    NoopBuilder withName(String name);

    NoopBuilder withTag(String tag);

    DelegateBuilder getDelegate();

    ConfigResult configure(Consumer<NoopTarget> consumer);
}
