/*
 * Pairs an abstract callback type, whose subclasses must implement six handlers while five hooks
 * default to doing nothing or returning zero, with a companion of mostly independent static
 * helpers. The helpers check Material and AppCompat theme requirements before styled attributes
 * are read, parse SVG-style path strings into PathNode arrays and Path objects, and decode
 * fixed-point, unsigned and multibyte UTF-8 data. They also convert and compare measurement n_2
 * values and group ConstraintLayout widgets into runs. The only shared mutable state is caching: f
 * holds the chosen custom-tabs package, and j with k hold the process name and pid. y is the
 * application start-up path: it sets AppContextHolder.inst, which J and t need for shared
 * preferences, loads the blocked-host table, decides whether this is the main process and runs the
 * start-up tasks from the main thread.
 */
package com.bumptech.glide

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect

import androidx.appcompat.app.g0_2
import androidx.appcompat.widget.TintTypedArray as e3
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.appcompat.R
import com.bumptech.glide.manager.r_2
import com.google.android.gms.internal.ads.a91
import com.google.android.gms.internal.ads.e80
import com.google.android.gms.internal.ads.ki0
import com.google.android.gms.internal.ads.oe
import com.google.android.gms.internal.ads.qq0
import com.google.android.gms.internal.ads.sq0
import com.google.android.gms.internal.ads.zn0
import com.google.android.gms.internal.ads.zzfji
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.w_2

import kotlinx.coroutines.CoroutineScope

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.math.abs
import kotlin.math.floor

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import app.browser.BlockedHosts
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup as RunGroup
import collection.CompactSet
import common.AppContextHolder
import common.DownloadPaths
import app.dispatch.TaskRunnable
import startup.TaskManager
import executors.ExecutorPool
import graphics.PathNode
import app.download.StringMapType
import logging.AdLogger
import com.google.android.material.R.styleable as MaterialStyleables
import modules.AppModule
import registry.Registry
import app.core.ScopedStore
import sorting.TaskGraph
import sorting.TaskSorter
import startup.ContextHolder
import kotlin.Lazy as ValueHolder
import androidx.appcompat.content.res.AppCompatResources as ResourceCompat
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper
import app.lifecycle2.ActivityTracker
import support.PendingTask
import tasks.FailureListener
import tasks.ListenerEntry
import tasks.SuccessListener
import tasks.TaskExecutors
import text.TextJoiner
import androidx.constraintlayout.core.widgets.ConstraintWidget as LayoutWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour as SizeBehaviour
import androidx.constraintlayout.core.widgets.Guideline as GuideLine
import androidx.constraintlayout.core.widgets.HelperWidget as WidgetHelper

/**
 * Subclasses must implement G, H, I, M, f and g. C, D and F are no-ops and v and x return 0, so a
 * subclass overrides only those it needs.
 */
abstract class c_2 {

    open fun C(edgeFlags: Int, pointerId: Int) {}

    open fun D(edgeFlags: Int) {}

    open fun F(view: View, pointerId: Int) {}

    /**
     * Returns 0 unless overridden, and x below does the same.
     */
    open fun v(view: View): Int {
        return 0
    }

    open fun x(): Int {
        return 0
    }

    /**
     * From here to the companion, every method is abstract with no default, so each concrete
     * subclass must implement all six.
     */
    abstract fun G(state: Int)

    abstract fun H(view: View, left: Int, top: Int)

    abstract fun I(view: View, velocityX: Float, velocityY: Float)

    abstract fun M(pointerId: Int, view: View): Boolean

    abstract fun f(view: View, position: Int): Int

    abstract fun g(view: View, position: Int): Int

    companion object {
        /**
         * Cache for T: null means either not resolved yet or no suitable package found, so T
         * repeats the whole package query on every call until a package is found.
         */
        @JvmField
        var f: String? = null

        @JvmField
        var g: ValueHolder<*>? = null

        /**
         * Cache for s: it stays null when reading the process name fails, so s retries the file
         * read on its next call.
         */
        @JvmField
        var j: String? = null

        /**
         * Pid cache for s, where 0 means the pid has not been read yet.
         */
        @JvmField
        var k: Int = 0

        /**
         * O reads these two theme attributes at indices 0 and 1, and the platform attribute at
         * index 0 takes precedence when both are set.
         */
        @JvmField
        val a = intArrayOf(android.R.attr.theme, R.attr.theme)

        /**
         * One-attribute array that O reads at index 0 to find a theme overlay resource.
         */
        @JvmField
        val b = intArrayOf(com.drarelor.supdownloader.R.attr.materialThemeOverlay)

        @JvmField
        val c = zn0(10)

        @JvmField
        val d = zn0(28)

        @JvmField
        val e = e80(18)

        /**
         * c always checks this attribute through e, which throws unless the current theme defines
         * it.
         */
        @JvmField
        val h = intArrayOf(R.attr.colorPrimary)

        /**
         * c checks this attribute only when theme checking is on and the isMaterialTheme flag is
         * missing or false.
         */
        @JvmField
        val i = intArrayOf(com.drarelor.supdownloader.R.attr.colorPrimaryVariant)

        @JvmStatic
        fun A(
            context: Context,
            attrs: AttributeSet?,
            styleableRes: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceAttrs: Int
        ): TypedArray {
            // Both checks run before the array is obtained, so a theme that fails them throws
            // IllegalArgumentException and no array is returned; the caller owns the returned
            // TypedArray and must recycle it.
            c(context, attrs, defStyleAttr, defStyleRes)
            d(context, attrs, styleableRes, defStyleAttr, defStyleRes, *textAppearanceAttrs)
            return context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes)
        }

        @JvmStatic
        fun B(
            context: Context,
            attrs: AttributeSet?,
            styleableRes: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceAttrs: Int
        ): e3 {
            c(context, attrs, defStyleAttr, defStyleRes)
            d(context, attrs, styleableRes, defStyleAttr, defStyleRes, *textAppearanceAttrs)
            // Same checks and order as A, but the result is a TintTypedArray wrapper rather than a
            // plain TypedArray.
            return e3.obtainStyledAttributes(context, attrs, styleableRes, defStyleAttr, defStyleRes)
        }

        @JvmStatic
        fun E(edge: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the call delegates to onPullDistance and returns its value. Below that, the edge
            // is pulled and the whole delta is reported back.
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.EdgeEffectCompat.onPullDistance(edge, deltaDistance, displacement)
            }
            androidx.core.widget.EdgeEffectCompat.onPull(edge, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun J(key: String, value: Any?) {
            val context = AppContextHolder.inst
            val sp = context.getSharedPreferences("sup_downloader_sp", android.content.Context.MODE_PRIVATE)
            val editor = sp.edit()
            // The runtime type of value picks the editor method, so reading the key back through t
            // needs a default of the same type, for example J("k", 5) is read with t("k", 0); the
            // Set branch is an unchecked cast, and a null value reaches the else branch and
            // throws.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                else -> throw UnsupportedOperationException("Unrecognized value $value")
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the call does not report write failures.
            editor.apply()
        }

        @JvmStatic
        fun K(json: String?): Map<*, *>? {
            // Null and empty strings both return null without calling Gson.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val token = StringMapType()
            // The Map type comes from the StringMapType token, and a JSON literal null yields a
            // null result, which the nullable cast passes through.
            val result: Any? = DownloadPaths.gson.fromJson(json, token.type)
            return result as Map<*, *>?
        }

        @JvmStatic
        fun L(context: Context, attrId: Int): Int {
            // Reads one attribute from the platform Animation_Activity style rather than from the
            // current theme.
            val a = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attrId)
            )
            // Returns -1 when the style does not define the attribute.
            val value = a.getResourceId(0, -1)
            a.recycle()
            return value
        }

        @JvmStatic
        fun N(
            horizontalParent: SizeBehaviour?,
            verticalParent: SizeBehaviour?,
            horizontal: SizeBehaviour?,
            vertical: SizeBehaviour?
        ): Boolean {
            // Returns true when either axis alone qualifies. For example, horizontal MATCH_PARENT
            // under a WRAP_CONTENT parent fails that axis, and with vertical MATCH_CONSTRAINT the
            // result is false; making vertical FIXED makes it true.
            val fixed = SizeBehaviour.FIXED
            val matchParent = SizeBehaviour.MATCH_PARENT
            val wrapContent = SizeBehaviour.WRAP_CONTENT
            return (horizontal == fixed || horizontal == wrapContent ||
                (horizontal == matchParent && horizontalParent != wrapContent)) ||
                (vertical == fixed || vertical == wrapContent ||
                    (vertical == matchParent && verticalParent != wrapContent))
        }

        @JvmStatic
        fun O(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ): Context {
            var widgetContext = context
            // A zero resource id means no overlay is set, and then the original context is
            // returned unchanged.
            val a = context.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes)
            val materialThemeOverlay = a.getResourceId(0, 0)
            a.recycle()

            // Avoid creating a new wrapper if the context is already wrapped with the same theme
            val isWrapped = widgetContext is ThemeContextWrapper && widgetContext.themeResId == materialThemeOverlay

            // The wrapper is created only when there is an overlay and the context is not already
            // a ThemeContextWrapper with that same theme id; in every other case the input context
            // is returned.
            if (materialThemeOverlay != 0 && !isWrapped) {
                widgetContext = ThemeContextWrapper(widgetContext, materialThemeOverlay)

                // Retrieve the theme attribute, if set, and apply it over the materialThemeOverlay
                val androidThemeAttrs = context.obtainStyledAttributes(attrs, c_2.a)
                // The theme attribute is read from the original context and attrs, and the second
                // entry of a is used only when the first is absent.
                var androidThemeResId = androidThemeAttrs.getResourceId(0, 0)
                if (androidThemeResId == 0) {
                    androidThemeResId = androidThemeAttrs.getResourceId(1, 0)
                }
                androidThemeAttrs.recycle()

                if (androidThemeResId != 0) {
                    // The view's own theme is applied last with force set to true, so its values
                    // override the overlay's values for the same attributes.
                    widgetContext.getTheme().applyStyle(androidThemeResId, true)
                }
            }
            return widgetContext
        }

        @JvmStatic
        fun P(builder: StringBuilder, map: HashMap<String, String?>) {
            // Writes a JSON-like object in the map's key order; for example, a map with a=1 and
            // b=null appends {"a":"1","b":null}. Keys and values are appended as they are, with no
            // escaping of quotes.
            builder.append("{")
            var isFirst = true
            for (key in map.keys) {
                if (!isFirst) {
                    builder.append(",")
                }
                val value = map[key]
                builder.append("\"").append(key).append("\":")
                // A null value is written as a bare null with no quotes, and every other value is
                // written as a quoted string.
                if (value == null) {
                    builder.append("null")
                } else {
                    builder.append("\"").append(value).append("\"")
                }
                isFirst = false
            }
            builder.append("}")
        }

        @JvmStatic
        fun Q(value: Double): Double {
            // Truncates toward zero: 2.7 gives 2.0 and -2.7 gives -2.0, while NaN becomes 0.0 and
            // infinities and zeros come back unchanged.
            if (value.isNaN()) {
                return 0.0
            }
            if (value.isInfinite() || value == 0.0) {
                return value
            }
            val sign = if (value > 0.0) 1 else -1
            return floor(abs(value)) * sign
        }

        // Reads a signed 2.30 fixed-point number.
        @JvmStatic
        fun R(buffer: ByteBuffer): Double {
            // Consumes four bytes and advances the buffer position. For example, 40 00 00 00 gives
            // 0x40000000, which is 2^30, and so 1.0; C0 00 00 00 gives -1.0.
            val dst = ByteArray(4)
            buffer.get(dst)
            // The first byte keeps its sign extension in the top eight bits, so the result is
            // signed, while the other three bytes are masked to drop theirs.
            val value = ((dst[0].toInt() shl 24) and 0xffffff.inv()) or
                ((dst[1].toInt() shl 16) and 0xff0000) or
                (0xff00 and (dst[2].toInt() shl 8)) or
                (dst[3].toInt() and 0xff)
            return value / 1.073741824E9
        }

        @JvmStatic
        fun S(context: Context, adType: Int, sigs: String, appIdStr: String, qq: qq0?): zzfji {
            // Builds the request from the given arguments, then waits on its d queue for a
            // response.
            val request = sq0(context, adType, sigs, appIdStr, qq)
            var response: zzfji?
            try {
                // poll blocks for at most 50 seconds and yields null on timeout.
                response = request.d.poll(50000L, TimeUnit.MILLISECONDS) as zzfji?
            } catch (e: InterruptedException) {
                // An interrupt is passed to b with code 2009 and the exception, and is then
                // handled the same way as a timeout.
                request.b(2009, request.p, e)
                response = null
            }
            // This b call with code 3004 runs after every wait, whether it succeeded, timed out or
            // was interrupted.
            request.b(3004, request.p, null)
            if (response != null) {
                // The static qq0.e is set only when a response arrived: 3 when its c field is 7
                // and 2 otherwise.
                if (response.c == 7) {
                    qq0.e = 3
                } else {
                    qq0.e = 2
                }
            }
            // With no response, the caller gets a new zzfji(1, 1, null) instead of null.
            return response ?: zzfji(1, 1, null)
        }

        @JvmStatic
        fun T(context: Context): String? {
            // Returns the cached result without querying the package manager again; only a
            // non-null result is ever reused.
            if (f != null) {
                return f
            }
            val pm = context.packageManager
            // A view intent for a generic web URL; its default handler is the activity that
            // resolveActivity picks for it.
            val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
            val defaultViewHandlerPackageName: String? = if (defaultViewHandlerInfo != null) {
                defaultViewHandlerInfo.activityInfo.packageName
            } else {
                null
            }
            val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs: ArrayList<String> = ArrayList()
            // A browser is a candidate only if it also resolves a service for the custom tabs
            // service action.
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }
            // With no candidate the cache stays null; with exactly one, that one is chosen without
            // checking the default handler.
            if (packagesSupportingCustomTabs.isEmpty()) {
                f = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                f = packagesSupportingCustomTabs[0]
            } else {
                // With several candidates, the default handler wins if it is a candidate and no
                // specialized handler exists.
                if (!defaultViewHandlerPackageName.isNullOrEmpty()) {
                    // A handler with data authorities and paths is a specialized (non-browser) handler
                    var hasSpecializedHandler = false
                    try {
                        // Queries again with flag 64 so that each result carries its intent
                        // filter; a handler counts as specialized when its filter has at least one
                        // data authority, at least one data path and non-null activity info.
                        val handlers = context.packageManager.queryIntentActivities(activityIntent, 64)
                        if (handlers != null && handlers.size != 0) {
                            for (handler in handlers) {
                                val filter = handler.filter
                                if (filter == null || filter.countDataAuthorities() == 0 ||
                                    filter.countDataPaths() == 0 || handler.activityInfo == null
                                ) {
                                    continue
                                }
                                hasSpecializedHandler = true
                                break
                            }
                        }
                    } catch (e: RuntimeException) {
                        // A runtime exception is logged and handled as if no specialized handler
                        // exists.
                        Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                    }
                    if (!hasSpecializedHandler && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                        f = defaultViewHandlerPackageName
                        return f
                    }
                }
                // Otherwise the first of these four fixed package names that is a candidate is
                // chosen; if none of them is, f is left null.
                if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                    f = "com.android.chrome"
                } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                    f = "com.chrome.beta"
                } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                    f = "com.chrome.dev"
                } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                    f = "com.google.android.apps.chrome"
                }
            }
            return f
        }

        @JvmStatic
        fun U(parser: XmlPullParser, attrName: String): String? {
            // Returns the value of the first attribute whose name matches exactly, with no
            // namespace check, or null if none matches.
            val count = parser.attributeCount
            for (index in 0 until count) {
                if (parser.getAttributeName(index) == attrName) {
                    return parser.getAttributeValue(index)
                }
            }
            return null
        }

        // Decodes a four-byte UTF-8 sequence into a surrogate pair.
        @JvmStatic
        @Throws(a91::class)
        fun V(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, buffer: CharArray, bufferPos: Int) {
            // Throws unless bytes two, three and four are all continuation bytes and the middle
            // test passes. That test rejects some lead/second-byte pairs: lead 0xF0 with second
            // byte 0x8F gives -113 + 112 = -1, which shifts to -1 and throws, while 0x9F gives 15,
            // which shifts to 0 and passes.
            if (l0(byte2) ||
                ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) != 0 ||
                l0(byte3) ||
                l0(byte4)
            ) {
                throw a91.b()
            }
            // Takes three bits from the lead byte and six from each continuation byte; for example
            // F0 9F 98 80 gives 0x1F600.
            val codepoint = ((byte1.toInt() and 0x7) shl 18) or ((byte2.toInt() and 0x3f) shl 12) or
                ((byte3.toInt() and 0x3f) shl 6) or (byte4.toInt() and 0x3f)
            // Writes two chars at bufferPos and bufferPos + 1. For 0x1F600, 0x7D + 55232 gives
            // 0xD83D and 0x200 + 56320 gives 0xDE00.
            buffer[bufferPos] = ((codepoint ushr 10) + 55232).toChar()
            buffer[bufferPos + 1] = ((codepoint and 0x3ff) + 56320).toChar()
        }

        @JvmStatic
        fun W(msg: String) {
            // Logs only when the flag returned by oe.a.l() is true; the cast throws if that value
            // is not a Boolean.
            if (oe.a.l() as Boolean) {
                AdLogger.log(msg)
            }
        }

        @JvmStatic
        fun X(first: String?, second: Any?): Boolean {
            // Both null, or the same reference, gives true; a null first argument with a non-null
            // second gives false; otherwise equals decides, so a String compared with a non-String
            // is false.
            if (first !== second) {
                if (first == null) {
                    return false
                }
                if (first != second) {
                    return false
                }
            }
            return true
        }

        // Retries the compare-and-set while the field still holds the expected value.
        @JvmStatic
        fun <T, V> Y(updater: AtomicReferenceFieldUpdater<T, V>, instance: T, expect: V, update: V): Boolean {
            // Loops until the compare-and-set succeeds or the field holds a reference other than
            // expect. A failure while the field still equals expect, which can happen when the
            // field's value changes and changes back between the two steps, simply retries.
            while (true) {
                if (updater.compareAndSet(instance, expect, update)) {
                    return true
                }
                if (updater.get(instance) === expect) {
                    continue
                }
                if (updater.get(instance) !== expect) {
                    return false
                }
            }
        }

        // Reads a signed 16.16 fixed-point number.
        @JvmStatic
        fun Z(buffer: ByteBuffer): Double {
            // Consumes four bytes; for example 00 01 80 00 is 98304, and 98304 / 65536 gives 1.5.
            val dst = ByteArray(4)
            buffer.get(dst)
            val value = ((dst[0].toInt() shl 24) and 0xffffff.inv()) or
                ((dst[1].toInt() shl 16) and 0xff0000) or
                (0xff00 and (dst[2].toInt() shl 8)) or
                (dst[3].toInt() and 0xff)
            return value / 65536.0
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun a(task: PendingTask?): Any? {
            // A null task throws NullPointerException before any waiting.
            if (task == null) {
                throw NullPointerException("Task must not be null")
            }

            var isComplete: Boolean
            var exception: Exception?

            synchronized(task.lock) {
                // Completion is read under the task's lock, and later reads of the exception take
                // the same lock.
                isComplete = task.complete
            }

            if (isComplete) {
                // A finished task returns its result at once, or throws ExecutionException
                // wrapping its stored exception.
                if (task.isSuccessful()) {
                    return task.getResult()
                }
                synchronized(task.lock) {
                    exception = task.exception as Exception?
                }
                throw ExecutionException(exception)
            } else {
                val latch = g0_2(null as TextJoiner?)

                // The same g0_2 object is registered as both a success listener and a failure
                // listener with an immediate executor, and flushIfComplete follows each
                // registration so a task that finished in between still dispatches to it.
                val directExecutor = TaskExecutors.immediate as Executor
                (task.listeners as r_2).m(ListenerEntry(directExecutor, latch as SuccessListener))
                task.flushIfComplete()

                (task.listeners as r_2).m(ListenerEntry(directExecutor, latch as FailureListener))
                // The await below has no timeout, so the calling thread blocks until the
                // CountDownLatch in the listener's b field reaches zero.
                task.flushIfComplete()

                (latch.b as CountDownLatch).await()

                // After the wait, success is checked again, and a failure again becomes an
                // ExecutionException.
                if (task.isSuccessful()) {
                    return task.getResult()
                }

                synchronized(task.lock) {
                    exception = task.exception as Exception?
                }
                throw ExecutionException(exception)
            }
        }

        // Truncates to an integer and wraps it into the 32-bit signed range.
        @JvmStatic
        fun a0(value: Double): Int {
            // Truncates toward zero, then takes the remainder by 2^32 before narrowing. For
            // example, 3e9 becomes -1294967296 and 4294967297.9 becomes 1; NaN, infinities and
            // zero all give 0.
            if (!value.isNaN() && !value.isInfinite() && value != 0.0) {
                val sign = if (value > 0.0) 1 else -1
                return (floor(abs(value)) * sign % 4.294967296E9).toLong().toInt()
            }
            return 0
        }

        @JvmStatic
        fun b(first: Array<PathNode>?, second: Array<PathNode>?): Boolean {
            // Checks only that the two node arrays have the same shape: same length, and at each
            // index the same command type and parameter count. The parameter values are not
            // compared, and a null argument gives false.
            if (first == null || second == null) {
                return false
            }
            if (first.size != second.size) {
                return false
            }
            for (index in first.indices) {
                /*
                 * Iterate the array, test the input char type and if the array have more parameters.
                 */
                val pathDataA: PathNode = first[index]
                val pathDataB: PathNode = second[index]
                if (pathDataA.type != pathDataB.type || pathDataA.params.size != pathDataB.params.size) {
                    return false
                }
            }
            return true
        }

        // Reads the 33-bit PCR base from the adaptation field of a transport packet.
        @JvmStatic
        fun b0(packet: ki0, position: Int, pid: Int): Long {
            // Positions the packet at position and returns the same sentinel value on every
            // failure path: when fewer than five bytes remain between b and c, when header bit
            // 0x800000 is set, or when the PID field differs.
            packet.e(position)
            if (packet.c - packet.b < 5) {
                return -9223372036854775807L
            }
            val header = packet.i()
            if (header and 0x800000 != 0) {
                return -9223372036854775807L
            }
            // The PID is the 13 bits above the low byte of header.
            val packetPid = header shr 8 and 0x1FFF
            if (packetPid != pid) {
                return -9223372036854775807L
            }

            // A PCR is read only if header bit 0x20 is set, n() is at least 7, at least seven
            // bytes remain, and n() has bit 0x10 set.
            if (header and 0x20 != 0 && packet.n() >= 7 && packet.c - packet.b >= 7 && packet.n() and 0x10 == 0x10) {
                val pcrBytes = ByteArray(6)
                packet.a(0, pcrBytes.size, pcrBytes)
                // Builds a 33-bit value from 32 bits of the first four bytes plus the top bit of
                // the fifth. For example, bytes 00 00 00 01 80 give 2 from the fourth byte and 1
                // from the fifth byte's top bit, so 3.
                val pcrValue =
                    pcrBytes[0].toLong() and 0xFFL shl 25 or (
                        pcrBytes[1].toLong() and 0xFFL shl 17
                            or (
                                pcrBytes[2].toLong() and 0xFFL shl 9
                                ) or (
                                pcrBytes[3].toLong() and 0xFFL shl 1
                                ) or (
                                pcrBytes[4].toLong() and 0xFFL shr 7
                                )
                        )
                return pcrValue
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun c(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) {
            val a = context.obtainStyledAttributes(
                attrs,
                MaterialStyleables.ThemeEnforcement,
                defStyleAttr,
                defStyleRes
            )
            // Theme checking is turned on by the boolean at index 1 of the ThemeEnforcement
            // styleable, and is off when it is absent.
            val checkMaterialTheme = a.getBoolean(1, false)
            a.recycle()
            if (checkMaterialTheme) {
                val value = TypedValue()
                // resolveAttribute follows references, so an isMaterialTheme that points to
                // another attribute still resolves to its final value.
                val exists = context.theme.resolveAttribute(
                    com.drarelor.supdownloader.R.attr.isMaterialTheme,
                    value,
                    true
                )
                // A missing flag, or a boolean flag equal to false, requires the attribute in i; a
                // flag of any other type passes.
                if (!exists || value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
                    e(context, i, "Theme.MaterialComponents")
                }
            }
            // This check runs on every call, whatever the enforcement flag says.
            e(context, h, "Theme.AppCompat")
        }

        // Decodes a three-byte UTF-8 sequence.
        @JvmStatic
        @Throws(a91::class)
        fun c0(byte1: Byte, byte2: Byte, byte3: Byte, buffer: CharArray, bufferPos: Int) {
            // Throws unless bytes two and three are continuation bytes.
            if (!l0(byte2)) {
                // Lead 0xE0 needs a second byte of at least 0xA0, and lead 0xED needs one below
                // 0xA0; anything else throws.
                if (byte1.toInt() == -32 && byte2 < -96) {
                    throw a91.b()
                }
                if (byte1.toInt() == -19 && byte2 >= -96) {
                    throw a91.b()
                }
                if (!l0(byte3)) {
                    // Takes four bits from the lead byte and six from each continuation byte; for
                    // example E2 82 AC gives 8192 + 128 + 44, which is 0x20AC.
                    buffer[bufferPos] = (
                        ((byte1.toInt() and 0xf) shl 12) or
                            ((byte2.toInt() and 0x3f) shl 6) or
                            (byte3.toInt() and 0x3f)
                        ).toChar()
                    return
                }
            }
            throw a91.b()
        }

        @JvmStatic
        fun d(
            context: Context,
            attrs: AttributeSet?,
            styleableRes: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceAttrs: Int
        ) {
            val a = context.obtainStyledAttributes(
                attrs,
                MaterialStyleables.ThemeEnforcement,
                defStyleAttr,
                defStyleRes
            )
            // The boolean at index 2 turns the text appearance check on; when it is off, the
            // method recycles the array and returns without checking anything.
            val checkTextAppearance = a.getBoolean(2, false)
            if (!checkTextAppearance) {
                a.recycle()
                return
            }
            val hasTextAppearance: Boolean
            // When textAppearanceAttrs is empty, only the ThemeEnforcement entry at index 0 is
            // checked.
            if (textAppearanceAttrs.isNotEmpty()) {
                val typedArray = context.obtainStyledAttributes(
                    attrs,
                    styleableRes,
                    defStyleAttr,
                    defStyleRes
                )
                var allPresent = true
                for (attrId in textAppearanceAttrs) {
                    // The vararg values are used as indices into styleableRes, not as attribute
                    // ids, and every one of them must resolve to a resource id.
                    if (typedArray.getResourceId(attrId, -1) == -1) {
                        allPresent = false
                        break
                    }
                }
                typedArray.recycle()
                hasTextAppearance = allPresent
            } else {
                hasTextAppearance = a.getResourceId(0, -1) != -1
            }
            a.recycle()
            // A missing text appearance throws IllegalArgumentException after both arrays have
            // been recycled.
            if (!hasTextAppearance) {
                throw IllegalArgumentException(
                    "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant)."
                )
            }
        }

        @JvmStatic
        fun d0(store: ScopedStore) {
            // Adds one to the e() value of the runtime.counter entry and truncates it through a0.
            val counter = a0(store.get("runtime.counter").e() + 1.0)
            // The call that takes the counter from 1000000 to 1000001 throws, and the counter is
            // not written back, so every later call throws too.
            if (counter > 1000000) {
                throw IllegalStateException("Instructions allowed exceeded")
            }
            store.assign("runtime.counter", com.google.android.gms.internal.measurement.g_2(counter.toDouble()))
        }

        @JvmStatic
        fun e(context: Context, attrs: IntArray, themeName: String) {
            val a = context.obtainStyledAttributes(attrs)
            var failed = false
            for (index in attrs.indices) {
                // Stops at the first attribute the current theme lacks and throws, naming
                // themeName in the message.
                if (!a.hasValue(index)) {
                    failed = true
                    break
                }
            }
            a.recycle()
            if (failed) {
                throw IllegalArgumentException(
                    "The style on this component requires your app theme to be $themeName (or a descendant)."
                )
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun e0(parser: XmlPullParser, tagName: String): Boolean {
            // Checks only the parser's current event and does not advance it.
            return parser.eventType == XmlPullParser.START_TAG && parser.name == tagName
        }

        @JvmStatic
        fun f0(value: Double): Long {
            // Reinterprets the 32-bit result as unsigned; for example -1.5 truncates to -1, which
            // gives 4294967295.
            return a0(value).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun g0(buffer: ByteBuffer): Long {
            // Reads four bytes in the buffer's byte order and widens them as unsigned, so a stored
            // -1 gives 4294967295.
            val value: Long = buffer.getInt().toLong()
            return if (value < 0L) value + 4294967296L else value
        }

        @JvmStatic
        fun h(array: FloatArray, newLength: Int): FloatArray {
            // Copies into a new array of newLength, truncating the input or padding with zeros.
            // For example, [1, 2, 3] with newLength 2 gives [1, 2], and with 5 gives [1, 2, 3, 0,
            // 0].
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val length = array.size
            if (length < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            val resultLen = newLength - 0
            val copyLen = Math.min(resultLen, length - 0)
            val result = FloatArray(resultLen)
            System.arraycopy(array, 0, result, 0, copyLen)
            return result
        }

        @JvmStatic
        fun h0(commandIdStr: String?): w_2 {
            val command = if (commandIdStr != null && commandIdStr.isNotEmpty()) {
                // A non-numeric id throws NumberFormatException from toInt, which is not caught
                // here.
                val commandId = commandIdStr.toInt()
                w_2.L0.get(commandId) as w_2?
            } else {
                null
            }

            if (command == null) {
                // A null, empty or unregistered id throws IllegalArgumentException naming the id.
                throw IllegalArgumentException(String.format("Unsupported commandId %s", commandIdStr))
            }
            return command
        }

        @JvmStatic
        fun i(pathData: String?): Array<PathNode>? {
            // Splits the string at each command letter, for example M10,20L30-5z gives M with [10,
            // 20], L with [30, -5] and z with no values; a null input gives null.
            if (pathData == null) {
                return null
            }
            val list: ArrayList<PathNode> = ArrayList()
            var start = 0
            var end = 1
            var count = 0

            while (end < pathData.length) {
                while (end < pathData.length) {
                    // Stops at an ASCII letter, codes 65 to 90 or 97 to 122, other than e or E,
                    // since the product of the two differences is at most zero only inside each
                    // range.
                    val code = pathData[end].code
                    // Note that 'e' or 'E' are scientific notation,
                    // not path data commands.
                    if (((code - 90) * (code - 65) <= 0 || (code - 122) * (code - 97) <= 0) &&
                        code != 'e'.code && code != 'E'.code
                    ) {
                        break
                    }
                    end++
                }
                // Trims all characters up to and including the space character, so a segment that
                // is only whitespace is skipped.
                val s: String = pathData.substring(start, end).trim { it <= ' ' }
                if (s.isNotEmpty()) {
                    // z and Z close the path and take no numbers.
                    val values: FloatArray = if (s[0] != 'z' && s[0] != 'Z') {
                        try {
                            // A segment can hold no more numbers than it has characters, so its
                            // length is a safe capacity; h then trims the array to count.
                            val results = FloatArray(s.length)
                            val length = s.length
                            // Skip the command.
                            var startPosition = 1
                            // The scan goes one number at a time, ending a number at a space, a
                            // comma, a minus sign that does not start the number or follow an
                            // exponent, or a second decimal point.
                            var foundSeparator = false
                            while (startPosition < length) {
                                var endWithNegOrDot = false
                                var dotSeen = false
                                var isPrevExponential = false
                                var endPosition = startPosition
                                while (endPosition < s.length) {
                                    val currentChar = s[endPosition]
                                    if (currentChar != ' ') {
                                        if (currentChar == 'E' || currentChar == 'e') {
                                            isPrevExponential = true
                                        } else {
                                            when (currentChar) {
                                                ',' -> foundSeparator = true
                                                '-' -> {
                                                    // The negative sign following a 'e' or 'E' is not a separator.
                                                    if (endPosition != startPosition && !isPrevExponential) {
                                                        // In L30-5 the minus sign ends 30 and starts -5.
                                                        endWithNegOrDot = true
                                                        foundSeparator = true
                                                    }
                                                }
                                                '.' -> if (!dotSeen) {
                                                    // In 0.5.5 the second point ends 0.5 and starts .5.
                                                    dotSeen = true
                                                } else {
                                                    // This is another number.
                                                    endWithNegOrDot = true
                                                    foundSeparator = true
                                                }
                                            }
                                            isPrevExponential = false
                                        }
                                    } else {
                                        foundSeparator = true
                                        isPrevExponential = false
                                    }
                                    if (foundSeparator) {
                                        break
                                    }
                                    endPosition++
                                }
                                // Empty tokens, such as those between doubled separators, add no
                                // value.
                                if (startPosition < endPosition) {
                                    results[count] = s.substring(startPosition, endPosition).toFloat()
                                    count++
                                }
                                // Keep the '-' or '.' sign with next number.
                                if (!endWithNegOrDot) {
                                    endPosition++
                                }
                                startPosition = endPosition
                                foundSeparator = false
                            }
                            h(results, count)
                        } catch (e: NumberFormatException) {
                            // A token that Float cannot parse is rethrown as RuntimeException
                            // naming the whole segment.
                            throw RuntimeException("error in parsing \"$s\"", e)
                        }
                    } else {
                        FloatArray(0)
                    }
                    val cmd: Char = s[0]
                    list.add(PathNode(cmd, values))
                }
                // count is reset for the next segment because results is reallocated per segment
                // while the index is shared.
                count = 0
                start = end
                end++
            }
            // A single trailing command letter, such as the z in the example, is not handled
            // inside the loop and is added here with no values.
            if ((end - start == 1) && start < pathData.length) {
                val cmd: Char = pathData[start]
                val values = FloatArray(0)
                list.add(PathNode(cmd, values))
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun i0(buffer: ByteBuffer): Long {
            // The first unsigned 32-bit word is the high half. A high word of 1 followed by 5
            // gives 4294967301, and a high word of 0x80000000 or above goes negative when shifted
            // and throws.
            val upper = g0(buffer) shl 32
            if (upper < 0L) {
                throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
            }
            return g0(buffer) + upper
        }

        @JvmStatic
        fun j(pathData: String?): Path? {
            // Parses with i and then builds the Path through PathNode.nodesToPath; a null string
            // gives null.
            val path = Path()
            val parsedData = i(pathData)
            if (parsedData != null) {
                try {
                    // A runtime error while building the path is rethrown with the full source
                    // string in the message.
                    PathNode.nodesToPath(parsedData, path)
                    return path
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing $pathData", e)
                }
            }
            return null
        }

        @JvmStatic
        fun j0(value: com.google.android.gms.internal.measurement.n_2): Any? {
            // n_2.m maps to null and n_2.l maps to an empty string, both compared with equals.
            if (com.google.android.gms.internal.measurement.n_2.m.equals(value)) {
                return null
            }
            if (com.google.android.gms.internal.measurement.n_2.l.equals(value)) {
                return ""
            }
            // k_2 values become maps through k0, and d_2 values become lists in which elements
            // that convert to null are dropped.
            if (value is com.google.android.gms.internal.measurement.k_2) {
                return k0(value)
            }
            if (value is com.google.android.gms.internal.measurement.d_2) {
                val arrayList: ArrayList<Any> = ArrayList()
                val iterator = value.iterator() as com.google.android.gms.internal.measurement.p_2
                while (iterator.hasNext()) {
                    val converted: Any? = j0(iterator.next() as com.google.android.gms.internal.measurement.n_2)
                    if (converted != null) {
                        arrayList.add(converted)
                    }
                }
                return arrayList
            }
            // Any other value gives its e() number unless that is NaN, in which case it gives f().
            if (!value.e().isNaN()) {
                return value.e()
            }
            return value.f()
        }

        @JvmStatic
        fun k(source: Array<PathNode>?): Array<PathNode>? {
            if (source == null) {
                return null
            }
            // Builds a new array of the same length, each element made through PathNode's copy
            // constructor; a null input gives null.
            return Array(source.size) { index -> PathNode(source[index]) }
        }

        @JvmStatic
        fun k0(from: com.google.android.gms.internal.measurement.k_2): HashMap<String, Any> {
            val result = HashMap<String, Any>()
            // Copies the keys into a list before looping, then stores each converted value,
            // leaving out any key whose value converts to null.
            for (key in ArrayList(from.a.keys)) {
                val value: Any? = j0(from.O(key as String))
                if (value != null) {
                    result.put(key, value)
                }
            }
            return result
        }

        @JvmStatic
        fun l(id: Int, view: View): View? {
            if (view !is ViewGroup) {
                return null
            }
            val viewGroup: ViewGroup = view
            for (index in 0 until viewGroup.childCount) {
                val targetView: View? = viewGroup.getChildAt(index).findViewById(id)
                if (targetView != null) {
                    return targetView
                }
            }
            return null
        }

        // Tells whether the byte is not a UTF-8 continuation byte.
        @JvmStatic
        fun l0(value: Byte): Boolean {
            // Continuation bytes are 0x80 to 0xBF, which as signed bytes are -128 to -65, so for
            // example 0xBF (-65) gives false and 0xC0 (-64) gives true.
            return value > -65
        }

        @JvmStatic
        fun m(
            widget: LayoutWidget,
            orientation: Int,
            runGroups: ArrayList<RunGroup>,
            currentRun: RunGroup?
        ): RunGroup? {
            // runId -1 means the widget has no run yet on this axis.
            var run = currentRun
            val runId = if (orientation == 0) widget.horizontalGroup else widget.verticalGroup

            // A widget already in a different run moves currentRun into that run: currentRun's
            // widgets go over through moveTo and currentRun is removed from runGroups.
            if (runId != -1 && (run == null || runId != run.id)) {
                for (index in runGroups.indices) {
                    val candidate = runGroups[index]
                    if (candidate.id == runId) {
                        if (run != null) {
                            run.moveTo(orientation, candidate)
                            runGroups.remove(run)
                        }
                        run = candidate
                        break
                    }
                }
            } else if (runId != -1) {
                // The widget already belongs to currentRun, so nothing changes.
                return run
            }

            if (run == null) {
                // A helper with no run of its own joins the run of the first of its widgets that
                // has a group on this axis, if that run is still in runGroups.
                if (widget is WidgetHelper) {
                    val helper = widget
                    var groupId = -1
                    for (index in 0 until helper.mWidgetsCount) {
                        val widgetInGroup = helper.mWidgets[index]
                        if (orientation == 0) {
                            groupId = widgetInGroup.horizontalGroup
                            if (groupId != -1) break
                        }
                        if (orientation == 1) {
                            groupId = widgetInGroup.verticalGroup
                            if (groupId != -1) break
                        }
                    }
                    if (groupId != -1) {
                        for (index in runGroups.indices) {
                            val candidate = runGroups[index]
                            if (candidate.id == groupId) {
                                run = candidate
                                break
                            }
                        }
                    }
                }
                // Otherwise a new run is created for this axis and added to runGroups.
                if (run == null) {
                    run = RunGroup(orientation)
                }
                runGroups.add(run)
            }

            // add returns false when the widget is already in the run; stopping here keeps the
            // mutual recursion through findDependents from looping.
            if (!run.add(widget)) {
                return run
            }

            // A guideline follows the anchor on the axis opposite its own orientation, so a
            // horizontal guideline, orientation 0, passes side 1.
            if (widget is GuideLine) {
                val guideline = widget
                val side = if (guideline.orientation == 0) 1 else 0
                guideline.anchor.findDependents(side, runGroups, run)
            }

            val commitedId = run.id

            // The widget's group id is set before its anchors are followed, so dependents that
            // lead back to it stop at the add check.
            if (orientation == 0) {
                widget.horizontalGroup = commitedId
                widget.mLeft.findDependents(orientation, runGroups, run)
                widget.mRight.findDependents(orientation, runGroups, run)
            } else {
                widget.verticalGroup = commitedId
                widget.mTop.findDependents(orientation, runGroups, run)
                widget.mBaseline.findDependents(orientation, runGroups, run)
                widget.mBottom.findDependents(orientation, runGroups, run)
            }
            // The center anchor is followed on both axes.
            widget.mCenter.findDependents(orientation, runGroups, run)
            return run
        }

        @JvmStatic
        fun m0(args: List<*>, expectedSize: Int, methodName: String) {
            // Requires an exact count; for example, two arguments where three are expected give
            // the message "name operation requires 3 parameters found 2".
            if (args.size != expectedSize) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires %s parameters found %s",
                        methodName,
                        expectedSize,
                        args.size
                    )
                )
            }
        }

        // Prefers a theme-aware ColorStateList when the value is a resource reference.
        @JvmStatic
        fun n(context: Context, array: TypedArray, index: Int): ColorStateList? {
            // An index with no value skips resource lookup and returns whatever the array itself
            // gives.
            if (!array.hasValue(index)) {
                return array.getColorStateList(index)
            }

            // A resource reference is resolved through the compat loader, which applies the
            // context's theme; a null result falls back to the array.
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = ResourceCompat.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }

            return array.getColorStateList(index)
        }

        @JvmStatic
        fun n0(args: List<*>, minArgCount: Int, methodName: String) {
            if (args.size < minArgCount) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires at least %s parameters found %s",
                        methodName,
                        minArgCount,
                        args.size
                    )
                )
            }
        }

        @JvmStatic
        fun o(context: Context, array: e3, index: Int): ColorStateList? {
            // Same lookup as n, for a TintTypedArray.
            if (!array.hasValue(index)) {
                return array.getColorStateList(index)
            }

            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = ResourceCompat.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }

            return array.getColorStateList(index)
        }

        @JvmStatic
        fun o0(args: ArrayList<*>, maxArgCount: Int, methodName: String) {
            // Only an upper bound is checked, so fewer arguments than maxArgCount pass.
            if (args.size > maxArgCount) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires at most %s parameters found %s",
                        methodName,
                        maxArgCount,
                        args.size
                    )
                )
            }
        }

        // Resolves theme attribute references before reading the dimension.
        @JvmStatic
        fun p(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            // When the value is a theme attribute reference, it is resolved against the context's
            // theme, and defaultValue is returned if the theme does not define it.
            if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                val themeArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue)
                themeArray.recycle()
                return dimensionPixelSize
            }
            return array.getDimensionPixelSize(index, defaultValue)
        }

        @JvmStatic
        fun p0(value: com.google.android.gms.internal.measurement.n_2?): Boolean {
            // A null value gives false.
            if (value == null) {
                return false
            }
            // True only for non-negative whole numbers: 3.0 gives true, while 3.5, -1.0 and NaN
            // give false.
            val numberValue = value.e()
            return !numberValue.isNaN() &&
                numberValue >= 0.0 &&
                numberValue.equals(floor(numberValue))
        }

        @JvmStatic
        fun q(edge: EdgeEffect): Float {
            // Below API 31 the distance is always reported as 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return androidx.core.widget.EdgeEffectCompat.getDistance(edge)
            }
            return 0f
        }

        @JvmStatic
        fun q0(
            value: com.google.android.gms.internal.measurement.n_2,
            other: com.google.android.gms.internal.measurement.n_2
        ): Boolean {
            // Values of different classes are never equal.
            if (value.javaClass != other.javaClass) {
                return false
            }
            // Any two instances of r_2, or any two of l_2, are equal.
            if (value is com.google.android.gms.internal.measurement.r_2 ||
                value is com.google.android.gms.internal.measurement.l_2
            ) {
                return true
            }
            if (value is com.google.android.gms.internal.measurement.g_2) {
                // Numbers compare by e() value, and NaN is never equal, not even to NaN.
                return if (!value.e().isNaN() && !other.e().isNaN()) {
                    value.e().equals(other.e())
                } else {
                    false
                }
            }
            if (value is q_2) {
                return value.f().equals(other.f())
            }
            if (value is com.google.android.gms.internal.measurement.e_2) {
                return value.g().equals(other.g())
            }
            // Any other class compares by reference.
            return value === other
        }

        @JvmStatic
        fun r(context: Context, array: TypedArray, index: Int): Drawable? {
            // A resource reference loads through AppContextHolder.getDrawable; a missing value, a
            // zero id or a null drawable falls back to the array.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = AppContextHolder.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        // Reads and caches the current process name from /proc/<pid>/cmdline.
        @JvmStatic
        fun s(): String? {
            // The name is read once and cached in j; the pid is read once and cached in k.
            if (j == null) {
                var pid = k
                if (pid == 0) {
                    pid = android.os.Process.myPid()
                    k = pid
                }
                var processName: String? = null
                var reader: BufferedReader? = null
                if (pid > 0) {
                    try {
                        val path = "/proc/$pid/cmdline"
                        // Disk reads are allowed only while the reader is opened, and the previous
                        // thread policy is restored in finally even if opening fails.
                        val policy = StrictMode.allowThreadDiskReads()
                        try {
                            reader = BufferedReader(FileReader(path))
                        } finally {
                            StrictMode.setThreadPolicy(policy)
                        }
                        // The read happens after the policy is restored. An IOException leaves the
                        // name null and the reader is closed in finally.
                        val line = reader.readLine()
                        checkNotNull(line)
                        // The trim removes trailing characters up to and including the space
                        // character, which strips the NUL separators the kernel puts in the
                        // cmdline file.
                        processName = line.trim { it <= ' ' }
                    } catch (ignored: IOException) {
                    } finally {
                        AppContextHolder.closeQuietly(reader)
                    }
                }
                j = processName
            }
            return j
        }

        @JvmStatic
        fun t(key: String, defaultValue: Any?): Any? {
            val context = AppContextHolder.inst
            val sp = context.getSharedPreferences("sup_downloader_sp", android.content.Context.MODE_PRIVATE)
            // The default's runtime type picks the getter, so the default must match the type J
            // stored; a stored value of another type makes the getter throw ClassCastException,
            // and a null default throws IllegalArgumentException.
            return when (defaultValue) {
                is Boolean -> sp.getBoolean(key, defaultValue)
                is String -> sp.getString(key, defaultValue)
                is Int -> sp.getInt(key, defaultValue)
                is Long -> sp.getLong(key, defaultValue)
                is Float -> sp.getFloat(key, defaultValue)
                is Set<*> -> sp.getStringSet(key, defaultValue as Set<String>)
                else -> throw IllegalArgumentException("Unrecognized default value $defaultValue")
            }
        }

        @JvmStatic
        fun u(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Styles 0 to 3 pick progressively shorter patterns, and any other value throws.
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $dateStyle"
                )
            }
            val dateBuilder = builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // Time styles 0 and 1 share the pattern with a zone.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException(
                    "Unknown DateFormat style: $timeStyle"
                )
            }
            // For example, u(2, 3) gives "MMM d, yyyy h:mm a", formatted in the US locale.
            val pattern = dateBuilder.append(timePattern).toString()
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun w(model: ViewModel): CoroutineScope {
            // The model's own scope: a SupervisorJob on Dispatchers.Main.immediate, cancelled when it is cleared.
            return model.viewModelScope
        }

        @JvmStatic
        fun y(context: Application) {
            // Every item of every module is copied into the registry first, and a later item with
            // the same key replaces an earlier one.
            val registry = Registry.entries
            val modules = arrayOf(AppModule.instance).toList().iterator()
            while (modules.hasNext()) {
                for (item in modules.next().items) {
                    registry.put(item.key, item.value)
                }
            }
            // The holder must be set before J runs below, since J reads the context from it.
            AppContextHolder.inst = context
            context.registerActivityLifecycleCallbacks(ActivityTracker.instance)
            try {
                // The host table is read back as a serialized TreeMap; a missing or unreadable
                // file, or an unknown class, leaves an empty map instead.
                FileInputStream(BlockedHosts.filePath).use { stream ->
                    ObjectInputStream(stream).use { objectStream ->
                        val loaded = objectStream.readObject()
                        // The cast is unchecked, so a file holding some other map type is not
                        // detected here.
                        BlockedHosts.hosts = loaded as TreeMap<String, String>
                    }
                }
            } catch (e: IOException) {
                BlockedHosts.hosts = TreeMap<String, String>()
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                BlockedHosts.hosts = TreeMap<String, String>()
                e.printStackTrace()
            } finally {
                // Runs on every path, so count always matches the size of whichever map was
                // installed.
                BlockedHosts.count = BlockedHosts.hosts.size
            }
            // Stores the boolean flag true on every start, replacing any earlier value.
            J("is_ad_block", true)
            // Sets initialized before the check further down, so that check always passes on this
            // path.
            TaskManager.context = context
            TaskManager.initialized = true
            val appContext = TaskManager.context
            var cmdlineName: String? = null
            // The process name is taken from d_2.n when set; otherwise ActivityManager is asked
            // for the entry whose pid matches this process.
            var processName = d_2.n
            if (TextUtils.isEmpty(processName)) {
                var resolved = false
                try {
                    val myPid = android.os.Process.myPid()
                    val manager = appContext.getSystemService("activity") as ActivityManager
                    for (info in manager.runningAppProcesses) {
                        if (info.pid == myPid) {
                            processName = info.processName
                            d_2.n = processName
                            resolved = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If that lookup fails or finds nothing, the cmdline file is read byte by byte in
                // ISO-8859-1.
                if (!resolved) {
                    var reader: BufferedReader? = null
                    try {
                        reader = BufferedReader(
                            InputStreamReader(
                                FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                                "iso-8859-1"
                            )
                        )
                        val builder = StringBuilder()
                        while (true) {
                            val read = reader.read()
                            // read gives 0 at the first NUL separator and -1 at end of file, so
                            // the name stops at either.
                            if (read <= 0) {
                                break
                            }
                            builder.append(read.toChar())
                        }
                        cmdlineName = builder.toString()
                    } catch (ignored: Throwable) {
                    }
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (ignored: Exception) {
                        }
                    }
                    // The result is stored in d_2.n even when null, and then the next start
                    // repeats the lookup.
                    d_2.n = cmdlineName
                    processName = cmdlineName
                }
            }
            // The process counts as main only when its name is known and equals the package name;
            // a name such as pkg:remote fails.
            TaskManager.isMainProcess = (processName == null || !processName.contains(":")) &&
                (processName != null && processName == appContext.packageName)
            if (!TaskManager.initialized) {
                throw RuntimeException("must call TaskDispatcher.init first")
            }
            // Six ContextHolder tasks, numbered 0 to 5, are added before sorting.
            val dispatcher = TaskManager()
            dispatcher.addTask(ContextHolder(0))
            dispatcher.addTask(ContextHolder(1))
            dispatcher.addTask(ContextHolder(2))
            dispatcher.addTask(ContextHolder(3))
            dispatcher.addTask(ContextHolder(4))
            dispatcher.addTask(ContextHolder(5))
            System.currentTimeMillis()
            // Everything after this point must run on the main thread, and any other thread
            // throws.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw RuntimeException("must be called from UiThread")
            }
            if (dispatcher.tasks.size > 0) {
                dispatcher.startCount.getAndIncrement()
                dispatcher.needWaitCount.get()
                val sorter = TaskSorter.instance
                val originTasks = dispatcher.tasks
                // Sorting holds the sorter's lock, and the sorted list replaces the dispatcher's
                // task list.
                val sorted = synchronized(sorter) {
                    System.currentTimeMillis()
                    val visited = CompactSet(0)
                    val graph = TaskGraph(originTasks.size)
                    val result = TaskSorter.sort(originTasks, visited, graph.v())
                    System.currentTimeMillis()
                    result
                }
                dispatcher.tasks = sorted
                // The latch is created after sorting, with the dispatcher's wait count.
                dispatcher.latch = CountDownLatch(dispatcher.needWaitCount.get())
                for (task in dispatcher.tasks) {
                    // In a process that is not main, no task is submitted to the pool, but the
                    // main-thread task list below still runs.
                    if (!TaskManager.isMainProcess) {
                        continue
                    }
                    val future = ExecutorPool.executor.submit(TaskRunnable(task, dispatcher))
                    dispatcher.futures.add(future)
                }
                System.currentTimeMillis()
                System.currentTimeMillis()
                // These tasks run on the calling thread, in list order, after the pool
                // submissions.
                for (task in dispatcher.mainThreadTasks) {
                    System.currentTimeMillis()
                    TaskRunnable(task, dispatcher).run()
                    System.currentTimeMillis()
                }
                System.currentTimeMillis()
            }
            System.currentTimeMillis()
            try {
                // Waits for at most 10 seconds, and only when needWaitCount is positive; a timeout
                // or an interrupt ends the wait without an error.
                if (dispatcher.needWaitCount.get() > 0) {
                    val latch = dispatcher.latch
                        ?: throw RuntimeException("You have to call start() before call await()")
                    latch.await(10000L, TimeUnit.MILLISECONDS)
                }
            } catch (ignored: InterruptedException) {
            }
        }

        @JvmStatic
        fun z(context: Context): Boolean {
            // True when the user's font scale is 1.3 or more, so 1.3 itself counts.
            return context.resources.configuration.fontScale >= 1.3f
        }
    }
}
