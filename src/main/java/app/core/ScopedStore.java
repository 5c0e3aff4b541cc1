/*
 * Holds four untyped slots (payload, helper, cache, owner) whose meaning depends on which
 * constructor built the instance, recorded in kind. Each method casts the slots to the types its
 * role needs, so it only works on an instance built for that role. The roles shown include: a
 * chain of variable scopes for an expression evaluator; an adapter from support action-mode
 * callbacks to a framework callback; a serial task queue; a bundle persisted to SharedPreferences
 * as JSON; Room delete and insert helpers; builders that check required properties; and
 * split-install callbacks. Some constructors also create shared objects that later calls reuse,
 * such as wrapper caches, statements and the tail of the task chain.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import actionmode.ActionModeWrapper;
import androidx.appcompat.view.menu.MenuWrapperICS;

import app.dispatch.Diagnostics;
import app.dispatch.MeasurementService;
import app.dispatch.MeasurementState;

import androidx.appcompat.app.g0_2;
import androidx.appcompat.app.s_2;
import androidx.emoji2.text.r_2;

import browser.TabsSession;

import callbacks.CallbackTask;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.google.android.gms.internal.ads.bd1;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import continuations.TaskStep;

import dao.InsertStatement;
import dao.QueryStatement;
import dao.Record;

import androidx.emoji2.text.flatbuffer.MetadataList;

import events.Defaults;

import handlers.MessageCallback;

import androidx.core.internal.view.SupportMenu;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import observers.ChangeObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import report.BinaryImage;
import report.OperatingSystem;

import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import script.Evaluator;

import androidx.core.util.Pools;
import androidx.constraintlayout.core.SolverVariable;

import app.multiplex.MultiplexAdapter;

import splitcompat.ArchiveScanner;
import splitcompat.LibraryExtractor;
import splitcompat.SplitArchive;

import splitinstall.DownloadState;
import splitinstall.Event;
import splitinstall.InstallCallback;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.sqlite.db.SupportSQLiteStatement;

import stacktrace.StackTrimmer;

import startup.InitRunnable;

import androidx.core.internal.view.SupportMenuItem;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import text.TextJoiner;

/**
 * One class serves as an action-mode callback, an SQLite open-helper factory, an archive scanner
 * and an install callback. Only the interface methods that match the role chosen at construction
 * can run without a cast failure.
 */
public final class ScopedStore implements androidx.appcompat.view.ActionMode.Callback, SupportSQLiteOpenHelper.Factory, ArchiveScanner, InstallCallback {
    /**
     * Lazily filled by getInstance. The first call's arguments decide the trackers that every
     * later caller shares.
     */
    public static ScopedStore instance;
    public static ScopedStore altInstance;
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * The four slots are public and untyped. Their types are fixed by the constructor that ran,
     * and code outside the class may reassign them.
     */
    public Object payload;
    public Object helper;
    public Object cache;
    public Object owner;

    /**
     * Stores the arguments in declaration order. Methods such as create,
     * sendVerificationBroadcast, buildSegment and buildDeviceInfo read this layout.
     */
    public ScopedStore(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        payload = first;
        helper = second;
        cache = third;
        owner = fourth;
    }

    /**
     * Rotates the arguments so the first one lands in owner. The value of variant is never stored;
     * it only selects this overload over the five-argument one.
     */
    public ScopedStore(Object first, Object second, Object third, Object fourth, int kind, int variant) {
        this.kind = kind;
        owner = first;
        payload = second;
        helper = third;
        cache = fourth;
    }

    /**
     * Builds a variable scope. cache maps names to bound values, and payload is the enclosing
     * scope, or null at the root. Names present as keys in owner are skipped by declare and
     * assign, and nothing shown adds to that map.
     */
    public ScopedStore(ScopedStore parent, Evaluator evaluator) {
        kind = 13;
        cache = new HashMap();
        owner = new HashMap();
        payload = parent;
        helper = evaluator;
    }

    /**
     * cache collects one wrapper per support action mode, and owner maps each support menu to its
     * wrapper. Repeated callbacks therefore hand the framework callback the same wrapper objects.
     */
    public ScopedStore(Context context, ActionMode.Callback callback) {
        kind = 1;
        helper = context;
        payload = callback;
        cache = new ArrayList();
        owner = new SimpleArrayMap();
    }

    /**
     * Keeps the session, component name and context together with the first argument. None of the
     * methods shown read this layout.
     */
    public ScopedStore(bd1 bd, TabsSession session, ComponentName componentName, Context context) {
        kind = 2;
        owner = bd;
        payload = session;
        helper = componentName;
        cache = context;
    }

    /**
     * The observer is built with this instance and registered with the adapter during
     * construction, so it can receive changes as soon as the constructor returns. payload starts
     * as an empty set.
     */
    public ScopedStore(MultiplexAdapter adapter, TaskStep step) {
        kind = 19;
        helper = step;
        cache = adapter;
        ChangeObserver observer = new ChangeObserver(this, 0);
        owner = observer;
        adapter.register(observer);
        payload = new HashSet();
    }

    /**
     * payload is the preferences key used by saveBundle and loadBundle. helper is an empty bundle
     * that loadBundle returns when nothing usable is stored. cache stays null until the first load
     * or save.
     */
    public ScopedStore(MeasurementState state) {
        kind = 14;
        owner = state;
        com.bumptech.glide.f_2.i("default_event_parameters");
        payload = "default_event_parameters";
        helper = new Bundle();
    }

    /**
     * Sets up the slots according to the role number. Kinds 22, 23 and 26 return with every slot
     * null; for kind 26, toString later reads the slots as strings. Kind 4 prepares the dependency
     * graph used by visitTopological, with edges held in helper. Kind 15 prepares the animator
     * list and listener used by registerAnimator. Kind 16 gets a lock object and a handler on the
     * main looper.
     */
    public ScopedStore(int i) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        this.kind = i;
        if (i != 4) {
            if (i != 7) {
                if (i != 26) {
                    if (i != 15) {
                        if (i != 16) {
                            if (i != 22) {
                                if (i != 23) {
                                    switch (i) {
                                        case 10:
                                            this.payload = null;
                                            this.helper = new ArrayList();
                                            this.cache = null;
                                            this.owner = "";
                                            return;
                                        case 11:
                                            this.owner = Collections.emptyList();
                                            return;
                                        case 12:
                                            // The runtime needs the evaluator first, then a root
                                            // scope that uses it, then a child scope for
                                            // everything evaluated later. Globals such as require
                                            // and runtime.counter therefore live in the root, and
                                            // later declarations in the child scope shadow them
                                            // instead of overwriting them.
                                            Evaluator evaluator = new Evaluator(22);
                                            this.payload = evaluator;
                                            ScopedStore root = new ScopedStore(null, evaluator);
                                            this.cache = root;
                                            this.helper = root.createChildScope();
                                            g0_2 requireHandler = new g0_2(13);
                                            this.owner = requireHandler;
                                            ((ScopedStore) this.cache).assign("require", new b9_2(requireHandler));
                                            // owner is read back as the same handler object passed
                                            // to the require binding, so the platform entry added
                                            // to its map is visible through require.
                                            g0_2 registry = (g0_2) this.owner;
                                            d1_2 platform = d1_2.a;
                                            ((Map) registry.b).put("internal.platform", platform);
                                            ((ScopedStore) this.cache).assign("runtime.counter",
                                                    new com.google.android.gms.internal.measurement.g_2(0.0));
                                            return;
                                        default:
                                            // Any other kind, including 0, gets three pools of 256
                                            // entries each and a 32-slot array.
                                            this.payload = new Pools.SimplePool(256);
                                            this.helper = new Pools.SimplePool(256);
                                            this.cache = new Pools.SimplePool(256);
                                            this.owner = new SolverVariable[32];
                                            return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            this.payload = new Object();
                            this.helper = new Handler(Looper.getMainLooper(), new MessageCallback(this, 2));
                            return;
                        }
                    } else {
                        this.payload = new ArrayList();
                        this.helper = null;
                        this.cache = null;
                        this.owner = new androidx.appcompat.widget.d_2(this, 6);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                this.payload = new ArrayMap();
                this.helper = new SparseArray();
                this.cache = new LongSparseArray();
                this.owner = new ArrayMap();
                return;
            }
        } else {
            this.payload = new Pools.SimplePool(10);
            this.helper = new SimpleArrayMap();
            this.cache = new ArrayList();
            this.owner = new HashSet();
        }
    }

    /**
     * For kind 21, helper is the tail of a serial task chain and starts as a task already
     * completed with null, so the first enqueued step can run at once. cache is the lock that
     * guards the tail. Every other kind gets two empty lists and the NONE default.
     */
    public ScopedStore(Executor executor, int i) {
        kind = i;
        if (i != 21) {
            helper = new ArrayList();
            cache = new ArrayList();
            owner = Defaults.NONE;
            payload = executor;
            return;
        }
        helper = Tasks.forResult(null);
        cache = new Object();
        owner = new ThreadLocal();
        payload = executor;
        // The init runnable is submitted during construction, so it may run before the constructor
        // returns, depending on the executor.
        executor.execute(new InitRunnable(this, 10));
    }

    /**
     * Captures the message, class name and trimmed stack of a throwable, then recurses into its
     * cause. owner holds the nested snapshot, and the recursion ends at the first null cause. For
     * example, an exception wrapping one cause gives two levels, and the inner owner is null.
     */
    public ScopedStore(Throwable th, StackTrimmer trimmer) {
        kind = 24;
        payload = th.getLocalizedMessage();
        helper = th.getClass().getName();
        cache = trimmer.trim(th.getStackTrace());
        Throwable cause = th.getCause();
        owner = cause != null ? new ScopedStore(cause, trimmer) : null;
    }

    /**
     * The three statements share this database. deleteByKey uses the one in cache, deleteAll the
     * one in owner, and insertEntity the one in helper.
     */
    public ScopedStore(RoomDatabase database) {
        kind = 8;
        payload = database;
        helper = new InsertStatement(this, database, 4);
        cache = new QueryStatement(this, database, 0);
        owner = new QueryStatement(this, database, 1);
    }

    public ScopedStore(Context context, TaskExecutor executor) {
        kind = 0;
        // All four trackers receive the application context rather than the context passed in,
        // together with the same executor.
        Context applicationContext = context.getApplicationContext();
        payload = new BatteryChargingTracker(applicationContext, executor);
        helper = new BatteryNotLowTracker(applicationContext, executor);
        cache = NetworkStateTrackerKt.NetworkStateTracker(applicationContext, executor);
        owner = new StorageNotLowTracker(applicationContext, executor);
    }

    /**
     * Builds a lookup from the glyph metadata list. helper reserves two chars per entry, and cache
     * is filled with one object per entry.
     */
    public ScopedStore(Typeface typeface, MetadataList glyphTable) {
        kind = 5;
        owner = typeface;
        payload = glyphTable;
        cache = new androidx.emoji2.text.w_2(1024);
        helper = new char[(glyphTable.listLength() * 2)];
        int count = ((MetadataList) payload).listLength();
        // Entry i writes its code point starting at index i*2, because a supplementary code point
        // needs two chars. For example, with 4 entries the array has 8 chars and entry 2 starts at
        // index 4. A code point in the basic plane fills only the first of its two chars.
        for (int i = 0; i < count; i++) {
            r_2 rasterizer = new r_2(this, i);
            Character.toChars(rasterizer.c(), (char[]) helper, i * 2);
            // Each entry must report a length of at least 1. Otherwise the range 0 to b()-1 passed
            // to the cache on the next line would be empty or negative.
            com.google.android.play.core.assetpacks.o0_2.e(rasterizer.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.w_2) cache).a(rasterizer, 0, rasterizer.b() - 1);
        }
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances. Once the instance
     * exists, later context and executor arguments are ignored.
     */
    public static synchronized ScopedStore getInstance(Context context, TaskExecutor executor) {
        if (instance == null) {
            instance = new ScopedStore(context, executor);
        }
        return instance;
    }

    /**
     * Looks in this scope first, then walks up the parent chain. For example, a child scope asked
     * for "require" finds it in the root. A name bound nowhere in the chain raises
     * IllegalArgumentException instead of returning null.
     */
    public final n_2 get(String str) {
        if (((Map) cache).containsKey(str)) {
            return (n_2) ((Map) cache).get(str);
        }
        ScopedStore parent = (ScopedStore) payload;
        if (parent != null) {
            return parent.get(str);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", str));
    }

    /**
     * Wraps each support menu at most once and reuses that wrapper on later calls with the same
     * menu.
     */
    public final Menu getMenu(Menu menu) {
        Menu orDefault = (Menu) ((SimpleArrayMap) owner).getOrDefault(menu, null);
        if (orDefault == null) {
            orDefault = new MenuWrapperICS((Context) helper, (SupportMenu) menu);
            ((SimpleArrayMap) owner).put(menu, orDefault);
        }
        return orDefault;
    }

    /**
     * Matches by identity on the wrapped mode and skips null entries, scanning the list linearly.
     * An unknown mode gets a new wrapper appended; entries are never removed here, including by
     * onDestroyActionMode.
     */
    public final ActionModeWrapper getWrapper(androidx.appcompat.view.ActionMode mode) {
        int size = ((ArrayList) cache).size();
        int i = 0;
        while (i < size) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) cache).get(i);
            if (wrapper == null || wrapper.mode != mode) {
                i++;
            } else {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) helper, mode);
        ((ArrayList) cache).add(wrapper);
        return wrapper;
    }

    /**
     * Depth-first topological sort over the edge lists in helper. arrayList receives nodes with
     * their dependencies first, and hashSet holds the nodes on the current path. For example, with
     * A mapped to [B], visiting A appends B and then A. A node that is already output is skipped.
     * Meeting a node that is still on the current path means a cycle and throws.
     */
    public final void visitTopological(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (!arrayList.contains(obj)) {
            if (!hashSet.contains(obj)) {
                hashSet.add(obj);
                ArrayList orDefault = (ArrayList) ((SimpleArrayMap) helper).getOrDefault(obj, null);
                if (orDefault != null) {
                    int size = orDefault.size();
                    for (int i = 0; i < size; i++) {
                        visitTopological(orDefault.get(i), arrayList, hashSet);
                    }
                }
                hashSet.remove(obj);
                arrayList.add(obj);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    /**
     * Under the lock, chains the step after the current tail with continueWith, so steps run one
     * after another in submission order on the executor. The tail is then replaced by a further
     * continuation. The caller gets the step's own task, not the new tail.
     */
    public final Task enqueueTask(Callable callable) {
        Task continueWith;
        synchronized (cache) {
            continueWith = ((Task) helper).continueWith((Executor) payload, new TaskStep(this, 13, callable));
            helper = continueWith.continueWith((Executor) payload, new s_2(this, 21));
        }
        return continueWith;
    }

    /**
     * Same ordering as enqueueTask, but continueWithTask makes the returned task follow the Task
     * that the step itself produces, instead of wrapping it.
     */
    public final Task enqueueTaskChain(Callable callable) {
        Task continueWithTask;
        synchronized (cache) {
            continueWithTask = ((Task) helper).continueWithTask((Executor) payload, new TaskStep(this, 13, callable));
            helper = continueWithTask.continueWith((Executor) payload, new s_2(this, 21));
        }
        return continueWithTask;
    }

    /**
     * Attaches the shared listener held in owner to the animator, then stores the state-set and
     * animator pair in payload.
     */
    public final void registerAnimator(int[] iArr, ValueAnimator valueAnimator) {
        el el = new el(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) owner);
        ((ArrayList) payload).add(el);
    }

    /**
     * A null bundle is treated as empty, and an empty bundle removes the stored key. Otherwise
     * each non-null value becomes an object holding name n, string value v and type t. For
     * example, "count" holding 3L becomes {"n":"count","v":"3","t":"l"}.
     */
    public final void saveBundle(Bundle bundle) {
        Bundle values = bundle != null ? bundle : new Bundle();
        SharedPreferences.Editor edit = ((MeasurementState) owner).getPreferences().edit();
        if (values.size() == 0) {
            edit.remove((String) payload);
        } else {
            String key = (String) payload;
            JSONArray jsonArray = new JSONArray();
            for (String name : values.keySet()) {
                Object obj = values.get(name);
                if (obj != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("n", name);
                        jsonObject.put("v", obj.toString());
                        if (obj instanceof String) {
                            jsonObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jsonObject.put("t", "l");
                        } else if (obj instanceof Double) {
                            jsonObject.put("t", "d");
                        } else {
                            // Only String, Long and Double can be restored by loadBundle. Any
                            // other type, for example an Integer, is logged and left out of the
                            // JSON.
                            Diagnostics diagnostics = ((MeasurementService) ((MeasurementState) owner).service).diagnostics;
                            MeasurementService.checkInitialized(diagnostics);
                            diagnostics.warning.logValue(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        Diagnostics diagnostics = ((MeasurementService) ((MeasurementState) owner).service).diagnostics;
                        MeasurementService.checkInitialized(diagnostics);
                        diagnostics.warning.logValue(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString(key, jsonArray.toString());
        }
        // apply writes asynchronously. cache is updated straight away, so loadBundle returns these
        // values without reading preferences again, including values whose types were skipped
        // above.
        edit.apply();
        this.cache = values;
    }

    @Override
    public final void scanArchive(ZipFile zipFile, HashSet hashSet) throws IOException {
        LibraryExtractor extractor = (LibraryExtractor) owner;
        SplitArchive archive = (SplitArchive) payload;
        g0_2 entryHandler = new g0_2(this, 19);
        Pattern pattern = LibraryExtractor.LIBRARY_PATTERN;
        extractor.extract(archive, hashSet, entryHandler);
    }

    @Override
    public final void scheduleRefresh() {
        DownloadState state = (DownloadState) owner;
        Event event = (Event) payload;
        state.handler.post(new CallbackTask(state, event, 5, 0));
    }

    @Override
    public final void scheduleAt(int i) {
        DownloadState state = (DownloadState) owner;
        Event event = (Event) payload;
        state.handler.post(new CallbackTask(state, event, 6, i));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) payload).onPrepareActionMode(getWrapper(mode), getMenu(menu));
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem menuItem) {
        return ((ActionMode.Callback) payload).onActionItemClicked(getWrapper(mode), new MenuItemWrapperICS((Context) helper, (SupportMenuItem) menuItem));
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) payload).onCreateActionMode(getWrapper(mode), getMenu(menu));
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) payload).onDestroyActionMode(getWrapper(mode));
    }

    /**
     * Must be called off the main thread. A null key binds SQL NULL at parameter 1.
     */
    public final void deleteByKey(String str) {
        ((RoomDatabase) payload).assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) cache).acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((RoomDatabase) payload).beginTransaction();
        // Without setTransactionSuccessful the transaction rolls back at endTransaction. The
        // finally block always ends the transaction and returns the shared statement, even when
        // the update throws.
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) payload).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) payload).endTransaction();
            ((SharedSQLiteStatement) cache).release(statement);
        }
    }

    /**
     * Uses the statement in owner, with the same thread check and transaction handling as
     * deleteByKey, but binds no parameters.
     */
    public final void deleteAll() {
        ((RoomDatabase) payload).assertNotMainThread();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) owner).acquire();
        ((RoomDatabase) payload).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) payload).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) payload).endTransaction();
            ((SharedSQLiteStatement) owner).release(statement);
        }
    }

    /**
     * Collects the name of each missing required property. owner is never checked, so it may be
     * null. For example, with payload and cache null the message reads "Missing required
     * properties: baseAddress name".
     */
    public final BinaryImage buildSegment() {
        String str = (payload == null) ? " baseAddress" : "";
        if (helper == null) {
            str = str.concat(" size");
        }
        if (cache == null) {
            str = TextJoiner.concat(str, " name");
        }
        if (str.isEmpty()) {
            return new BinaryImage((Long) payload, (Long) helper, (String) cache, (String) owner);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * All four properties are required. Each missing one adds its name to the message before the
     * exception is thrown.
     */
    public final OperatingSystem buildDeviceInfo() {
        String str = (payload == null) ? " platform" : "";
        if (helper == null) {
            str = str.concat(" version");
        }
        if (cache == null) {
            str = TextJoiner.concat(str, " buildVersion");
        }
        if (owner == null) {
            str = TextJoiner.concat(str, " jailbroken");
        }
        if (str.isEmpty()) {
            return new OperatingSystem((Integer) payload, (String) helper, (String) cache, (Boolean) owner);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    @Override
    public final void sendVerificationBroadcast() {
        if (!((Intent) helper).getBooleanExtra("triggered_from_app_after_verification", false)) {
            ((Intent) helper).putExtra("triggered_from_app_after_verification", true);
            ((Context) cache).sendBroadcast((Intent) helper);
            return;
        }
        ((DownloadState) owner).logger.error("Splits copied and verified more than once.");
    }

    /**
     * Binds only in this scope, shadowing any binding of the same name in a parent. A null value
     * removes the local binding. Names listed in owner are left unchanged.
     */
    public final void declare(String str, n_2 value) {
        if (!((Map) owner).containsKey(str)) {
            if (value == null) {
                ((Map) cache).remove(str);
            } else {
                ((Map) cache).put(str, value);
            }
        }
    }

    /**
     * If the name is not local but some ancestor has it, the update goes to the nearest scope that
     * holds it. Otherwise the name is bound locally, which is the same as declare. For example,
     * assigning "runtime.counter" from a child scope updates the root binding.
     */
    public final void assign(String str, n_2 value) {
        if (!((Map) cache).containsKey(str)) {
            ScopedStore parent = (ScopedStore) payload;
            if (parent != null && parent.has(str)) {
                ((ScopedStore) payload).assign(str, value);
                return;
            }
        }
        if (!((Map) owner).containsKey(str)) {
            if (value == null) {
                ((Map) cache).remove(str);
            } else {
                ((Map) cache).put(str, value);
            }
        }
    }

    /**
     * Walks the same parent chain as get, but answers false instead of throwing.
     */
    public final boolean has(String str) {
        if (((Map) cache).containsKey(str)) {
            return true;
        }
        ScopedStore parent = (ScopedStore) payload;
        if (parent != null) {
            return parent.has(str);
        }
        return false;
    }

    @Override
    public final String toString() {
        // Only kind 26 renders its four slots as a labeled item. Any other kind falls back to the
        // default Object text.
        int i = this.kind;
        if (i != 26) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("PItem{format='");
        sb.append((String) this.payload);
        sb.append("', videoUrl='");
        sb.append((String) this.helper);
        sb.append("', quality='");
        sb.append((String) this.cache);
        sb.append("', imageUrl='");
        return TextJoiner.build(sb, (String) this.owner, "'}");
    }

    /**
     * Reads preferences only while cache is null. After a successful parse, or the fallback to
     * helper, the same bundle is returned until saveBundle replaces it.
     */
    public final Bundle loadBundle() {
        if (((Bundle) this.cache) == null) {
            String stored = ((MeasurementState) this.owner).getPreferences().getString((String) this.payload, null);
            if (stored != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jsonArray = new JSONArray(stored);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Errors inside one element drop only that value, and the remaining
                        // elements are still read.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String name = jsonObject.getString("n");
                            String type = jsonObject.getString("t");
                            // Starts at a value that matches none of the cases 0 to 2, so an
                            // unknown type tag falls through to the warning branch.
                            char typeIndex = 65535;
                            // The hash comparison only narrows the candidates; equals confirms the
                            // tag before typeIndex is set.
                            int hashCode = type.hashCode();
                            if (hashCode != 100) {
                                if (hashCode != 108) {
                                    if (hashCode == 115) {
                                        if (type.equals("s")) {
                                            typeIndex = 0;
                                        }
                                    }
                                } else if (type.equals("l")) {
                                    typeIndex = 2;
                                }
                            } else if (type.equals("d")) {
                                typeIndex = 1;
                            }
                            if (typeIndex == 0) {
                                bundle.putString(name, jsonObject.getString("v"));
                            } else if (typeIndex == 1) {
                                bundle.putDouble(name, Double.parseDouble(jsonObject.getString("v")));
                            } else if (typeIndex != 2) {
                                Diagnostics diagnostics = ((MeasurementService) ((MeasurementState) this.owner).service).diagnostics;
                                MeasurementService.checkInitialized(diagnostics);
                                diagnostics.warning.logValue(type, "Unrecognized persisted bundle type. Type");
                            } else {
                                bundle.putLong(name, Long.parseLong(jsonObject.getString("v")));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            Diagnostics diagnostics = ((MeasurementService) ((MeasurementState) this.owner).service).diagnostics;
                            MeasurementService.checkInitialized(diagnostics);
                            diagnostics.warning.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.cache = bundle;
                } catch (JSONException e) {
                    Diagnostics diagnostics = ((MeasurementService) ((MeasurementState) this.owner).service).diagnostics;
                    MeasurementService.checkInitialized(diagnostics);
                    diagnostics.warning.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            if (((Bundle) this.cache) == null) {
                this.cache = (Bundle) this.helper;
            }
        }
        return (Bundle) this.cache;
    }

    /**
     * The child shares this scope's evaluator and uses this scope as its parent for lookups and
     * assign.
     */
    public final ScopedStore createChildScope() {
        return new ScopedStore(this, (Evaluator) this.helper);
    }

    public final n_2 evaluate(n_2 value) {
        return ((Evaluator) this.helper).evaluate(this, value);
    }

    /**
     * Evaluates the elements at the indices produced by m(), in order. It returns early when a
     * result is an f_2 instance; otherwise it returns the last result, or n_2.l for an empty
     * block.
     */
    public final n_2 evaluateBlock(com.google.android.gms.internal.measurement.d_2 block) {
        n_2 result = n_2.l;
        Iterator iterator = block.m();
        while (iterator.hasNext()) {
            int intValue = ((Integer) iterator.next()).intValue();
            result = ((Evaluator) this.helper).evaluate(this, block.i(intValue));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                return result;
            }
        }
        return result;
    }

    /**
     * Converts each statement and evaluates results of the o_2 or m_2 kinds in the given scope
     * rather than the root held in cache. Only the last statement's result is returned, and n_2.l
     * when there are none.
     */
    public final n_2 evaluateStatements(ScopedStore scope, e3... statements) {
        n_2 result = n_2.l;
        for (e3 statement : statements) {
            result = com.bumptech.glide.d_2.N(statement);
            com.bumptech.glide.c_2.d0((ScopedStore) this.cache);
            if ((result instanceof com.google.android.gms.internal.measurement.o_2) || (result instanceof m_2)) {
                result = ((Evaluator) this.payload).evaluate(scope, result);
            }
        }
        return result;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // Wraps the helper created by the delegate factory in owner with the same configuration.
        // The copy helper receives the name, file and callable from the other slots and the
        // version from the config callback.
        return new SQLiteCopyOpenHelper(config.context, (String) this.payload, (File) this.helper, (Callable) this.cache, config.callback.version, ((SupportSQLiteOpenHelper.Factory) this.owner).create(config));
    }

    /**
     * Runs the insert in helper inside a transaction that is committed only if insert returns
     * normally.
     */
    public final void insertEntity(Record record) {
        ((RoomDatabase) payload).assertNotMainThread();
        ((RoomDatabase) payload).beginTransaction();
        try {
            ((EntityInsertionAdapter) helper).insert(record);
            ((RoomDatabase) payload).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) payload).endTransaction();
        }
    }
}
