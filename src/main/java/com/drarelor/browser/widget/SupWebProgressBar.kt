package com.drarelor.browser.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The tab shell's page-load progress: a thin horizontal bar, 0..100. */
class SupWebProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
