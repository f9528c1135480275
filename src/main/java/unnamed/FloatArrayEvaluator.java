/*
 * Animator evaluator that linearly interpolates float arrays element by element, reusing the
 * constructor's array as output when it is not null.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    /**
     * 不断改变着的float[]
     */
    public float[] mFloatArray;

    /**
     * 构造函数中传入一个float[]
     *
     * @param floatArray 对象
     */
    public FloatArrayEvaluator(float[] floatArray) {
        mFloatArray = floatArray;
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        float[] floatArray = mFloatArray;
        if (floatArray == null) {
            floatArray = new float[startValue.length];
        }
        for (int i = 0; i < floatArray.length; i++) {
            float start = startValue[i];
            // E.g. fraction 0.25, start 2, end 10 gives 2 + 0.25 × 8 = 4.
            floatArray[i] = start + (fraction * (endValue[i] - start));
        }
        return floatArray;
    }

}
