package previews;

import android.app.Activity;

import com.drarelor.web.SWebView;

import app.lifecycle.LifecycleCallbacks;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A picked value, by mode: 0 (SWebView) the scripts chosen in its JS-block dialog are blocked and the
 * page loads again without them; 3 (activity) opens a picked search result: the address goes to the
 * browser tab and the screen closes.
 */
public final class PreviewClickListener implements Function1 {
    public final int mode;
    public final Object target;

    public PreviewClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (mode == 0) {
            SWebView web = (SWebView) target;
            web.getSelectBlockJsItems().clear();
            web.getSelectBlockJsItems().addAll((Collection<String>) value);
            web.reload();
            return Unit.INSTANCE;
        }
        LifecycleCallbacks.launchPending(value, "url from other app");
        LifecycleCallbacks.launchPending(Unit.INSTANCE, "select browser tab");
        ((Activity) this.target).finish();
        return Unit.INSTANCE;
    }
}
