package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, [step] of its clock at a time, until [done] holds (work also runs on Room's,
 * the server's and the start-up's threads); fails after 15 s, naming [what].
 */
fun waitFor(what: String = "a condition", step: Duration = Duration.ofMillis(50), done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}
