package unnamed;

import java.util.function.ToDoubleFunction;

public final class ToDoubleAdapter extends Object implements ToDoubleFunction {
    public ToDoubleAdapter() {
    }

    @Override
    public final double applyAsDouble(Object obj) {
        return DoubleUnboxer.unbox((Double) obj);
    }

    public ToDoubleAdapter(int i) {
    }
}
