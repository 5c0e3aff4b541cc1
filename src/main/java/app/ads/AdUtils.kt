/*
 * Static helpers in a companion object: they build and configure a browser launcher from a mode
 * code and settings flags, pick an effective ad unit id from regex mappings held in JSON, look up
 * key templates, wrap Tasks and load a remote module. createConfiguredLauncher builds on
 * createBrowserLauncher, and findEffectiveAdUnitId builds on matchesAnyPattern. Both read flags
 * from AdsSettingsHolder on every call. The only mutable shared state is
 * SUPPRESS_LAYOUT_SUPPORTED, which setSuppressLayout clears after its first failure.
 * updateThreadState and restoreThreadContext share the emptyThreadContext marker.
 */
package app.ads

import android.content.Context
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import collection.CompactArraySet
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.bp0
import com.google.android.gms.internal.ads.e80
import com.google.android.gms.internal.ads.fd
import com.google.android.gms.internal.ads.ip0
import com.google.android.gms.internal.ads.iz0
import com.google.android.gms.internal.ads.px0
import com.google.android.gms.internal.ads.vr0
import com.google.android.gms.internal.ads.wr0
import com.google.android.gms.internal.ads.xo0
import com.google.android.gms.internal.ads.yo0
import com.google.android.gms.internal.ads.yy0
import com.google.android.gms.internal.ads.zd
import com.google.android.gms.internal.ads.zn0
import com.google.android.gms.tasks.Task
import execution.ContextOperations
import execution.ExecutionContext
import functions.ItemClickListener
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.ThreadState
import markers.NullMarker
import platform.RemoteModule
import services.AdsRuntime
import settings.AdsSettingsHolder
import text.TextJoiner
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses supply a value and a derivation keyed by a string with an optional callback; the
 * helpers all live in the companion and need no instance.
 */
abstract class AdUtils {
    abstract fun getValue(): Any?

    abstract fun deriveWithCallback(
        key: String?,
        callback: ItemClickListener?
    ): AdUtils?

    companion object {
        init {
            NullMarker(null)
        }

        @JvmField
        val defaultConfig: zn0 = zn0(17)

        @JvmField
        val interstitialCache: e80 = e80(24)

        @JvmField
        val rewardedCache: e80 = e80(5)

        @JvmField
        val emptyThreadContext: Symbol = Symbol("NO_THREAD_ELEMENTS")

        @JvmField
        val removedTaskSymbol: Symbol = Symbol("REMOVED_TASK")

        @JvmField
        val closedEmptySymbol: Symbol = Symbol("CLOSED_EMPTY")

        // Cleared once suppressLayout turns out to be missing on this platform.
        @JvmField
        var SUPPRESS_LAYOUT_SUPPORTED = true

        // Merges both lists without duplicates.
        @JvmStatic
        fun concatLists(list: ArrayList<Any?>?, list2: ArrayList<Any?>?): List<Any?>? =
            if (list == null) list2 else if (list2 == null) list else ArrayList<Any?>(
                CompactArraySet<Any?>(list.size + list2.size).apply {
                    // Only reached when both lists are non-null; a null list makes the other come
                    // back as the same instance without de-duplication, and two nulls give null.
                    addAll(list)
                    addAll(list2)
                }
            )

        @JvmStatic
        fun formatValueMessage(value: Any, message: String): String {
            // For example, value 3 with message "count" gives "count value: 3".
            return "$message value: $value"
        }

        @JvmStatic
        fun copyList(list: ArrayList<Any?>?): ArrayList<Any?>? {
            // A null list yields null, not an empty copy; the copy is pre-sized to the source
            // length.
            if (list == null) return null

            return ArrayList<Any?>(list.size).apply {
                for (item in list) {
                    TextJoiner.rejectValue(item)
                    add(item)
                }
            }
        }

        @JvmStatic
        fun restoreThreadContext(context: ExecutionContext, oldState: Any?) {
            // updateThreadState returns this marker when the context had no elements to count, so
            // there is nothing to restore.
            if (oldState === emptyThreadContext) return

            if (oldState is ThreadState) {
                for (i in oldState.b.indices.reversed()) {
                    oldState.b[i]
                    null!!
                }
                return
            }

            val element = context.fold(null, ContextOperations.findElement)
            if (element != null) {
                TextJoiner.rejectValue(element)
                throw NullPointerException()
            }
            throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        }

        @JvmStatic
        fun setSuppressLayout(view: ViewGroup, suppressed: Boolean) {
            // From API 29 suppressLayout is part of the public SDK; on older levels the call is
            // tried, and after the first NoSuchMethodError the cleared flag turns every later call
            // into a no-op.
            if (Build.VERSION.SDK_INT >= 29) view.suppressLayout(suppressed)
            else if (SUPPRESS_LAYOUT_SUPPORTED) try {
                view.suppressLayout(suppressed)
            } catch (e: NoSuchMethodError) {
                SUPPRESS_LAYOUT_SUPPORTED = false
            }
        }

        @JvmStatic
        fun fetchThreadState(context: ExecutionContext): Any =
            context.fold(
                0,
                ContextOperations.countElements
            )!!

        @JvmStatic
        fun updateThreadState(context: ExecutionContext, oldState: Any?): Any? {
            // A caller may pass a count it fetched earlier to skip recounting; a count of 0
            // returns emptyThreadContext, and any other Int starts a ThreadState built from the
            // context and that count, then folds the context into it.
            val state = oldState ?: fetchThreadState(context)
            return when {
                state === 0 -> emptyThreadContext
                state is Int -> context.fold(
                    ThreadState(context, state),
                    ContextOperations.updateState
                )

                else -> {
                    TextJoiner.rejectValue(state)
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun Int.enumIndexFromCode(): Int {
            // Code 1 is refused as unknown; other codes shift down by two, so 2 maps to 0 and 5 to
            // 3.
            if (this == 1) throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            return this - 2
        }

        @JvmStatic
        fun createBrowserLauncher(
            context: Context?,
            browserMode: Int
        ): xo0 {
            if (bp0.a()) {
                // The mode is offset by two before a zd flag is chosen: browserMode 7 gives 5 and
                // reads zd.b, and browserMode 4 gives 2 and reads zd.c; unlisted offsets give
                // null, which falls through to ip0 just like a false flag or a false bp0.a().
                val bool = when (browserMode - 2) {
                    2, 3, 6, 7, 8 -> zd.c.l() as Boolean
                    4, 9, 10, 11, 12, 13 -> zd.d.l() as Boolean
                    5 -> zd.b.l() as Boolean
                    20, 21 -> zd.e.l() as Boolean
                    else -> null
                }

                if (bool == true) {
                    return yo0(context, browserMode)
                }
            }

            return ip0()
        }

        @JvmStatic
        fun wrapTaskResult(task: Task<Boolean>?): wr0 {
            val wr = wr0(task)
            // A null task fails here with NullPointerException after wr0 is already built;
            // otherwise the vr0 listener is attached on px0.INSTANCE and wr is returned without
            // waiting for completion.
            task!!.addOnCompleteListener(px0.INSTANCE, vr0(wr, 0))
            return wr
        }

        // Maps a Custom Tabs launch status code to its name.
        @JvmStatic
        public fun describeCustomTabsError(error: Int): String = when (error) {
            // Codes outside 2 to 8, including 0 and 1, fall to WRONG_EXP_SETUP.
            2 -> "CONTEXT_NOT_AN_ACTIVITY"
            3 -> "CONTEXT_NULL"
            4 -> "CCT_NOT_SUPPORTED"
            5 -> "CCT_READY_TO_OPEN"
            6 -> "ACTIVITY_NOT_FOUND"
            7 -> "EMPTY_URL"
            8 -> "UNKNOWN"
            else -> "WRONG_EXP_SETUP"
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        public fun getKeyTemplate(templateId: String): yy0 {
            // Reads iz0.e through an unmodifiable view taken while holding the iz0 class lock; an
            // unknown id raises GeneralSecurityException naming that id.
            val templates = synchronized(iz0::class.java) {
                Collections.unmodifiableMap(iz0.e)
            }
            return templates[templateId] as yy0? ?: throw GeneralSecurityException(
                "cannot find key template: $templateId"
            )
        }

        @JvmStatic
        public fun checkNonNegative(value: Int, hint: String) {
            // Zero passes; for example, -1 with hint "size" throws "size cannot be negative but
            // was: -1".
            if (value < 0) throw IllegalArgumentException(
                "$hint cannot be negative but was: $value"
            )
        }

        @JvmStatic
        inline fun MediaFormat.putIntegerIfSet(key: String, value: Int) {
            // A value of -1 counts as unset, so the key stays absent instead of being stored as
            // -1.
            if (value != -1) setInteger(key, value)
        }

        @JvmStatic
        fun createConfiguredLauncher(
            context: Context?,
            browserMode: Int,
            requestCode: Int,
            config: zzl,
        ): xo0 {
            val activityLauncher = createBrowserLauncher(context, browserMode)
            // Only a yo0 launcher is configured; the ip0 fallback is returned untouched.
            if (activityLauncher !is yo0) return activityLauncher

            // e() runs before a(requestCode), and both run before the client id is considered.
            activityLauncher.e()
            activityLauncher.a(requestCode)

            val clientId = config.E
            // Pattern.matches needs the whole id to match the fd.m7 regex, unlike the prefix match
            // in matchesAnyPattern; an empty or null id skips the check, so G is not called.
            val matches = !TextUtils.isEmpty(clientId) && Pattern.matches(
                AdsSettingsHolder.instance.flags.get(fd.m7) as String,
                clientId
            )

            if (matches) {
                activityLauncher.G(config.E)
            }

            return activityLauncher
        }

        @JvmStatic
        inline fun MediaFormat.setCodecSpecificData(data: List<ByteArray?>) {
            // Entries become keys csd-0, csd-1 and so on in list order, each wrapping its array
            // without copying it.
            for (i in data.indices) {
                setByteBuffer("csd-$i", ByteBuffer.wrap(data[i]))
            }
        }

        @JvmStatic
        inline fun <T> StringBuilder.joinInto(
            joinable: Iterable<T>,
            separator: String
        ) {
            return try {
                for ((j, i) in joinable.withIndex()) {
                    // The separator goes before every element except the first, so [a, b, c] with
                    // ", " gives "a, b, c"; a null element throws NullPointerException and leaves
                    // the builder partly filled.
                    if (j > 0) append(separator)
                    val element = i!!
                    append(if (element is CharSequence) element else element.toString())
                }
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun matchesAnyPattern(testString: String?, patterns: JSONArray?): Boolean {
            // A null string, a null pattern array or an empty array all return false.
            if (patterns != null && testString != null) {
                for (i in 0 until patterns.length()) {
                    val pattern = patterns.optString(i)
                    try {
                        // For each entry the fd.t8 flag is read again and the pattern recompiled,
                        // with case-insensitive matching when the flag is set.
                        val m = if (AdsSettingsHolder.instance.flags.get(fd.t8) as Boolean) {
                            Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
                        } else {
                            Pattern.compile(pattern)
                        }

                        // lookingAt anchors at the start but not at the end, so pattern "ab"
                        // matches "abc" while "bc" does not.
                        if (m.matcher(testString).lookingAt()) return true
                    } catch (e: PatternSyntaxException) {
                        // An invalid pattern is reported and skipped, so the later patterns are
                        // still tried.
                        AdsRuntime.instance.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e)
                    }
                }
            }

            return false
        }

        // Returns the effective ad unit id of the first mapping whose "including"
        // patterns match the key and whose "excluding" patterns don't.
        @JvmStatic
        fun findEffectiveAdUnitId(map: JSONObject?, key: String?, key2: String?): String {
            // A null map yields the empty string, the same value returned when nothing matches.
            if (map == null) return ""

            // key2 selects the mapping array, while key is the string tested against each entry's
            // patterns.
            val mappingArray = map.optJSONArray(key2)
            if (mappingArray != null) {
                for (i in 0 until mappingArray.length()) {
                    // Non-object entries are skipped. An entry with no including array never
                    // matches, and one with no excluding array excludes nothing. A matching entry
                    // without effective_ad_unit_id returns the empty string instead of trying
                    // later entries.
                    val pattern = mappingArray.optJSONObject(i) ?: continue
                    return if (matchesAnyPattern(
                            key,
                            pattern.optJSONArray("including")
                        ) && !matchesAnyPattern(
                            key,
                            pattern.optJSONArray("excluding")
                        )
                    ) pattern.optString("effective_ad_unit_id", "")
                    else continue
                }
            }

            return ""
        }

        @JvmStatic
        @Throws(aq::class)
        public fun loadDynamiteModule(context: Context): RemoteModule = try {
            // Any exception from loading is rethrown wrapped in aq, the only checked type this
            // method declares.
            RemoteModule.load(
                context,
                RemoteModule.loadStrategy,
                "com.google.android.gms.ads.dynamite"
            )
        } catch (e: Exception) {
            throw aq(e)
        }
    }
}
