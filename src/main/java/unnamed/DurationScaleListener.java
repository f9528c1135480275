/*
 * Listener that copies each new animator duration scale into the scale field of the controller
 * reached through its owner, replacing the previous value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationController.Updater owner;

    public DurationScaleListener(AnimationController.Updater owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float durationScale) {
        owner.controller.scale = durationScale;
    }
}
