/*
 * One-argument Kotlin function that casts its input to SelectionMovementDeletionContext and
 * returns TextFieldKeyEventHandler.a of it; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import kotlin.jvm.functions.Function1;

public final
class KeyEventHandlerFunction
	implements Function1
{
	public KeyEventHandlerFunction()
	{
	}

	@Override
	public final
	Object invoke(final Object object)
	{
		return TextFieldKeyEventHandler.a(
			(SelectionMovementDeletionContext) object
		);
	}

	public KeyEventHandlerFunction(int i)
	{
	}
}
