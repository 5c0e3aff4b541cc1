package app.jobs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

import checks.ObjectChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TabListViewModel extends ViewModel {
    public final i0_2 tabs;

    public TabListViewModel() {
        new LinkedHashMap();
        this.tabs = new i0_2();
        new i0_2();
        new ArrayList();
        // ChunkTask starts on construction, so loading begins before anything observes tabs.
        ObjectChecks.launch(com.bumptech.glide.c_2.w(this), null, 0, new ChunkTask(this, null), 3);
    }
}
