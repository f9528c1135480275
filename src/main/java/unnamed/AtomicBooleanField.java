/*
 * Reflective accessor for a bean property that holds an AtomicBoolean. setFieldValue does not
 * replace the field: it calls the getter given to the constructor and sets the existing
 * AtomicBoolean in place. readValue and writeValue both read through reader.i3(). Null values are
 * skipped, and failures go to ErrorReporter instead of being thrown.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final
class AtomicBooleanField<T>
	extends BeanFieldAccessor<T>
{
	@Override
	public
	boolean isFinal()
	{
		return true;
	}

	@Override
	public
	Object readValue(
		final JsonReader3 reader
	)
	{
		return reader.i3();
	}

	@Override
	public
	void writeValue(
		final JsonReader3 reader,
		final T o
	)
	{
		this.setFieldValue(
			o,
			reader.i3()
		);
	}

	@Override
	public
	void setFieldValue(
            final T o,
            final Object object
    )
	{
		if (object == null)
		{
			return;
		}
		try
		{
			// Calling invoke with a null argument array calls the no-argument getter; if the
			// getter returns null, the set below fails and is reported by the catch.
			final AtomicBoolean atomicBoolean =
				(AtomicBoolean)this.method.invoke(o, null);
			final boolean booleanValue;
			// Takes either another AtomicBoolean, whose current value is copied, or a Boolean; any
			// other type fails the cast and is reported.
			if (object instanceof AtomicBoolean)
			{
				booleanValue =
					((AtomicBoolean)object).get();
			}
			else
			{
				booleanValue =
					((Boolean)object).booleanValue();
			}
			atomicBoolean.set(
				booleanValue
			);
		}
		catch (final Exception e)
		{
			ErrorReporter.report(
                ErrorMessageBuilder.build(
                    new StringBuilder("set "),
                    this.name,
                    " error"
                ),
                e
            );
		}
	}

	public
	AtomicBooleanField(
        final String s,
        final Class type,
        final int n,
        final Method method
    )
	{
		super(
            s,
            type,
            type,
            n,
            0L,
            null,
            null,
            null,
            method,
            null
        );
	}
}
