/*
 * Checks that roundValue rounds to the nearest value at the given number of decimals: 0.123456 at
 * 4 gives 0.1235, and 2.6 at 0 gives 3.
 */
package com.talrevex.photoeditor.editorcustomView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PERulerViewTest {
    @Test
    fun rulerValuesSnapToTheirDecimals() {
        val ruler = PERulerView(RuntimeEnvironment.getApplication(), null)
        assertEquals(0.1235f, ruler.roundValue(0.123456f, 4), 0f)
        assertEquals(3f, ruler.roundValue(2.6f, 0), 0f)
    }
}
