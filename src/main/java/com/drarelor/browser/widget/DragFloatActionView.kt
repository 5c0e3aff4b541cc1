/*
 * Lets a floating icon be dragged inside its parent and, when released after a drag, slides it to
 * the left or right edge. A press records the pointer position and the parent's size, and each
 * move shifts the view by the change since the previous event, clamped to the parent. The icon
 * switches between a light and a dark color on the UI thread, and the tag records which one is
 * shown.
 */
package com.drarelor.browser.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.drarelor.supdownloader.R

import util.LayoutBinding
import logging.Logger
import androidx.viewbinding.ViewBindings

/**
 * Floating view that can be dragged inside its parent and slides to a side edge when released.
 */
class DragFloatActionView : LinearLayout {
    /**
     * Set once a move shifts the view while the parent size is known; it decides whether touches
     * are consumed and whether release snaps to an edge.
     */
    private var isDrag = false
    /**
     * Raw screen position at the press or at the last applied move, so each move adds only the
     * newest delta.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Read at press time; while the height is not positive or the width is 0, no drag starts.
     */
    private var parentHeight = 0
    private var parentWidth = 0
    private lateinit var binding: LayoutBinding


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUI(
            LayoutInflater.from(context).inflate(R.layout.item_floating, this, true).apply {
                this.setBackgroundColor(context.getColor(R.color.transparent))
                Logger.log("bbbb", "ST--->获取当前的view")
            })
    }

    private fun setUI(view: View) {
        val layout = view as LinearLayout
        // A missing icon_view child fails at once with the resource name instead of yielding a
        // binding without an icon.
        val iconView = ViewBindings.findChildViewById<View>(view, R.id.icon_view) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon_view)
            )
        binding = LayoutBinding(layout, layout, iconView, 22)
        postLight()
    }

    private fun applyLight() {
        tag = "light"
        (binding.iconView as ShapeableImageView).setBackgroundColor(ContextCompat.getColor(context, R.color.color_d81e06))

    }

    private fun applyDark() {
        tag = "dark"
        (binding.iconView as ShapeableImageView).setBackgroundColor(ContextCompat.getColor(context, R.color.color_bfbfbf))
    }

    /**
     * Can be called off the UI thread because the change is posted to it; the context must be an
     * AppCompatActivity.
     */
    fun postLight() {
        (context as AppCompatActivity).runOnUiThread { applyLight() }
    }

    fun postDark() {
        (context as AppCompatActivity).runOnUiThread { applyDark() }
    }

    fun show() { visibility = VISIBLE }

    fun hide() { visibility = GONE }

    /** Back to the look it starts with. */
    fun reset() = postLight()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isDrag = false
                parent.requestDisallowInterceptTouchEvent(true)
                downX = rawX
                downY = rawY
                if (parent != null) {
                    val viewParent = parent as ViewGroup
                    parentHeight = viewParent.height
                    parentWidth = viewParent.width
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val canDrag = parentHeight > 0 && parentWidth != 0
                val dragOffsetX = rawX - downX
                val dragOffsetY = rawY - downY

                val distance =
                    Math.sqrt((dragOffsetX * dragOffsetX + dragOffsetY * dragOffsetY).toDouble())
                        .toInt()
                // Offsets are whole pixels, so the distance is 0 only when both are 0; the view
                // then stays put, and a drag already under way continues only while the parent
                // size is known.
                if (distance == 0) {
                    isDrag = isDrag && canDrag
                } else {
                    isDrag = canDrag
                    var newX = x + dragOffsetX
                    var newY = y + dragOffsetY
                    // Example: parent 1080 wide, view 150 wide, x 900 and a 100 px move right give
                    // 1000, clamped to 930; any result at or left of 0 jumps to 20.
                    if (newX <= 0){
                        newX = 20f
                    }else{
                        if (newX > parentWidth - width) {
                            newX = (parentWidth - width).toFloat()
                        }
                    }

                    var t = newY
                    // The bounds are tested on the new y, keeping the bottom and top margins.
                    // When it is 0 or less, it snaps to 20.
                    if (newY > 0) {
                        // Example: parent 1920 high, view 150 high, bottom margin 30 and new y
                        // 1800 give 1980, past the parent, so y becomes 1740.
                        val b = newY + height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        if (b > parentHeight) {
                            t = (parentHeight - height - ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
                        } else if (newY < (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) {
                            t = ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat()
                        }
                    } else {
                        t = 20f
                    }
                    x = newX
                    y = t

                    // The next move is then measured from here, not from the press.
                    downX = rawX
                    downY = rawY
                    Logger.log("isDrag=$isDrag" + "getX=$x" + ";getY=$y" + ";parentWidth=$parentWidth" + ";parentHeight=$parentHeight", "aa")
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDrag) {
                    isPressed = false
                    isDrag = false
                    Logger.log("getX=$x；screenWidthHalf=${parentWidth / 2}", "ST--->手抬起")
                    // The side comes from the finger's raw x, not the view's; xBy moves by the gap
                    // to the right edge, so the view ends at parentWidth minus its width.
                    if (rawX >= parentWidth / 2) {
                        animate().setInterpolator(DecelerateInterpolator())
                            .setDuration(500)
                            .xBy(parentWidth - width - x)
                            .start()
                        Logger.log("", "ST--->")
                    } else {
                        ObjectAnimator.ofFloat(this, "x", x, 20f).apply {
                            interpolator = DecelerateInterpolator()
                            duration = 500
                        }.start()
                    }
                }
            }
        }
        // Moves during a drag are consumed here; on release isDrag was already cleared above, so
        // the event reaches the default handler.
        return isDrag || super.onTouchEvent(event)
    }
}
