/*
 * Tests LocaleResolver in two roles. When built from a PluginConfig that holds a fallback code and
 * a map of locale maps, it picks one map and logs its choice under the BC_INTERACTIONCONTEXT tag,
 * which lastLog reads back from ShadowLog. When built with no arguments, it keeps a pending deque
 * of QueuedTask, and executeNext hands the next task to a thread pool.
 */
package app.locale

import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import plugin.PluginConfig

@RunWith(RobolectricTestRunner::class)
class LocaleResolverTest {
    private val en = mapOf<String, Any?>("title" to "News")
    private val fr = mapOf<String, Any?>("title" to "Nouvelles")

    /**
     * Every resolver uses the plugin name velledex and gets an empty list as its second argument.
     */
    private fun resolver(fallback: String?, maps: HashMap<String, Map<String, Any?>>, locale: String) =
        LocaleResolver(PluginConfig("velledex", fallback, maps), arrayListOf<Any>(), locale)

    /**
     * last() throws if nothing was logged under the tag, so each check comes after a constructor
     * or resolveLocale call.
     */
    private fun lastLog() = ShadowLog.getLogsForTag("BC_INTERACTIONCONTEXT").last().msg

    @Test
    fun resolvesRequestedElseFallbackElseFirstElseEmptyAndBlankAsFallback() {
        val maps = hashMapOf("en" to en, "fr" to fr)
        // The requested fr exists, so construction logs fr.
        val withFallback = resolver("en", maps, "fr")
        assertEquals("Locale used: fr for plugin 'velledex'", lastLog())
        // de is absent from the maps, so the en fallback is returned and logged.
        assertEquals(en, withFallback.resolveLocale("de", maps))
        assertEquals("Locale used: en for plugin 'velledex'", lastLog())

        val onlyFr = hashMapOf("fr" to fr)
        // Neither the requested de nor the fallback it exists, so the only map, fr, is chosen.
        val missingFallback = resolver("it", onlyFr, "de")
        assertEquals("Locale used: fr for plugin 'velledex'", lastLog())
        assertEquals(fr, missingFallback.resolveLocale("de", onlyFr))
        // With no maps and no fallback, the result is an empty map rather than an exception.
        assertEquals(emptyMap<Any, Any>(), resolver(null, hashMapOf(), "de").resolveLocale("de", hashMapOf<String, Any>()))

        // A blank requested locale is treated like a missing one and falls back to en.
        resolver("en", maps, " ")
        assertEquals("Locale used: en for plugin 'velledex'", lastLog())
    }

    @Test
    fun serialQueueRunsTheNextTaskOnItsExecutor() {
        val resolver = LocaleResolver()
        // With an empty queue, executeNext leaves defaultLocale null.
        resolver.executeNext()
        assertNull(resolver.defaultLocale)

        val ranOn = LinkedBlockingQueue<Thread>()
        val task = QueuedTask { ranOn.add(Thread.currentThread()) }
        @Suppress("UNCHECKED_CAST")
        (resolver.pending as ArrayDeque<QueuedTask>).add(task)
        resolver.executeNext()
        assertSame(task, resolver.defaultLocale)
        // poll waits up to 5 seconds for the task to report its thread, which must differ from the
        // test thread.
        assertNotEquals(Thread.currentThread(), ranOn.poll(5, TimeUnit.SECONDS))
        (resolver.config as ThreadPoolExecutor).shutdown()
    }
}
