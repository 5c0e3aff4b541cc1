/*
 * Holds the link screen's parse state and the pattern used to validate links. The state starts as
 * IdleState in a MutableStateFlow that is written through mutableState. It is exposed as the
 * read-only state flow, shared in the view model's own scope.
 */
package link;

import androidx.lifecycle.ViewModel;

import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LinkViewModel extends ViewModel {
    public final MutableStateFlow mutableState;
    public final Pattern twitterPattern;
    public final StateFlow state;

    public LinkViewModel() {
        // Group 1 captures the numeric status id, for example "123" from
        // "twitter.com/a/status/123". The listeners here call only find() and never read the
        // group.
        Pattern compile = Pattern.compile("twitter\\.com/.+/status/(\\d+)");
        Pattern.compile("(\\d+)x(\\d+)");
        this.twitterPattern = compile;
        IdleState idleState = IdleState.INSTANCE;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(idleState);
        this.mutableState = mutableStateFlow;
        // shares mutableState eagerly in the view model scope, starting from the idle state
        CoroutineScope viewModelScope = com.bumptech.glide.c_2.w(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        this.state = FlowKt.stateIn(mutableStateFlow, viewModelScope, started, idleState);
    }
}
