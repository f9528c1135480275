package unnamed;

import kotlin.jvm.functions.Function1;

public final class LongUnboxer implements Function1 {
    public LongUnboxer() {
    }

    @Override
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        // fails on null before handing the value back
        value.longValue();
        return value;
    }

    public LongUnboxer(int i) {
    }
}
