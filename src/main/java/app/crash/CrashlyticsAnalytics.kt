/*
 * Gives minimal answers for several interfaces at once: a new discarding track for each buffer, a
 * debug note instead of sending analytics, the wall clock, and a value picked by `type`. Its
 * companion holds stateless static helpers: boxing primitive classes, collecting tree leaves,
 * checking a line range, a depth-first walk with enter and leave callbacks, and publishing a
 * location event to a hub.
 */
package app.crash

import analytics.AnalyticsLogger

import android.os.Bundle
import android.util.Log

import collect.LeafList

import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.android.gms.internal.play_billing.w2_2
import com.google.android.gms.internal.play_billing.x2_2

import flags.FlagList
import flags.FlagSource

import html.NodeWalker

import interaction.EventHub
import interaction.LocationEvent

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

import org.jsoup.nodes.h_2

import preconditions.Checks

import serial.FieldIndexException

import time.Clock

import tree.Chain
import tree.Empty
import tree.Group
import tree.Labeled
import tree.Leaf
import tree.Node
import tree.Wrapped

/**
 * `type` is read only by zza: 15 and 16 pick their own sources and any other value the third.
 */
class CrashlyticsAnalytics(val type: Int) : MediaOutput, AnalyticsLogger, x2_2, Clock, FlagSource {

    override fun onInit() {}

    /**
     * Any call to b is treated as an error, and c answers false for every class.
     */
    override fun b(clazz: Class<*>?): w2_2 {
        throw IllegalStateException("This should never be called.")
    }

    override fun c(clazz: Class<*>?): Boolean {
        return false
    }

    /**
     * `id` and `kind` are ignored, and each call returns a new DiscardingMediaTrack.
     */
    override fun newBuffer(id: Int, kind: Int): MediaTrack {
        return DiscardingMediaTrack()
    }

    override fun onEvent(seekIndex: SeekIndex?) {}

    override fun logEvent(bundle: Bundle?) {
        // Level 3 is Log.DEBUG. The bundle is never sent; a note is written only when that tag is
        // loggable at debug level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null as Throwable?
            )
        }
    }


    override fun getCurrentTime(): Long {
        // Wall-clock milliseconds, so the value can jump when the system clock is changed.
        return System.currentTimeMillis()
    }

    override fun zza(): Any? {
        when (type) {
            15 -> return (b5_2.b.a.a as c5_2).zza()
            16 -> {
                val registered: List<*> = FlagList.all
                return i5_2.b.get().z0()
            }
            else -> {
                val registered: List<*> = FlagList.all
                return (o5_2.b.a.a as p5_2).zzb()
            }
        }
    }

    companion object {

        const val DEFAULT_KIND = 0

        @JvmStatic
        fun getWrapperClass(kClass: KClass<*>): Class<*> {

            // The cast throws ClassCastException for any KClass that is not a ClassReference.
            // Example: Int::class has jClass named "int", which maps to java.lang.Integer.
            // Non-primitive classes are returned unchanged.
            val clazz = (kClass as ClassReference).jClass

            if (clazz.isPrimitive) {
                return when (clazz.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "char" -> java.lang.Character::class.java
                    "byte" -> java.lang.Byte::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> java.lang.Integer::class.java
                    "float" -> java.lang.Float::class.java
                    "long" -> java.lang.Long::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> Void::class.java
                    else -> clazz
                }
            }

            return clazz
        }

        @JvmStatic
        fun collectLeaves(list: LeafList<KClass<*>>, node: Node) {
            // Adds leaves depth-first, left to right: a Chain's head comes before its tail.
            // Example: Chain(Leaf A, [Wrapped(Leaf B), Empty]) adds A and then B. Recursion is as
            // deep as the tree is nested.
            when (node) {
                is Empty -> Unit
                is Leaf -> list.add(node.value)
                is Wrapped -> collectLeaves(list, node.inner)
                is Chain -> {
                    collectLeaves(list, node.head)
                    node.tail.forEach { collectLeaves(list, it) }
                }
                is Labeled -> collectLeaves(list, node.inner)
                is Group -> node.children.forEach { collectLeaves(list, it) }
            }
        }

        @JvmStatic
        fun getJavaClass(kClass: KClass<*>): Class<*> {

            // Unlike getWrapperClass, primitives are returned unboxed.
            return (kClass as ClassReference).jClass
        }

        @JvmStatic
        fun throwUnknownField(index: Int) {
            throw FieldIndexException("An unknown field for index $index")
        }

        @JvmStatic
        fun checkLineRange(minLines: Int, maxLines: Int) {

            // Examples: (0, 3) fails this check, (4, 2) fails the next one, and (2, 2) passes
            // both.
            if (!(minLines > 0 && maxLines > 0)) {
                Checks.fail("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }

            if (!(minLines <= maxLines)) {
                Checks.fail("minLines $minLines must be less than or equal to maxLines $maxLines")
            }
        }

        // Depth-first walk that reports entering and leaving each node
        @JvmStatic
        fun traverse(walker: NodeWalker, root: h_2?) {

            // Depth counts from the root at 0 and is handed to each enter and leave call.
            var currentNode = root
            var depth = 0


            while (currentNode != null) {

                walker.enter(currentNode, depth)

                // When g() is positive the walk moves to f(0) one level deeper; otherwise it
                // starts climbing.
                if (currentNode.g() > 0) {
                    currentNode = currentNode.f(0)
                    depth++
                } else {

                    // Climbs through a while o() is null, calling leave at each level. It stops at
                    // depth 0, so it never climbs past the root's level.
                    while (currentNode!!.o() == null && depth > 0) {
                        walker.leave(currentNode, depth)
                        currentNode = currentNode.a
                        depth--
                    }
                    walker.leave(currentNode, depth)
                    // Stops after leaving the root; without this check the walk would continue
                    // from root.o(), outside the root's subtree.
                    if (currentNode === root) break
                    currentNode = currentNode.o()
                }
            }
        }

        @JvmStatic
        fun publishLocation(hub: EventHub, event: LocationEvent) {

            // The elvis fires only for a null client, because the run block otherwise yields Unit.
            // If m() is false the method also returns early and nothing is published.
            hub.client?.run {
                if (!m()) return
                event.location = m
            } ?: return

            val key = LocationEvent::class.java.name

            hub.logger.log("Publish for '$key'")

            // The event is appended under the queue's lock, and dispatch runs only after the lock
            // is released.
            synchronized(hub.queue) {
                (hub.queue.events as ArrayList<Any?>).add(event)
            }

            hub.dispatch(key)
        }
    }
}
