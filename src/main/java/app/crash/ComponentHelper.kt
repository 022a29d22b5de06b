/*
 * Hands out one helper object whose untyped `owner` is chosen by the constructor: any object, an
 * application context, or, by integer code, a socket pool, a concurrent map or a BoundedStore.
 * Every method casts `owner` to the type it needs. A method only works on a helper built with the
 * matching owner: the font methods need a Context, closeConnections needs the pool and matchesTag
 * needs the map. With any other owner the cast throws ClassCastException.
 */
package app.crash

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import com.google.android.gms.internal.ads.A70
import com.google.android.gms.internal.ads.B20
import com.google.android.gms.internal.ads.E8_2
import com.google.android.gms.internal.ads.I40
import com.google.android.gms.internal.ads.OM
import com.google.android.gms.internal.ads.P6_2
import com.google.android.gms.internal.ads.SU
import com.google.android.gms.internal.ads.W_2
import com.google.android.gms.internal.ads.ZO
import com.google.android.gms.internal.ads.bw
import com.google.android.gms.internal.ads.c40
import com.google.android.gms.internal.ads.e40
import com.google.android.gms.internal.ads.f30
import com.google.android.gms.internal.ads.gP
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.internal.ads.kP
import com.google.android.gms.internal.ads.km_2
import com.google.android.gms.internal.ads.m20
import com.google.android.gms.internal.ads.n40
import com.google.android.gms.internal.ads.p40
import com.google.android.gms.internal.ads.pn
import com.google.android.gms.internal.ads.y20
import com.google.android.gms.internal.ads.yd_2
import com.google.android.gms.internal.ads.zzfkv

import connections.SocketPool

import fonts.AsyncFontSpec
import fonts.FontSpec
import fonts.FontVariations
import fonts.ResourceFontCallback
import fonts.ResourceFontSpec

import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

import media.ContextHolder

import org.json.JSONException
import org.json.JSONObject

import kotlinx.coroutines.suspendCancellableCoroutine

import res.FontResources

import split.SplitSpec

import store.BoundedStore

import tasks.TaskScheduler

import util.Sockets

class ComponentHelper: kP, bw {

    /**
     * Set once in a constructor and cast again at each use; this is the helper's only state.
     */
    val owner: Any?

    constructor(o: Any?) {
        owner = o
    }

    constructor(owner: Context) {
        // Keeps the application context instead of the context passed in, so the helper does not
        // hold on to a shorter-lived context.
        this.owner = owner.applicationContext
    }

    constructor(t: Int) {
        // Code 1 builds the pool used by closeConnections and code 2 the map used by matchesTag.
        // Any other value, including 0 or a negative number, builds BoundedStore(10).
        owner = when (t) {
            1 -> SocketPool(TaskScheduler.shared)
            2 -> ConcurrentHashMap<Any, Any>()
            else -> BoundedStore(10)
        }
    }

    override fun b(splitSpec: SplitSpec?, sequence: CharSequence): Iterator<*> {
        // The matcher comes from field b of the owner applied to `sequence`; `splitSpec` plays no
        // part in the result.
        return gP(sequence, P6_2((owner as ZO).b.matcher(sequence)))
    }

    override fun a(o: Any?) {

        // `o` must be a yd_2, or the cast throws before k is called.
        val listener = o as yd_2
        val index = B20.L0
        val enabled = (owner as f30).l
        listener.k()

    }

    /**
     * Suspends until the font callback resumes the coroutine, then applies the font's variations
     * with the owner context. AsyncFontSpec always throws NullPointerException. A null or other
     * spec falls to the else branch and throws IllegalArgumentException, for example "Unknown font
     * type: null".
     */
    suspend fun loadTypeface(font: FontSpec?): Typeface? {
        return when (font) {
            is AsyncFontSpec -> throw NullPointerException()
            is ResourceFontSpec -> {
                val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
                    val resId = font.resId
                    val callback: FontResources.LoadCallback = ResourceFontCallback(continuation, font)
                    val cachedValues = FontResources.typedValues
                    val context = owner as Context
                    // For a restricted context nothing is loaded; code -4 goes to the callback
                    // through fail, and the callback holds the continuation.
                    if (context.isRestricted) {
                        callback.fail(-4)
                    } else {
                        FontResources.loadFont(context, resId, TypedValue(), 0, callback, false, false)
                    }
                }
                // Runs only after the coroutine resumes with a typeface, so variations are never
                // applied to a missing font.
                FontVariations.apply(typeface, font.variations, owner as Context)
            }
            else -> throw IllegalArgumentException("Unknown font type: $font")
        }
    }

    /**
     * Blocking counterpart of loadTypeface, except that null or an unknown spec returns null
     * instead of throwing. The `!!` throws NullPointerException when getFont yields null.
     */
    fun createTypeface(font: FontSpec?): Typeface? {
        when (font) {
            is AsyncFontSpec -> throw NullPointerException()
            is ResourceFontSpec -> {
                val resId = font.resId
                val context = owner as Context
                val type = FontResources.getFont(context, resId)!!

                return FontVariations.apply(type, font.variations, context)
            }
            else -> return null
        }
    }

    /**
     * Returns two renderers in a fixed order: first the p40 built with `audioListener` and the
     * output from the configured builder, then the A70 built with `videoListener`. Each gets its
     * own I40 over the owner's context.
     */
    fun createRenderers(
        handler: Handler?,
        videoListener: y20?,
        audioListener: y20?
    ): Array<m20> {

        val instance = (owner as km_2)
        val context = instance.c

        val builder = c40(context)
        // builder.c is checked before it is set to true. Fields d and e are filled only while
        // still null: d with an e40 over an empty array, e with a ContextHolder for the same
        // context.
        E8_2.l(!builder.c)
        builder.c = true
        if (builder.d == null) {
            val processors = arrayOf<pn>()
            builder.d = e40(processors)
        }
        if (builder.e == null) {
            builder.e = ContextHolder(context)
        }
        val output = n40(builder)
        val selector = I40(context)
        val first = p40(context, selector, handler, audioListener, output)
        val secondContext = instance.c
        val secondSelector = I40(secondContext)

        return arrayOf<m20>(
            first,
            A70(secondContext, secondSelector, handler, videoListener)
        )
    }

    fun getOutputDeviceStatus(view: View?): JSONObject {
        val jSONObject: JSONObject = OM.a(0, 0, 0, 0)
        // A null k7_2.d gives OTHER. Mode 4 maps to CTV, 1 to MOBILE and every other mode to
        // OTHER.
        val deviceType = k7_2.d?.run {
            when (currentModeType.hashCode()) {
                4 -> zzfkv.CTV
                1 -> zzfkv.MOBILE
                else -> zzfkv.OTHER
            }
        } ?: zzfkv.OTHER

        // Worked case: a non-CTV device gives status 2 and index 1, so noOutputDevice is false. On
        // CTV the status is W_2.b: 1 gives index 0 and true, and 0 throws NullPointerException.
        val status = if (deviceType != zzfkv.CTV) 2 else W_2.b
        val statusIndex = status - 1
        if (status == 0) {
            throw NullPointerException()
        }

        try {
            jSONObject.put("noOutputDevice", statusIndex == 0)
        } catch (e: JSONException) {
            SU.f("Error with setting output device status", e)
        }

        return jSONObject
    }

    /**
     * Each connection with no calls is removed, marked retired and has its socket closed. Busy
     * connections stay. Once none remain, the pool's cleanup tasks are cancelled.
     */
    fun closeConnections() {

        owner as SocketPool

        // Removal goes through the iterator, so connections can be dropped while the loop walks
        // them.
        val i = owner.connections.iterator()

        while (i.hasNext()) {
            val c = i.next()
            var socketToClose: Socket? = null
            synchronized(c) {
                if (c.calls.isEmpty()) {
                    i.remove()
                    c.retired = true
                    // The `!!` throws if an idle connection has no socket, after it was already
                    // removed and retired.
                    socketToClose = c.socket!!
                }
            }
            // The socket is closed after the synchronized block, so the connection's monitor is
            // not held while it closes.
            socketToClose?.let {
                Sockets.closeQuietly(it)
            }
        }
        if (owner.connections.isEmpty()) {
            owner.cleanupTasks.cancelAll()
        }
    }

    /**
     * Looks up the string stored under view.hashCode() and returns true only when it equals `s`. A
     * null view or a missing entry gives false, and so does a null `s` against a stored string.
     */
    fun matchesTag(view: ImageView?, s: String?): Boolean {
        if (view != null) {

            owner as ConcurrentHashMap<Int, String>

            (owner)[view.hashCode()]?.let {
                return it == s
            }
        }

        return false
    }
}
