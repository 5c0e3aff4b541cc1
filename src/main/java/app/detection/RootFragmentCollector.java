/*
 * Flow collector for the root fragment's badges, with the constructor's kind choosing the rule.
 * Kind 0 shows the size of an emitted list on badge 1. Any other kind counts the local videos
 * whose new flag is set and shows that number on badge 2. The scope argument is ignored, and each
 * emission returns Unit without suspending.
 */
package app.detection;

import com.drarelor.supdownloader.SupRootFragment;

import base.Unit;
import continuation.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.localvideo.LocalVideo;
import scope.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class RootFragmentCollector implements FlowCollector {

    public final int kind;
    public final SupRootFragment fragment;

    public RootFragmentCollector(CoroutineScope coroutineScope, SupRootFragment supRootFragment, int kind) {
        this.kind = kind;
        this.fragment = supRootFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SupRootFragment supRootFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                // An empty list and a non-empty one both end up passing the list size.
                if (list.isEmpty()) {
                    SupRootFragment.updateBadge(supRootFragment, 0, 1);
                } else {
                    SupRootFragment.updateBadge(supRootFragment, list.size(), 1);
                }
                return unit;
            default:
                List list2 = (List) obj;
                // An empty list goes straight to 0; otherwise, five videos with two new ones set
                // badge 2 to 2.
                if (!list2.isEmpty()) {
                    Iterable iterable = (Iterable) obj;
                    ArrayList arrayList = new ArrayList();
                    for (Object item : iterable) {
                        if (((LocalVideo) item).isNew) {
                            arrayList.add(item);
                        }
                    }
                    SupRootFragment.updateBadge(supRootFragment, arrayList.size(), 2);
                } else {
                    SupRootFragment.updateBadge(supRootFragment, 0, 2);
                }
                return unit;
        }
    }
}
