/*
 * Function that casts its argument to q0.a and returns that object's a() result; both constructors
 * do nothing.
 */
package unnamed;

import java.util.function.Function;

public final
class ElementExtractor
    implements Function
{
    public ElementExtractor()
    {
    }

    @Override
    public final Object apply(final Object object)
    {
        return ((com.google.common.collect.q0.a)object).a();
    }

    public ElementExtractor(int i)
    {
    }
}
