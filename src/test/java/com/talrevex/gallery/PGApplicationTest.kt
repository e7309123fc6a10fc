/*
 * Checks that Robolectric starts PGApplication as the test application, and that its start leaves
 * AppPreferences holding preferences and WorkManager obtainable.
 */
package com.talrevex.gallery

import androidx.work.WorkManager
import app.ads2.AppPreferences
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PGApplicationTest {
    @Test
    fun startPreparesPreferencesAndWorkManager() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is PGApplication)
        assertNotNull(AppPreferences.INSTANCE.preferencesOrNull)
        assertNotNull(WorkManager.getInstance(application))
    }
}
