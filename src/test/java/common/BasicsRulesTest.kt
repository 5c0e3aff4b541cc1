/*
 * Checks three start-up building blocks against their expected behaviour. DownloadPaths must turn
 * a URL into a stable 32-character hex key, and every alias function must return that same key.
 * TaskManager, TaskGraph and TaskSorter must place dependencies before their dependents and reject
 * a cycle. LazyValue must run its initializer only once.
 */
package common

import lang.LazyValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sorting.TaskGraph
import sorting.TaskSorter
import startup.ContextHolder
import startup.InitTask
import startup.TaskManager

@RunWith(RobolectricTestRunner::class)
class BasicsRulesTest {
    @Test
    fun urlKeyIsStableAndDistinctAndSameUnderEveryName() {
        val url = "http://127.0.0.1/a/b.m3u8?x=1"
        val key = DownloadPaths.key(url)
        assertEquals(key, DownloadPaths.key(url))
        // The key is exactly 32 lowercase hex characters, and changing only the query (x=1 to x=2)
        // must change it.
        assertTrue(key.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(key, DownloadPaths.key("http://127.0.0.1/a/b.m3u8?x=2"))
        assertEquals(DownloadPaths.key(""), DownloadPaths.key(""))
        // All seven of these DownloadPaths functions must give the same key for one URL.
        for (other in listOf(DownloadPaths.fileNameOf(url), DownloadPaths.encode(url), DownloadPaths.hash(url),
                DownloadPaths.pathKey(url), DownloadPaths.toCode(url), DownloadPaths.urlCode(url), DownloadPaths.dirFor(url))) {
            assertEquals(key, other)
        }
    }

    class A : InitTask()
    class B : InitTask() { override fun dependsOn() = listOf<Class<out InitTask>>(A::class.java) }
    class C : InitTask() { override fun dependsOn() = listOf<Class<out InitTask>>(B::class.java, A::class.java) }

    @Test
    fun startUpSortPutsDependenciesFirst() {
        val manager = TaskManager()
        val c = C(); val b = B(); val a = A(); val free = ContextHolder(3)
        listOf(c, free, b, a).forEach(manager::addTask)
        assertEquals(listOf(c), manager.dependentTasks[B::class.java])
        // C lists B and A as dependencies, so its latch starts at 2.
        assertEquals(2L, c.latch.count)
        val graph = TaskGraph(4)
        // Edges from each dependency to the task waiting on it, as the start-up routine would add them.
        graph.addEdge(3, 2); graph.addEdge(2, 0); graph.addEdge(3, 0)
        val sorted = TaskSorter.sort(manager.tasks, setOf(a, b), graph.v())
        // a has no incoming edge, so it comes first, then b; c waits for both, while free has no
        // edges.
        assertEquals(listOf(a, b, free, c), sorted)
        // The edge from c to a closes the cycle a→b→c→a, so computing the order must fail.
        graph.addEdge(0, 3)
        assertTrue(runCatching { graph.v() }.isFailure)
    }

    @Test
    fun lazyValueInitializesOnce() {
        var calls = 0
        // Each run of the initializer bumps calls, so the value shows which run produced it.
        val lazy = LazyValue { ++calls; "v$calls" }
        assertFalse(lazy.isInitialized())
        assertEquals("v1", lazy.value)
        assertEquals("v1", lazy.value)
        assertEquals(1, calls)
        assertTrue(lazy.isInitialized())
    }
}
