/*
 * Groups static helpers used around ad loading and animation parsing, together with a small
 * abstract contract for subclasses. The companion checks arguments, converts drawables to color
 * lists, maps Kotlin classes to Java classes, builds an ad request around an AdLoader, and turns
 * parsed keyframes into tracks. It also copies selected SharedPreferences values into a Bundle
 * from a JSON spec and clears ad-related storage. Apart from SUPPORTED_KEYS, which none of these
 * helpers reads, the helpers keep no state between calls. Subclasses must supply createIntent and
 * parseResult, while the other three open methods return null by default.
 */
package app.util2

import app.animation.BooleanTrack
import app.animation.Track
import app.composition.AnimationConfig
import app.display.ScreenUtils
import app.flags.AdConfig
import app.futures.AdLoader
import app.futures.AdRequest
import app.futures.AppConstants
import app.futures.PendingResult
import app.keyframe.Keyframe
import app.logging.AdLogger
import app.parser.InterpolatorFactory
import app.parser.KeyframesParser
import app.parser.ValueParsers
import app.reader.JsonReader
import app.reader.StreamJsonReader
import app.reporting.AdServices
import app.result.SyncResult
import app.track.TrackValues

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils

import com.google.android.gms.internal.ads.A7_2
import com.google.android.gms.internal.ads.At
import com.google.android.gms.internal.ads.Rp
import com.google.android.gms.internal.ads.Vt
import com.google.android.gms.internal.ads.yt
import com.google.android.gms.internal.ads.zt

import java.io.IOException
import java.util.Arrays

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class AdHelper {
    companion object {
        const val DEFAULT_FLAG: Int = 0
        @JvmField
        var SUPPORTED_KEYS: Array<String>? = null

        /**
         * Zero passes; a call such as name count with value -3 throws with the message count (-3)
         * must be >= 0.
         */
        fun requireNonNegative(name: String, value: Long) {
            if (value < 0) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        /**
         * Only a plain ColorDrawable and, from API 29, a ColorStateListDrawable can be turned into
         * a ColorStateList; any other drawable, or null, gives null.
         */
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            return when {
                drawable is ColorDrawable -> ColorStateList.valueOf(drawable.color)
                Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable -> drawable.colorStateList
                else -> null
            }
        }

        /**
         * The builder and the request are linked to each other before attach runs, so the loader
         * can reach both through the builder.
         */
        fun buildRequest(adLoader: AdLoader): AdRequest {
            val builder = AppConstants()

            builder.pendingResult = PendingResult()
            val request = AdRequest(builder)
            builder.request = request
            // tag starts as the loader's class and is replaced by what attach returns, unless that
            // value is null.
            builder.tag = adLoader.javaClass
            try {
                val extrasBundle = adLoader.attach(builder)
                if (extrasBundle != null) {
                    builder.tag = extrasBundle
                }
            } catch (e: Exception) {
                // An exception from attach is not rethrown; it is stored in the request's result,
                // and the request is still returned.
                request.result.setException(e)
            }
            return request
        }

        fun toJavaClass(kClass: KClass<*>): Class<*> {
            // The cast to ClassBasedDeclarationContainer exposes the backing Java class; a KClass
            // not implemented that way throws ClassCastException.
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        fun toBoxedClass(type: KClass<*>): Class<*> {
            @Suppress("UNCHECKED_CAST")
            val clazz = (type as ClassBasedDeclarationContainer).jClass
            // Primitive classes are swapped for their wrapper types, e.g. Int::class gives
            // java.lang.Integer instead of int, and void gives Void; non-primitive classes come
            // back unchanged.
            if (clazz.isPrimitive) {
                when (clazz.name) {
                    "boolean" -> return Boolean::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "double" -> return Double::class.javaObjectType
                    "void" -> return Void::class.java
                }
            }

            return clazz
        }

        fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only for content URIs whose authority is exactly media; any other scheme or
            // authority, and null, gives false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        fun createScalarTrack(
            channel: StreamJsonReader,
            config: AnimationConfig,
        ): Track {
            return Track(
                0,
                KeyframesParser.parse(
                    channel,
                    config,
                    1.0f,
                    ValueParsers.SCALAR,
                    false
                )
            )
        }

        /**
         * With cycle true the values are parsed with the screen density scale; otherwise they are
         * parsed with a scale of 1.
         */
        fun createBooleanTrack(
            channel: JsonReader,
            config: AnimationConfig,
            cycle: Boolean,
        ): BooleanTrack {
            return BooleanTrack(
                1,
                KeyframesParser.parse(
                    channel,
                    config,
                    if (cycle) ScreenUtils.getDensityScale() else 1.0f,
                    ValueParsers.BOOLEAN,
                    false
                ),
            )
        }

        /**
         * Parses keyframes whose start and end values each carry their own key array and, where
         * the two arrays differ in length, rewrites both over the sorted union of their keys.
         */
        fun createMergedTrack(
            channel: StreamJsonReader,
            config: AnimationConfig,
            panelTopOffset: Int,
        ): Track {
            val interpolatorFactory = InterpolatorFactory(0)
            // panelTopOffset is set on the factory before parse, so every keyframe that parse
            // reads uses it.
            interpolatorFactory.panelTopOffset = panelTopOffset
            var envelopes =
                KeyframesParser.parse(channel, config, 1.0f, interpolatorFactory, false)
            for (i in envelopes.indices) {
                var xy = envelopes[i as Int] as Keyframe
                val xChannel = xy.startValue as TrackValues?
                val yChannel = xy.endValue as TrackValues?
                if (xChannel != null && yChannel != null) {
                    val xKeys = xChannel.keys
                    if (xKeys.size != yChannel.keys.size) {
                        var mergedKeys = FloatArray(xKeys.size + yChannel.keys.size)
                        System.arraycopy(
                            xKeys, 0, mergedKeys, 0,
                            xKeys.size
                        )
                        System.arraycopy(
                            yChannel.keys, 0, mergedKeys,
                            xKeys.size, yChannel.keys.size
                        )
                        // Example: x keys [0, 0.5, 1] and y keys [0, 1] concatenate to five
                        // entries, sort to [0, 0, 0.5, 1, 1] and deduplicate to [0, 0.5, 1].
                        Arrays.sort(mergedKeys)
                        var k = mergedKeys.size
                        run {
                            // Starting from NaN makes sure the first key is copied, since NaN
                            // never equals a float; adjacent duplicates are then packed to the
                            // front in place, and k ends as the count of distinct keys.
                            var previous = Float.NaN
                            var i = 0
                            var j = 0
                            while (j < k) {
                                if (mergedKeys[j as Int] != previous) {
                                    previous = mergedKeys[j as Int]
                                    mergedKeys[i++] = previous
                                }
                                j++
                            }
                            k = i
                        }
                        mergedKeys = mergedKeys.copyOfRange(0, k)
                        // Both sides are rebuilt with withKeys over the same merged array, so
                        // afterwards they have identical key arrays.
                        xy = Keyframe(
                            xChannel.withKeys(mergedKeys),
                            yChannel.withKeys(mergedKeys)
                        )
                    }
                }
                // The list returned by parse is updated in place, and that same list goes into the
                // returned Track.
                envelopes[i as Int] = xy
            }
            return Track(
                1,
                envelopes
            )
        }

        fun createPositionTrack(
            channel: JsonReader,
            config: AnimationConfig,
        ): Track {
            return Track(
                2,
                KeyframesParser.parse(
                    channel,
                    config,
                    1.0f,
                    ValueParsers.POSITION,
                    false
                )
            )
        }

        fun createRotationTrack(
            channel: StreamJsonReader,
            config: AnimationConfig,
        ): Track {
            // Rotation always uses the density scale, and it is the only helper that passes true
            // as the last parse argument.
            return Track(
                3,
                KeyframesParser.parse(
                    channel,
                    config,
                    ScreenUtils.getDensityScale(),
                    ValueParsers.ROTATION,
                    true
                )
            )
        }

        /**
         * Shifts 0 through 4 up by one; anything else, including negative values, gives 0, e.g. 3
         * gives 4 and 7 gives 0.
         */
        fun remapType(dataType: Int): Int {
            when (dataType) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
            }
            return 0
        }

        /**
         * Reads a JSON array of objects, each naming a Bundle key in bk, a preference location in
         * sk and a value kind in type; empty or unparseable JSON returns the shared Bundle.EMPTY
         * instead of a new Bundle.
         */
        fun readPrefsBundle(context: Context, prefsJson: String?): Bundle {
            val array: JSONArray? = if (!TextUtils.isEmpty(prefsJson)) {
                try {
                    JSONArray(prefsJson)
                } catch (e: JSONException) {
                    AdLogger.e("JSON parsing error", e)
                    null
                }
            } else {
                null
            }
            if (array == null) {
                return Bundle.EMPTY
            }
            val prefs = Bundle()
            for (i in 0 until array.length()) {
                val entry = array.optJSONObject(i)
                val bundleKey = entry.optString("bk")
                val prefKey = entry.optString("sk")
                // A missing type defaults to -1, and any type other than 0, 1 or 2 maps to 0, so
                // the entry is skipped, as are entries without bk or sk.
                val type = entry.optInt("type", -1)
                val prefType: Int
                when (type) {
                    0 -> prefType = 1
                    1 -> prefType = 2
                    2 -> prefType = 3
                    else -> prefType = 0
                }
                if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(prefKey) || prefType == 0) {
                    continue
                }
                // The parts obtained from sk choose the source: one part is a key in the default
                // preferences, two parts are a preferences file name and then a key, and any other
                // count gives no value.
                val parts: List<*> = Rp.e(
                    Vt('/')
                ).i(prefKey)
                val value: Any?
                if (parts.size > 2 || parts.isEmpty()) {
                    value = null
                } else {
                    val p: SharedPreferences = if (parts.size == 1) {
                        PreferenceManager.getDefaultSharedPreferences(context)
                    } else {
                        context.getSharedPreferences(
                            parts[0] as String,
                            Context.MODE_PRIVATE
                        )
                    }
                    val key = if (parts.size == 1) parts[0] as String else parts[1] as String
                    // Reading through all keeps each value's stored type for the checks below; a
                    // missing key gives null and the entry is skipped.
                    value = p.all[key]
                }
                if (value == null) {
                    continue
                }
                // Type 0 copies only String values, 1 copies Int, Long or Float, keeping their own
                // type, and 2 copies only Boolean; a mismatch adds nothing, e.g. type 1 with a
                // stored String.
                when (prefType - 1) {
                    0 -> if (value is String) {
                        prefs.putString(
                            bundleKey,
                            value
                        )
                    }
                    1 -> when (value) {
                        is Int -> prefs.putInt(bundleKey, value)

                        is Long -> prefs.putLong(
                            bundleKey,
                            value
                        )

                        is Float -> prefs.putFloat(
                            bundleKey,
                            value
                        )
                    }
                    2 -> if (value is Boolean) {
                        prefs.putBoolean(
                            bundleKey,
                            value
                        )
                    }
                    else -> {}
                }
            }
            return prefs
        }

        fun clearStorageOnIdlessMode(context: Context?) {
            // The database is deleted only when the A7_2.h6 flag is true and a context is present.
            if (AdConfig.instance.flags.get(A7_2.h6) as Boolean && context != null) {
                context.deleteDatabase("OfflineUpload.db")
            }
            // The storage calls run in the order shown; an IOException stops the rest of this
            // block and is reported under clearStorageOnIdlessMode, and the preference clearing
            // below still runs.
            try {
                val primaryStorage: yt = yt.g(context)
                val secondaryStorage: zt = zt.g(context)
                val adStorage = At.C(context)
                primaryStorage.h()
                // d(true) runs while holding the monitor of yt's class, so it cannot overlap other
                // code synchronized on that class.
                synchronized(
                    yt::class.java
                ) { primaryStorage.d(true) }
                secondaryStorage.h()
                adStorage.Q()
            } catch (e: IOException) {
                AdServices.instance.exceptionReporter.report("clearStorageOnIdlessMode", e)
            }
            try {
                // commit writes synchronously and returns false on failure; that result is turned
                // into an IOException so it is reported under the _scar tag, and a null context
                // skips this step.
                if (context != null && !context.getSharedPreferences(
                        "query_info_shared_prefs",
                        Context.MODE_PRIVATE
                    ).edit().clear().commit()
                ) {
                    throw IOException("Failed to remove query_info_shared_prefs")
                }
            } catch (e: IOException) {
                AdServices.instance.exceptionReporter.report("clearStorageOnIdlessMode_scar", e)
            }
        }
    }

    abstract fun createIntent(context: Context, adData: Any): Intent
    abstract fun parseResult(data: Intent, resultCode: Int): Any?
    open fun getMediationName(): String? {
        return null
    }
    open fun getVersionString(): String? {
        return null
    }
    open fun getSignalInfo(context: Context, config: Any): SyncResult? {
        return null
    }
}
