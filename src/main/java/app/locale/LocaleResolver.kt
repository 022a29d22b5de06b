/*
 * Holds three unrelated setups in the same three untyped fields, and each method casts them back.
 * The no-argument constructor gives a task deque and a single-thread executor, which executeNext
 * pulls from. The plugin constructor stores a PluginConfig, a Logger and a fallback locale, the
 * state resolveLocale reads while falling back from the requested locale. The third constructor
 * only stores a worker, an executor and a logger.
 */
package app.locale

import diagnostics.EventLogger

import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import logging.Logger

import plugin.PluginConfig

import work.Worker

class LocaleResolver {

    /**
     * Meaning depends on the constructor: executor, PluginConfig or Worker for config; deque,
     * Logger or ExecutorService for pending; current task, fallback locale or EventLogger for
     * defaultLocale.
     */
    val config: Any
    val pending: Any
    var defaultLocale: Any?

    // Serial executor for queued tasks
    constructor() {
        pending = ArrayDeque<QueuedTask>()
        defaultLocale = null
        val queue = LinkedBlockingQueue<Runnable>()
        // One core thread, at most one thread, a one-second keep-alive and an unbounded queue, so
        // tasks run one at a time in order.
        config = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
    }

    constructor(config: PluginConfig, localeList: ArrayList<*>, locale: String) {
        this.config = config
        pending = Logger("BC_INTERACTIONCONTEXT", 0)
        val pluginConfigByLocale = HashMap<Any?, Any?>()
        val fallbackLocale = config.defaultLocale
        // `pending` and `defaultLocale` must be set before resolveLocale runs, because it casts
        // the first to Logger and reads the second as its fallback.
        defaultLocale = fallbackLocale
        val localeMaps = config.localeMaps
        // A blank locale, empty or whitespace only, uses the fallback; with no fallback nothing is
        // resolved.
        if (locale.isBlank()) {
            if (fallbackLocale != null) pluginConfigByLocale.putAll(
                resolveLocale(
                    fallbackLocale,
                    localeMaps
                )
            )
        } else {
            pluginConfigByLocale.putAll(
                resolveLocale(
                    locale,
                    localeMaps
                )
            )
        }
    }

    constructor(worker: Worker, executor: ExecutorService, internalLogger: EventLogger) {
        config = worker
        pending = executor
        defaultLocale = internalLogger
    }

    /**
     * Example: the maps hold en and fr, the fallback is en, and the request is de. de is missing
     * and differs from the fallback, so the call repeats with en and returns its map. If no
     * fallback applies, the first key in HashMap iteration order is used, and an empty map gives a
     * new empty map. A value that is not a Map throws ClassCastException.
     */
    fun resolveLocale(
        locale: String,
        pluginConfigByLocale: HashMap<String, *>
    ): Map<*, *> {
        val locales = pluginConfigByLocale.keys
        val resolved = pluginConfigByLocale[locale] as Map<*, *>?
        val logger = pending as Logger
        val fallbackLocale = defaultLocale as String?

        return when {
            resolved != null -> {
                logger.log("Locale used: $locale for plugin '${(config as PluginConfig).name}'")
                resolved
            }
            fallbackLocale != null && fallbackLocale != locale -> {
                logger.log(
                    "The locale '$locale' doesn't exists, " +
                            "using default locale '$fallbackLocale' instead. Based on all locales: $locales"
                )
                resolveLocale(fallbackLocale, pluginConfigByLocale)
            }
            pluginConfigByLocale.isNotEmpty() -> {
                val firstLocale = locales.iterator().next()
                logger.log(
                    "The default locale $locale is not valid, " +
                            "using the first valid locale '$firstLocale' instead. Based " +
                            "on all locales: $locales"
                )
                resolveLocale(firstLocale, pluginConfigByLocale)
            }
            else -> HashMap<Any?, Any?>()
        }
    }

    fun executeNext() {
        // Needs the no-argument constructor. The polled task is kept in defaultLocale; an empty
        // deque stores null and runs nothing.
        val task = (pending as ArrayDeque<*>).poll() as QueuedTask?
        defaultLocale = task
        task?.executeOnExecutor(config as ThreadPoolExecutor)
    }
}
