/*
 * Zero-argument callback that keeps a DrawerState and a CoroutineScope; each invoke passes both to
 * NavigationDrawerKt.v and then returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final
class DrawerCloseAction
	implements Function0
{
	public final DrawerState drawerState;
	public final CoroutineScope scope;

	public DrawerCloseAction(
		final DrawerState drawerState,
		final CoroutineScope scope
	)
	{
		this.drawerState = drawerState;
		this.scope = scope;
	}

	@Override
	public final
	Object invoke()
	{
		NavigationDrawerKt.v(this.drawerState, this.scope);
		return Boolean.TRUE;
	}
}
