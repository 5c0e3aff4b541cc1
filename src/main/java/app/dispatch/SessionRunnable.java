/*
 * Deferred task that applies a captured state snapshot to an event logger, updates its timestamp
 * and records the state with the captured index, duration and enabled value. When the session
 * feature flag is on, it then compares that same snapshot with a pending one. All inputs are
 * stored in final fields at construction, so the run uses the values from scheduling time rather
 * than from run time.
 */
package app.dispatch;

import com.google.android.gms.internal.measurement.l8_2;

public final class SessionRunnable implements Runnable {
        public final EventLogger owner;
        public final StateSnapshot session;
        public final long timestamp;
        public final int sessionIndex;
        public final long duration;
        public final boolean enabled;
        public final StateSnapshot pending;

        public SessionRunnable(EventLogger owner, StateSnapshot session, long timestamp, int sessionIndex, long duration, boolean enabled, StateSnapshot pending) {
            this.owner = owner;
            this.session = session;
            this.timestamp = timestamp;
            this.sessionIndex = sessionIndex;
            this.duration = duration;
            this.enabled = enabled;
            this.pending = pending;
        }

        @Override // java.lang.Runnable
        public final void run() {
                EventLogger eventLogger = this.owner;
            StateSnapshot eventEntry = this.session;

            eventLogger.applyState(eventEntry);
            eventLogger.updateTimestamp(this.timestamp, false);
            // The fifth argument is always true here, and the captured enabled value goes last.
            EventLogger.recordState(this.owner, this.session, this.sessionIndex, this.duration, true, this.enabled);

                l8_2.c();
            if (((MeasurementService) eventLogger.host).config.isEnabled(null, FeatureFlags.sessionFlag)) {
                EventLogger.compareStates(eventLogger, eventEntry, this.pending);
            }
        }
    }
