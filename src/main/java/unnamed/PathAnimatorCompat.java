/*
 * Builds an ObjectAnimator that moves a PointF property of a target along a Path. The public
 * method forwards to a nested class whose method carries the API 21 requirement and is kept from
 * being inlined into callers.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

public class PathAnimatorCompat {
    public static <T> ObjectAnimator createPathAnimator(T t, Property<T, PointF> property, Path path) {
        return Api21Impl.createObjectAnimator(t, property, path);
    }

    @RequiresApi(21)
    public static class Api21Impl {
        @DoNotInline
        public static <T, V> ObjectAnimator createObjectAnimator(T t, Property<T, V> property, Path path) {
            // No TypeConverter is passed, so the animated property must take PointF values
            // directly, which the signature of createPathAnimator guarantees.
            return ObjectAnimator.ofObject(t, property, null, path);
        }
    }
}
