/*
 * Casts each frame's animated value to Float in every kind branch, so the animator must produce
 * Float values or the update throws ClassCastException.
 */
package app.player

import android.animation.ValueAnimator

class FloatAnimationListener(val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animator.animatedValue as Float
            }
            else -> {
                val value = animator.animatedValue as Float
            }
        }
    }
}
