/*
 * Moves one of two bound views on each animation frame by setting its translationY to the
 * animator's Int value, with kind choosing the view and direction. Visibility changes only on a
 * frame whose value equals the view's height exactly, negated for the FrameLayout binding.k.
 */
package app.player

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.drarelor.widget.CoreSystemPlayerView

class SlideAnimationListener(
    val view: CoreSystemPlayerView,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {

        when (kind) {
            // top controls sliding out
            0 -> {
                // The Int cast needs an int-valued animator, for example one made with
                // ValueAnimator.ofInt.
                val value = animator.animatedValue as Int
                (view.binding.k as FrameLayout).translationY = value.toFloat()
                // With a height of 120, sliding from 0 to -120 hides the view on the -120 frame; a
                // run that never lands exactly on -120 leaves it visible.
                if(value == (-(view.binding.k as FrameLayout).height) && (view.binding.k as FrameLayout).visibility == View.VISIBLE) {
                    (view.binding.k as FrameLayout).visibility = View.INVISIBLE
                }
            }
            // bottom controls sliding out
            1 ->{
                val value = animator.animatedValue as Int
                (view.binding.i as LinearLayout).translationY = value.toFloat()
                if(value == (view.binding.i as LinearLayout).height && (view.binding.i as LinearLayout).visibility == View.VISIBLE) {
                    (view.binding.i as LinearLayout).visibility = View.INVISIBLE
                }
            }
            // top controls sliding in
            2 -> {
                val value = animator.animatedValue as Int
                (view.binding.k as FrameLayout).translationY = value.toFloat()
                // Here the -height match makes the view visible again, so an animation that starts
                // from -height shows it on that first frame.
                if(value == (-(view.binding.k as FrameLayout).height) && (view.binding.k as FrameLayout).visibility == View.INVISIBLE) {
                    (view.binding.k as FrameLayout).visibility = View.VISIBLE
                }
            }

            else /* bottom controls sliding in */ -> {
                val value = animator.animatedValue as Int
                (view.binding.i as LinearLayout).translationY = value.toFloat()
                if(value == (view.binding.i as LinearLayout).height && (view.binding.i as LinearLayout).visibility == View.INVISIBLE) {
                    (view.binding.i as LinearLayout).visibility = View.VISIBLE
                }
            }

        }
    }
}
