/*
 * Exposes StayRoomQRCodeActivity.convertAnimationVector as a Function1. invoke casts its argument
 * to AnimationVector1D, so an argument of any other type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;

import cn.syvizo.android.hhonors.core.stay.room.StayRoomQRCodeActivity;

import kotlin.jvm.functions.Function1;

public final class AnimationVectorFunction implements Function1 {
    public AnimationVectorFunction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimationVector1D it = (AnimationVector1D) obj;
        Object result = StayRoomQRCodeActivity.convertAnimationVector(it);
        return result;
    }

    /**
     * Ignores its int argument and builds the same stateless instance as the no-arg constructor.
     */
    public AnimationVectorFunction(int i) {}
}
