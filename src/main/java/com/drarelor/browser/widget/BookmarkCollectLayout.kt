/*
 * Builds a bookmark list panel that inflates its own layout, wires its action button to a shared
 * click dispatcher and starts collecting bookmarks as soon as it is created. The list and callers
 * of adapterOf get the same lazily made adapter.
 */
package com.drarelor.browser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import adapters.BookMarkAdapter as BookmarkAdapter
import app.browser.jobs.BookmarkCollectJob2
import app.ui.DispatchClickListener

import com.drarelor.supdownloader.R

import databinding.ListPanelBinding

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class BookmarkCollectLayout : LinearLayout {
    lateinit var binding: ListPanelBinding

    companion object {
        @JvmStatic
        fun adapterOf(layout: BookmarkCollectLayout): BookmarkAdapter = layout.myAdapter
    }
    /**
     * Built on first read, which happens in the constructor when the list is given its adapter.
     */
    private val adapterLazy: Lazy<BookmarkAdapter> = lazy { BookmarkAdapter() }
    private val myAdapter
        get() = adapterLazy.value

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        binding = ListPanelBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_bookmark_collect, this, true
            )
        )
        binding.actionButton.setOnClickListener(DispatchClickListener(this, 12))

        // The context must be a FragmentActivity; the collecting job runs in that activity's
        // lifecycle scope and is cancelled when the activity is destroyed.
        binding.list.setAdapter(myAdapter)
        (this.context as FragmentActivity).lifecycleScope
            .launch { BookmarkCollectJob2(this@BookmarkCollectLayout.context as FragmentActivity, this@BookmarkCollectLayout, null).invoke(this, null) }

    }
}
