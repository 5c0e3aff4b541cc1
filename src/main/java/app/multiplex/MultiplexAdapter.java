/*
 * Wraps one target object and exposes it through several interfaces. The target comes from the
 * caller, from a view group's overlay, or is built fresh according to kind. Each method casts
 * target to the type it needs, so calling a method that does not match how the adapter was built
 * throws ClassCastException. Kind is read again only by r, to pick which wrapper to build. The
 * session methods share one session manager as target: checkAppForeground and resumeSession both
 * end by calling startSession when their conditions hold.
 */
package app.multiplex;

import android.app.ActivityManager;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.appcompat.app.g0_2;
import androidx.appcompat.widget.y0_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.internal.ads.cs0;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import g0.n_2;

import j7.d_2;
import j7.f_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;

import l0.h_2;

import l7.e_2;

import n3.t_2;
import n3.u_2;
import n3.x_2;
import n3.z_2;

import p0.m1_2;
import p0.n1_2;

import q6.g_2;

import u4.q_2;

import v5.c0_2;
import v5.d0_2;
import v5.k_2;

import app.dispatch.c3_2;
import app.dispatch.h2_2;
import app.dispatch.l0_2;
import app.dispatch.o1_2;
import app.dispatch.u0_2;

public class MultiplexAdapter implements y0_2, n_2, u_2, i5.c_2, c0_2, g_2, e_2, b9.n_2 {
    /**
     * Set once in a constructor and never reassigned, so its runtime type decides which of the
     * methods below can be called without a cast failure.
     */
    public final Object target;
    /**
     * Besides choosing the target in the int constructor, kind matters only in r; every other
     * method ignores it.
     */
    public final int kind;

    public MultiplexAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Adapters that use ViewGroup's overlay
    public MultiplexAdapter(ViewGroup viewGroup) {
        this.kind = 20;
        // The stored target is the overlay, not the view group itself.
        this.target = viewGroup.getOverlay();
    }

    // Picks the backing object for the given kind
    public MultiplexAdapter(int kind) {
        this.kind = kind;
        // Any kind not listed falls to the default and gets an ArrayDeque, so for example kind 20
        // built here holds a deque rather than an overlay.
        switch (kind) {
            case 4:
                // Version checks run from newest down, so API 30 and above get o1_2, API 29 gets
                // n1_2, and anything older gets m1_2.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.target = new p0.o1_2();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    this.target = new n1_2();
                } else {
                    this.target = new m1_2();
                }
                break;
            case 6:
            case 7:
                // Kinds 6 and 7 share a plain map; addMigrations expects exactly this map, keyed
                // by start version.
                this.target = new HashMap<Object, Object>();
                break;
            case 9:
                // Passes this adapter in, so the created object keeps a reference back to it; r
                // later rewraps this target for kind 9.
                this.target = new g0_2(this, 8);
                break;
            case 11:
                // findAssignableTypes iterates this list; while it is empty, only the
                // direct-assignable case can return a result.
                this.target = new ArrayList<Object>();
                break;
            case 12:
                this.target = new b4.a_2();
                break;
            case 24:
                this.target = new LinkedHashSet<>();
                break;
            default:
                this.target = new ArrayDeque<Object>();
                break;
        }
    }

    @Override
    public final int e() {
        // Requires the adapter to have been built with an ExtendedFloatingActionButton as target;
        // g, getHeight and getWidth rely on the same cast.
        return ((ExtendedFloatingActionButton) target).getPaddingEnd();
    }

    @Override
    public final int f(Object obj) {
        // f and k read fields of the passed object, not of target.
        return ((h_2) obj).c;
    }

    @Override
    public final int g() {
        return ((ExtendedFloatingActionButton) target).getPaddingStart();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) target).getMeasuredHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT, so both width and height wrap their content.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final int getWidth() {
        // Measured width minus the collapsed padding (the smaller side padding) on both sides, plus For example,
        // both side paddings. For example, 200 measured, start 16 and end 8 gives 200 - 16 + 24 = 208.
        return ((ExtendedFloatingActionButton) target).getMeasuredWidth() - (Math.min(((ExtendedFloatingActionButton) target).getPaddingStart(), ((ExtendedFloatingActionButton) target).getPaddingEnd()) * 2) + ((ExtendedFloatingActionButton) target).getPaddingStart() + ((ExtendedFloatingActionButton) target).getPaddingEnd();
    }

    @Override
    public final f_2 h(f_2 event) {
        // A null event yields a first value of 1. An event whose b() is true yields event.a plus
        // 1, so a = 3 gives 4. An event whose b() is false throws j7.a_2 with -1.
        d_2 chunkTask = (d_2) target;
        int unused = l7.a_2.p;
        boolean allowed = true;
        if (event != null && !event.b()) {
            allowed = false;
        }
        if (allowed) {
            return f_2.a(event != null ? 1 + event.a : 1, 1, 0, 0L, 0L, chunkTask.b, new ArrayList());
        } else {
            throw new j7.a_2(-1);
        }
    }

    @Override
    public final boolean k(Object obj) {
        return ((h_2) obj).d;
    }

    @Override
    public final Object c_4() {
        // Builds a new k_2 around the target on every call rather than caching one.
        d0_2 source = (d0_2) target;
        return new k_2(source);
    }

    /**
     * For migrations 1→2 and 1→3, map entry 1 gets a TreeMap {2, 3} ordered by end version. Adding
     * a second 1→2 replaces the first and logs a warning.
     */
    public final void addMigrations(o1.a_2... migrations) {
        for (o1.a_2 migration : migrations) {
            int start = migration.a;
            int end = migration.b;
            HashMap hashMap = (HashMap) target;
            TreeMap treeMap = (TreeMap) hashMap.get(start);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(start, treeMap);
            }
            o1.a_2 existing = (o1.a_2) treeMap.get(end);
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            treeMap.put(end, migration);
        }
    }

    @Override
    public final void j0(ConnectionResult connectionResult) {
        ((i_2) target).j0(connectionResult);
    }

    @Override
    public final t_2 r(z_2 factory) {
        // The factory argument is not used. Kind 9 wraps the g0_2 built in the constructor; every
        // other kind assumes target is a Resources instance.
        switch (this.kind) {
            case 9:
                return new n3.e_2((g0_2) target, 1);
            default:
                return new x_2((Resources) target, n3.c0_2.a);
        }
    }

    @Override
    public final void a(int i) {}

    @Override
    public final void b(int i) {}

    /** ScopedStore kind 19 hands its change observer here; the SDK role that kept observers is not in the project. */
    public final void register(Object observer) {}
    /**
     * Synchronized on the adapter, so concurrent lookups see the list one at a time. If toClass
     * already accepts fromClass, the result is just [toClass] and registered entries are skipped;
     * for example, Integer to Number gives [Number]. Otherwise each entry.b is collected whose
     * entry.a accepts fromClass and which toClass accepts, without duplicates and in list order.
     * No match gives an empty list.
     */
    public final synchronized ArrayList findAssignableTypes(Class fromClass, Class toClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (toClass.isAssignableFrom(fromClass)) {
            arrayList.add(toClass);
        } else {
            for (t3.b_2 entry : (List<t3.b_2>) target) {
                if (entry.a.isAssignableFrom(fromClass)
                        && toClass.isAssignableFrom(entry.b)
                        && !arrayList.contains(entry.b)) {
                    arrayList.add(entry.b);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final Object s() {
        Object obj = target;
        if (obj instanceof ParameterizedType) {
            // Only the first type argument is used. For EnumMap<Color, X> it is Color.class and
            // yields new EnumMap(Color.class); a wildcard or type variable there throws z8.q_2, as
            // does a target that is not parameterized.
            Type type = ((ParameterizedType) obj).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return new EnumMap((Class) type);
            }
            throw new z8.q_2("Invalid EnumMap type: " + obj.toString());
        }
        throw new z8.q_2("Invalid EnumMap type: " + obj.toString());
    }

    public final void addEventListener(r7.b_2 listener) {
        f1_2 measurement = (f1_2) target;
        measurement.getClass();
        b1_2 wrapper;
        // The duplicate check and the add both happen under the lock on the pair list, so two
        // threads cannot both register the same listener; a duplicate is only logged and nothing
        // else happens.
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new b1_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // A successful direct registration returns early. A null i, or any of the listed
        // exceptions, falls through to posting the registration as a q0_2 task through
        // measurement.b.
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.b(new q0_2(measurement, wrapper, 2));
    }

    public final void checkAppForeground() {
        // Each component read from sessionManager.b is passed to the matching o1_2 static helper
        // before use, here and in the session methods below.
        c3_2 sessionManager = (c3_2) target;
        sessionManager.o();
        y5.b1_2 state = ((o1_2) sessionManager.b).q;
        o1_2.h(state);
        ((o1_2) sessionManager.b).C.getClass();
        // Nothing happens unless A reports true for the current time. In that case flag v is set
        // to true before the foreground check.
        if (state.A(System.currentTimeMillis())) {
            y5.b1_2 timedOutState = ((o1_2) sessionManager.b).q;
            o1_2.h(timedOutState);
            timedOutState.v.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is IMPORTANCE_FOREGROUND; only then is a new session started, always with
            // markAib false.
            if (runningAppProcessInfo.importance == 100) {
                u0_2 logger = ((o1_2) sessionManager.b).r;
                o1_2.j(logger);
                logger.D.b("Detected application was in foreground");
                ((o1_2) sessionManager.b).C.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    public final void onOverlayEvent(cs0 overlayEvent) {
        v4.i_2 eventReporter = (v4.i_2) target;
        eventReporter.getClass();
        String str = overlayEvent.b;
        if (!TextUtils.isEmpty(str) && !((Boolean) q_2.d.c.a(fd.N8)).booleanValue()) {
            eventReporter.b = str;
        }
        // The label stored above is kept even when the code matches no case. For example, 8161
        // reports "onLMDOverlayFailedToOpen" with error "8161", while 8157 clears b, c and a
        // without reporting anything.
        switch (overlayEvent.a) {
            case 8152:
                eventReporter.c("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                eventReporter.c("onLMDOverlayClicked", new HashMap());
                return;
            default:
                return;
            case 8155:
                eventReporter.c("onLMDOverlayClose", new HashMap());
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap map = new HashMap();
                map.put("error", String.valueOf(overlayEvent.a));
                eventReporter.c("onLMDOverlayFailedToOpen", map);
                return;
            case 8157:
                eventReporter.b = null;
                eventReporter.c = null;
                eventReporter.a = false;
                return;
        }
    }

    public final void resumeSession(long timeMillis, boolean markAib) {
        c3_2 sessionManager = (c3_2) target;
        sessionManager.o();
        sessionManager.v();
        y5.b1_2 state = ((o1_2) sessionManager.b).q;
        o1_2.h(state);
        // When A is true for the given time, flag v is set. If flag h0 is also on, o().y() is
        // called as well.
        if (state.A(timeMillis)) {
            y5.b1_2 timedOutState = ((o1_2) sessionManager.b).q;
            o1_2.h(timedOutState);
            timedOutState.v.a(true);
            l8_2.c();
            if (((o1_2) sessionManager.b).p.z(
                    null,
                    l0_2.h0)) {
                ((o1_2) sessionManager.b).o().y();
            }
        }
        y5.b1_2 updatedState = ((o1_2) sessionManager.b).q;
        o1_2.h(updatedState);
        // The time is recorded in D on every call, whether or not a session follows.
        updatedState.D.b(timeMillis);
        y5.b1_2 checkedState = ((o1_2) sessionManager.b).q;
        o1_2.h(checkedState);
        // A session starts when v is set, either by the branch above or by an earlier call;
        // startSession clears it again.
        if (checkedState.v.b()) {
            startSession(timeMillis, markAib);
        }
    }

    public final void startSession(long timeMillis, boolean markAib) {
        c3_2 sessionManager = (c3_2) target;
        sessionManager.o();
        // When e() is false, the whole call does nothing and no time is recorded.
        if (((o1_2) sessionManager.b).e()) {
            y5.b1_2 state = ((o1_2) sessionManager.b).q;
            o1_2.h(state);
            state.D.b(timeMillis);
            ((o1_2) sessionManager.b).C.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            u0_2 logger = ((o1_2) sessionManager.b).r;
            o1_2.j(logger);
            logger.D.c(Long.valueOf(elapsedRealtime), "Session started, time");
            // The session id is whole seconds, so 123456789 ms gives id 123456. It is written as
            // "_sid" through H and stored in E.
            Long sessionId = Long.valueOf(timeMillis / 1000);
            h2_2 events = ((o1_2) sessionManager.b).E;
            o1_2.i(events);
            events.H(timeMillis, sessionId, "auto", "_sid");
            y5.b1_2 sessionState = ((o1_2) sessionManager.b).q;
            o1_2.h(sessionState);
            sessionState.E.b(sessionId.longValue());
            y5.b1_2 flagState = ((o1_2) sessionManager.b).q;
            o1_2.h(flagState);
            // Clearing v here means a later resumeSession starts no new session unless something
            // sets v again.
            flagState.v.a(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            // "_aib" is added only when both flag Y and markAib are true, so checkAppForeground
            // never adds it.
            if (((o1_2) sessionManager.b).p.z(
                    null, l0_2.Y)
                    && markAib) {
                bundle.putLong("_aib", 1L);
            }
            h2_2 sessionEvents = ((o1_2) sessionManager.b).E;
            o1_2.i(sessionEvents);
            sessionEvents.z(timeMillis, bundle, "auto", "_s");
            ((e7_2) d7_2.b.a.a()).getClass();
            if (((o1_2) sessionManager.b).p.z(
                    null, l0_2.b0)) {
                y5.b1_2 extraState = ((o1_2) sessionManager.b).q;
                o1_2.h(extraState);
                // The "_ssr" event with "_ffr" is logged only when flag b0 is on and the stored
                // string is non-empty.
                String storedValue = extraState.U.g();
                if (!TextUtils.isEmpty(storedValue)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", storedValue);
                    h2_2 extraEvents = ((o1_2) sessionManager.b).E;
                    o1_2.i(extraEvents);
                    extraEvents.z(timeMillis, bundle2, "auto", "_ssr");
                }
            }
        }
    }
}
