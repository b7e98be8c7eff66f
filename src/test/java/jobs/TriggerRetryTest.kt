/*
 * Checks how ServiceHub handles a failed trigger registration for a TriggerRegistrar. The trigger
 * goes back on the pending list, the registering flag is cleared, a warning is logged, and a retry
 * is posted on the main looper after the current delay while the delay doubles. Once the delay is
 * past its maximum, it resets to 1 and no retry is posted.
 */
package jobs

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.bridge.ServiceHub
import measurement.MeasurementLogger
import measurement.MeasurementService
import measurement.PendingTrigger
import measurement.TriggerRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TriggerRetryTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private val registrar = TriggerRegistrar(
        RuntimeEnvironment.getApplication(), MeasurementService(MeasurementLogger("Measurement"), "app-1"), Looper.getMainLooper()
    )
    private val trigger = PendingTrigger(Uri.parse("https://example.test/trigger"))

    @Test
    fun failureRequeuesAndSchedulesRetry() {
        registrar.registering = true
        registrar.retryDelaySeconds = 4
        ServiceHub(3, trigger, registrar).onTriggerRegisterFailed(IllegalStateException("down"))
        assertSame(trigger, registrar.pendingTriggers().single())
        assertFalse(registrar.registering)
        assertEquals(8, registrar.retryDelaySeconds)
        // With a delay of 4 seconds, the retry is due 4000 ms from now and the stored delay
        // becomes 8.
        assertEquals(SystemClock.uptimeMillis() + 4000, looper.nextScheduledTaskTime.toMillis())
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("Measurement").last().type)
    }

    @Test
    fun retryRegistersAgainAndPlatformFailureComesBack() {
        ServiceHub(3, trigger, registrar).onTriggerRegisterFailed(IllegalStateException("down"))
        // Worked example from a starting delay of 1: the first failure posts a retry in 1 second
        // and sets the delay to 2. Running that retry registers again, which fails, so the next
        // retry is posted in 2 seconds and the delay becomes 4.
        looper.idleFor(Duration.ofSeconds(1))
        looper.idle()
        assertSame(trigger, registrar.pendingTriggers().single())
        assertEquals(4, registrar.retryDelaySeconds)
        assertEquals(SystemClock.uptimeMillis() + 2000, looper.nextScheduledTaskTime.toMillis())
    }

    @Test
    fun pastMaximumResetsDelayWithoutRetry() {
        registrar.retryDelaySeconds = 32
        // A delay of 32 counts as past the maximum, so the delay resets to 1, the trigger is still
        // requeued and nothing is scheduled.
        ServiceHub(3, trigger, registrar).onTriggerRegisterFailed(IllegalStateException("down"))
        assertEquals(1, registrar.retryDelaySeconds)
        assertSame(trigger, registrar.pendingTriggers().single())
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}
