/*
 * Starts the app through testing.launchApp with window focus and drains the main looper. It then
 * prints the resumed activity and its visible view tree, with ids and texts, and draws the decor
 * view into a PNG. NATIVE graphics mode is set so drawing produces real pixels.
 */
package com.drarelor.supdownloader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import testing.launchApp

/**
 * Starts the app as Android does (the manifest's launcher intent, then every activity it starts),
 * prints what the screen shows and writes target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        // A fresh list collects the started controllers; focus = true gives the window focus as on
        // a device.
        val activity = launchApp(ArrayList(), focus = true) { shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        println("Resumed activity: ${activity.javaClass.name}")
        dump(root, 0)
        // Each side is at least 1 pixel, because Bitmap.createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png (${root.width}x${root.height})")
    }

    private fun dump(view: View, depth: Int) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Ids that have no resource entry make the lookup throw; runCatching turns that into an
        // empty label.
        val id = if (view.id != View.NO_ID) runCatching { " @" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        // Each level of nesting adds two spaces of indent in the printed tree.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
