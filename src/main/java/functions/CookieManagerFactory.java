package functions;

import adapters.SearchResultAdapter;

import kotlin.jvm.functions.Function0;

/** Lazy source of the search screen's result adapter (mode 3). */
public final class CookieManagerFactory implements Function0 {
    public final int mode;

    public CookieManagerFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return new SearchResultAdapter();
    }
}
