/*
 * A FrameLayout whose only direct child is an inner FrameLayout, full width and wrap-content
 * height; the one-argument addView sends children into that inner layout. init reads the extra
 * padding, corner radius and background colour, and gives both drawables that colour. Only
 * cornerDrawable gets rounded top corners. onApplyWindowInsets refreshes the screen height and top
 * inset. onLayout stores the bounds and sets fullHeight by comparing this drawer's measured height
 * with the screen height. onDraw paints the square backgroundDrawable only while backgroundSet is
 * false.
 */
package com.github.melbevo.bottomdrawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import com.drarelor.supdownloader.R

class BottomDrawer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0) : FrameLayout(context, attrs, defAttrStyle) {
    /*
     * Dimensions
     */
    private var translationOffset: Float = 0f
    private var screenHeight = 0

    /*
     *  State Booleans
     */
    private var fullHeight = false
    private var backgroundSet = false

    /*
     *  Insets
     */
    private var topInset = 0

    /*
     *  User-set variables
     */
    private var backgroundColor = 0
    private var extraPadding = 0

    /*
     * Where the drawables get drawn in onDraw
     */
    private val bounds = Rect()

    /*
     * Background drawables
     */
    private val backgroundDrawable = GradientDrawable()
    private val cornerDrawable = GradientDrawable()

    private val contentLayout: FrameLayout


    /**
     * Only this overload is redirected. addView with layout params still adds straight to the
     * drawer.
     */
    final override fun addView(child: View?) = contentLayout.addView(child)

    final override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        screenHeight = context.resources.displayMetrics.heightPixels
        // The top inset is the system inset plus the extra padding, for example 63 + 24 = 87.
        topInset = insets.systemWindowInsetTop + extraPadding


        return super.onApplyWindowInsets(insets)
    }

    final override fun onDraw(canvas: Canvas) {
        if (!backgroundSet && !bounds.isEmpty) {
            backgroundDrawable.bounds = bounds
            cornerDrawable.bounds = bounds

            backgroundDrawable.draw(canvas)
        }
    }

    final override
    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Kotlin's indexed set operator calls Rect.set(0, 0, width, height) in the view's own
        // coordinates.
        bounds[0, 0, right-left] = bottom-top

        // contentLayout's parent is this drawer. For example, with a screen of 2000 px, a measured
        // height of 2000 makes fullHeight true and backgroundSet false, so onDraw paints the
        // square background, while 1200 leaves the rounded view background in place.
        fullHeight = (contentLayout.parent as ViewGroup).measuredHeight >= screenHeight
        backgroundSet = !fullHeight

    }

    init {
        // The finally block recycles the TypedArray even if a read throws.
        val rawAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.BottomDrawer,
                0, 0)!!

        // indices into R.styleable.BottomDrawer
        try {
            // Each value falls back to a dimension or colour resource when the attribute is
            // absent.
            extraPadding = rawAttrs.getDimensionPixelSize(
                    2,
                    resources.getDimensionPixelSize(R.dimen.bottom_sheet_extra_padding)
            )

            val cornerRadius = rawAttrs.getDimensionPixelSize(
                    1,
                    resources.getDimensionPixelSize(R.dimen.bottom_sheet_corner_radius)
            ).toFloat()

            // Values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the top corners are rounded.
            cornerDrawable.cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    0f, 0f,
                    0f, 0f
            )
            rawAttrs.getBoolean(4, false)
            rawAttrs.getBoolean(3, false)

            backgroundColor = rawAttrs.getColor(
                    0,
                    context.getColor(R.color.bottom_drawer_background)
            )
        } finally {
            rawAttrs.recycle()
        }
        // FrameLayout skips onDraw by default. Without this call the background in onDraw would
        // never be painted.
        setWillNotDraw(false)

        backgroundDrawable.setColor(backgroundColor)
        cornerDrawable.setColor(backgroundColor)

        // These values serve until the first insets arrive.
        topInset = extraPadding
        screenHeight = context.resources.displayMetrics.heightPixels

        contentLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            )
        }

        // super.addView bypasses the override above, which would otherwise add contentLayout to
        // itself.
        super.addView(contentLayout)

        // fullHeight is still false during init, because only onLayout sets it. So this branch
        // runs, sets cornerDrawable as the background and marks it set.
        if (!fullHeight) {
            if(!backgroundSet) {
                background = cornerDrawable
                backgroundSet = true
            }
            // translationOffset evaluates to 0 whatever topInset holds, so the content is not
            // shifted and the padding step, which needs a nonzero offset, does not run.
            translationOffset = 0f * topInset
            contentLayout.translationY = translationOffset
            val intValue = translationOffset.toInt()
            if (top == 0 && translationOffset != 0f) {
                if (contentLayout.paddingBottom != intValue) {
                    contentLayout.setPadding(0, 0, 0, intValue)
                }
            }
        } else {
            if(!backgroundSet) {
                background = cornerDrawable
                backgroundSet = true
                invalidate()
            }
            contentLayout.translationY = 0f
        }
    }

}
