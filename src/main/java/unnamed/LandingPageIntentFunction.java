/*
 * Function that casts its argument to an Android Context and returns what the activity's
 * createVideoCoverView builds from it; input that is not a Context fails the cast.
 */
package unnamed;

import android.content.Context;

import cn.syvizo.android.hhonors.core.home.latest.HomeLatestHotelLandingPageActivity;

import kotlin.jvm.functions.Function1;

public final class LandingPageIntentFunction implements Function1 {
  public LandingPageIntentFunction() { }

  @Override
  public final Object invoke(Object it) {
    Context context = (Context)it;
    return HomeLatestHotelLandingPageActivity.createVideoCoverView(context);
  }

  public LandingPageIntentFunction(int i) { }
}
