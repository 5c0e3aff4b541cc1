/*
 * Flow collector that reacts to emissions for the root activity, with the kind fixed at
 * construction deciding how an emitted value is read. Kind 0 takes an ad-show record and reloads
 * the interstitial ad on every second counted show. Kind 1 takes a list and puts its size on badge
 * 1. Any other kind takes a list of local videos and puts the number flagged new on badge 2. The
 * coroutine scope argument is not kept, and every path returns Unit without suspending.
 */
package app.detection;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.drarelor.supdownloader.SupRootActivity;

import adshow.AdShow;
import kotlin.Unit;
import checks.ObjectChecks;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.localvideo.LocalVideo;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

public final class RootActivityCollector implements FlowCollector {

    public final int kind;
    public final SupRootActivity activity;

    public RootActivityCollector(CoroutineScope coroutineScope, SupRootActivity supRootActivity, int kind) {
        this.kind = kind;
        this.activity = supRootActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        SupRootActivity supRootActivity = this.activity;
        switch (kind) {
            case 0:
                AdShow adShow = (AdShow) obj;
                // Skips a null record and a count of 0, then reloads only on even counts: counts 2
                // and 4 reload, 1 and 3 do not.
                if (adShow != null && adShow.interstitialAdShowCounts != 0 && adShow.interstitialAdShowCounts % 2 == 0) {
                    MaxInterstitialAd maxInterstitialAd = supRootActivity.interstitialAd;
                    if (maxInterstitialAd != null) {
                        maxInterstitialAd.loadAd();
                    } else {
                        ObjectChecks.throwUninitialized("interstitialAd");
                        throw null;
                    }
                }
                return unit;
            case 1:
                List list = (List) obj;
                // Both branches pass the list size, since an empty list has size 0.
                if (list.isEmpty()) {
                    SupRootActivity.updateBadge(supRootActivity, 0, 1);
                } else {
                    SupRootActivity.updateBadge(supRootActivity, list.size(), 1);
                }
                return unit;
            default:
                List list2 = (List) obj;
                // Counts only the videos whose new flag is set; for example, three videos with one
                // new gives badge 2 a count of 1.
                if (!list2.isEmpty()) {
                    Iterable iterable = (Iterable) obj;
                    ArrayList arrayList = new ArrayList();
                    for (Object item : iterable) {
                        if (((LocalVideo) item).is_new) {
                            arrayList.add(item);
                        }
                    }
                    SupRootActivity.updateBadge(supRootActivity, arrayList.size(), 2);
                } else {
                    SupRootActivity.updateBadge(supRootActivity, 0, 2);
                }
                return unit;
        }
    }
}
