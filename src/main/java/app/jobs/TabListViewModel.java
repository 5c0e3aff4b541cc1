/*
 * View model that holds the tabs LiveData. On construction, it passes its viewModelScope and a
 * block running EngineFlowCollectJob for itself to ObjectChecks.launch.
 */
package app.jobs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import checks.ObjectChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TabListViewModel extends ViewModel {
    public final MutableLiveData tabs;

    public TabListViewModel() {
        new LinkedHashMap();
        this.tabs = new MutableLiveData();
        new MutableLiveData();
        new ArrayList();
        ObjectChecks.launch(ViewModelKt.getViewModelScope(this), null, 0, (scope, cont) -> new EngineFlowCollectJob(this).run((kotlin.coroutines.Continuation) cont), 3);
    }
}
