package adapters;

import adshow.BookMark;

import kotlin.jvm.functions.Function1;

/**
 * The full bookmark list (bookmark_form): a tap hands the BookMark to the listener; the bookmarks
 * drawer (no listener given) opens it in a new tab.
 */
public final class BookMarkAdapter extends UrlRowAdapter {
    public final Function1 listener;

    public BookMarkAdapter() {
        this(UrlRowHolder.OPEN_IN_NEW_TAB);
    }

    public BookMarkAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UrlRowHolder holder, int position) {
        BookMark item = (BookMark) items.get(position);
        holder.bind(item.title, item.httpUrl, item, listener);
    }
}
