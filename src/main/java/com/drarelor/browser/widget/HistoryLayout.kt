/*
 * Builds a history list panel that inflates its layout into itself, wires its action button to a
 * shared click dispatcher and starts collecting history right away. The list and callers of
 * adapterOf get one lazily made adapter.
 */
package com.drarelor.browser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import adapters.HistoryAdapter
import app.browser.jobs.HistoryCollectJob2
import app.ui.DispatchClickListener

import com.drarelor.supdownloader.R

import databinding.ListPanelBinding

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class HistoryLayout : LinearLayout {
    private val adapterLazy: Lazy<HistoryAdapter> = lazy { HistoryAdapter() }
    private val myAdapter
        get() = adapterLazy.value


    lateinit var binding: ListPanelBinding

    companion object {
        @JvmStatic
        fun adapterOf(layout: HistoryLayout): HistoryAdapter = layout.myAdapter
    }
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // With this view as root, View.inflate attaches the layout and returns this view, which
        // the binding then wraps.
        binding = ListPanelBinding.bind(View.inflate(context, R.layout.history_layout, this))
        binding.actionButton.setOnClickListener(DispatchClickListener(this, 14))
        // The adapter is created here on first read, before the collecting job starts in the
        // FragmentActivity's lifecycle scope, which cancels it if the activity is destroyed.
        binding.list.setAdapter(myAdapter)
        (this.context as FragmentActivity).lifecycleScope
            .launch { HistoryCollectJob2(this@HistoryLayout.context as FragmentActivity, this@HistoryLayout, null).invoke(this, null) }

    }
}
