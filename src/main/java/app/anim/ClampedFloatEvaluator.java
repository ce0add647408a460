/*
 * Interpolates two Float values through floatEvaluator and snaps any result below 0.1 to exactly
 * zero.
 */
package app.anim;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ClampedFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator;

    @Override
    public final Object evaluate(float v, Object startValue, Object endValue) {
        float result = floatEvaluator.evaluate(v, (Float) startValue, (Float) endValue);
        // For example, going from 0 to 1 at fraction 0.08 gives 0.08, so 0.0 is returned.
        if (result < 0.1f) {
            return 0.0f;
        }
        return result;
    }
}
