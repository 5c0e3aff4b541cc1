package com.drarelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A toolbar that rises (shows its shadow) once the list under it is scrolled away from the top. */
public final class WaterfallToolbar extends FrameLayout {
    public RecyclerView recyclerView;

    public WaterfallToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                setElevation(rv.canScrollVertically(-1) ? 4 * getResources().getDisplayMetrics().density : 0);
            }
        });
    }
}
