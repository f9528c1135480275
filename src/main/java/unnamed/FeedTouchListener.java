/*
 * Touch listener that passes every view and motion event to a static helper on
 * AppboyXamarinFormsFeedFragment and returns that helper's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.appboy.ui.AppboyXamarinFormsFeedFragment;

public final class FeedTouchListener implements View.OnTouchListener {
    public FeedTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return AppboyXamarinFormsFeedFragment.d(view, event);
    }

    public FeedTouchListener(int i) {
    }
}
