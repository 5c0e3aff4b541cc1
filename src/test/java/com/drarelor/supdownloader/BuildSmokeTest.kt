/*
 * Checks that Robolectric loads the application with the expected package name and app_name
 * string, which confirms that the build's manifest and resources are wired in.
 */
package com.drarelor.supdownloader

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun appContextAndResources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.drarelor.supdownloader", app.packageName)
        assertEquals("SupDownloader", app.getString(R.string.app_name))
    }
}
