// Stand-in for lottie's LottieProperty (the transform keys), of which the app carried a renamed copy that is missing; named only by the
// dead kind 0 (layer transform) of app/animation/AnimatableTransform and by ConstantValue.
package com.airbnb.lottie;

public final class x_2 {
    public static final Object c = new Object(), f = new Object(), g = new Object(), h = new Object(), i = new Object(),
            o = new Object(), p = new Object(), q = new Object(), r = new Object(), C = new Object(), D = new Object();
}
