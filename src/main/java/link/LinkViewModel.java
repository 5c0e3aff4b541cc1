package link;

import androidx.lifecycle.ViewModel;

import channels.BufferOverflow;
import channels.Channel;
import channels.ChannelDefaults;

import checks.ObjectChecks;

import contexts.CoroutineContextUtils;

import coroutines.AbstractCoroutine;
import coroutines.CoroutineScope;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;

import flows.ChannelFlow;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.a0_2;

import sharing.ChannelConfig;

/**
 * mutableState is the writable source. state is a read-only view of a copy shared from it in the
 * view model scope.
 */
public final class LinkViewModel extends ViewModel {
    public final StateFlowImpl mutableState;
    public final Pattern twitterPattern;
    public final ReadonlyStateFlow state;

    public LinkViewModel() {
        ChannelConfig obj = null;
        // Group 1 captures the status id, e.g. twitter.com/a/status/123 gives 123; .+ needs at
        // least one character before /status/.
        Pattern compile = Pattern.compile("twitter\\.com/.+/status/(\\d+)");
        Pattern.compile("(\\d+)x(\\d+)");
        this.twitterPattern = compile;
        IdleState idleState = IdleState.INSTANCE;
        StateFlowImpl mutableStateFlow = new StateFlowImpl(idleState);
        this.mutableState = mutableStateFlow;
        // shares mutableState eagerly in the view model scope, starting from the idle state
        CoroutineScope viewModelScope = com.bumptech.glide.c_2.w(this);
        SharingStarted started = x6.e_2.K;
        Channel.Factory factory = Channel.FACTORY;
        Objects.requireNonNull(factory);
        int i = ChannelDefaults.DEFAULT_BUFFER;
        // The buffer is at least 1 and i2 is one less, so a default of 64 would leave 63.
        if (1 >= i) {
            i = 1;
        }
        int i2 = i - 1;
        Object obj2 = mutableStateFlow;
        if (obj2 instanceof ChannelFlow) {
            ChannelFlow channelFlow = (ChannelFlow) obj2;
            Flow upstream = channelFlow.dropChannelOperators();
            if (upstream != null) {
                BufferOverflow bufferOverflow = channelFlow.onBufferOverflow;
                int i3 = channelFlow.capacity;
                CoroutineContext coroutineContext = channelFlow.context;
                // Capacities -3, -2 and 0 keep the default. A non-suspending overflow policy or a
                // capacity of 0 forces 0 instead.
                if (i3 != -3 && i3 != -2 && i3 != 0) {
                    i2 = i3;
                } else if (bufferOverflow != BufferOverflow.SUSPEND || i3 == 0) {
                    i2 = 0;
                }
                obj = new ChannelConfig(i2, coroutineContext, bufferOverflow, upstream);
            }
        }
        // Without a fusible upstream, the source flow is shared as it is, with an empty context
        // and suspending overflow.
        if (obj == null) {
            obj = new ChannelConfig(i2, EmptyCoroutineContext.INSTANCE, BufferOverflow.SUSPEND, mutableStateFlow);
        }
        // The shared copy also starts idle, so readers of state see IdleState before the first
        // shared emission.
        StateFlowImpl sharedState = new StateFlowImpl(idleState);
        CoroutineContext coroutineContext2 = (CoroutineContext) obj.context;
        Flow flow = (Flow) obj.flow;
        int start;
        if (ObjectChecks.areEqual(started, started)) {
            start = 1;
        } else {
            start = 4;
        }
        a0_2 sharingBlock = new a0_2(started, flow, sharedState, idleState, null);
        CoroutineContext newContext = CoroutineContextUtils.newContext(viewModelScope, coroutineContext2);
        AbstractCoroutine coroutine;
        // Only start value 2 builds a lazy coroutine; any other value starts the sharing block
        // through start() below.
        if (start == 2) {
            coroutine = new LazyStandaloneCoroutine(newContext, sharingBlock);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, sharingBlock);
        this.state = new ReadonlyStateFlow(sharedState);
    }
}
