/*
 * Static factories for ResourceStore: one returns a DefaultLoader built with 0, the other a
 * ContextLoader wrapping the given Context.
 */
package unnamed;

import android.content.Context;

public class ServiceFactory2 {
  public static ResourceStore createDefault() {
    return new DefaultLoader(0);
  }

  public static ResourceStore createWithContext(Context context) {
    return new ContextLoader(context);
  }
}
