/*
 * Checks XCam's layout binding and its state flow: pause, countdown-gated resume, and the
 * once-a-second duration ticker. statesOf subscribes an observer and returns the list it fills,
 * which is synchronized because countdown and timer states arrive from other threads while the
 * test reads it. waitFor polls for a condition with a deadline, and the assertion after it decides
 * the outcome. startStateManager has to run before states reach observers, and
 * setCameraConfiguration before any resume that should use the countdown.
 */
package com.lorrovio.labs.camera

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.labs.camera.cams.XCam
import com.lorrovio.labs.camera.configurations.CameraConfiguration
import com.lorrovio.labs.camera.databinding.XCamBinding
import com.lorrovio.labs.common.base.BaseObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersistentInputSurfaceShadow::class])
class XCamTest {
    private fun statesOf(cam: XCam): MutableList<CameraStateObject> {
        val states = Collections.synchronizedList(mutableListOf<CameraStateObject>())
        cam.connectToStateManager(object : BaseObserver<CameraStateObject>() {
            override fun onNext(next: CameraStateObject) { states.add(next) }
        })
        return states
    }

    private fun waitFor(timeoutMillis: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        // The loop polls every 20 ms and returns on success or timeout without failing itself.
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun layoutInflatesThroughTheMapperWithTheCountdownHidden() {
        val binding = XCamBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
        assertNotNull(binding.previewView)
        assertNotNull(binding.surfaceView)
        binding.executePendingBindings()
        // The countdown text starts hidden, and setIsCountingDown(true) shows it once the pending
        // bindings run.
        assertEquals(View.GONE, binding.countdownText.visibility)
        binding.setIsCountingDown(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.countdownText.visibility)
    }

    @Test
    fun statesReachObserversOnlyOnceTheStateManagerHasStarted() {
        val cam = XCam()
        // This pause comes before the state manager has started, so no state from it ever reaches
        // the observer that subscribes later.
        cam.pauseRecording()
        cam.startStateManager()
        val states = statesOf(cam)
        assertTrue(states.isEmpty())
        cam.pauseRecording()
        // After start, a second pause emits exactly one RecordingPause, and isPaused() holds.
        assertEquals(listOf(CameraState.RecordingPause), states.map { it.state })
        assertTrue(cam.isPaused())
    }

    @Test
    fun resumeWaitsForTheCountdownUnlessThePauseCountdownIsIgnored() {
        val cam = XCam()
        // A 1-second countdown means the resume finishes about a second after it is asked for.
        val configuration = CameraConfiguration().apply { countdownEnabled = true; countdownDurationInSeconds = 1 }
        cam.setCameraConfiguration(configuration)
        cam.startStateManager()
        val states = statesOf(cam)

        cam.pauseRecording()
        cam.resumeRecording()
        // The resume emits Countdown but stays paused, and getRunningResumeCountdown() is true
        // until the countdown ends.
        assertEquals(listOf(CameraState.RecordingPause, CameraState.Countdown), states.map { it.state })
        assertTrue(cam.isPaused())
        assertTrue(cam.getRunningResumeCountdown())

        waitFor(5000) { states.size == 3 }
        // The third state, RecordingResume, arrives only after the countdown and clears both
        // flags.
        assertEquals(CameraState.RecordingResume, states[2].state)
        assertFalse(cam.isPaused())
        assertFalse(cam.getRunningResumeCountdown())

        // The flag is set on the configuration object that XCam already holds, and the next resume
        // follows it at once, with no Countdown state.
        configuration.ignorePauseCountdown = true
        cam.pauseRecording()
        cam.resumeRecording()
        assertEquals(listOf(CameraState.RecordingPause, CameraState.RecordingResume), states.drop(3).map { it.state })
    }

    @Test
    fun durationCountsOnlyUnpausedSecondsAndStopsWithTheRecording() {
        val cam = XCam()
        cam.startStateManager()
        val states = statesOf(cam)
        fun durations() = states.filter { it.state == CameraState.DurationUpdate }.map { it.data?.duration }

        cam.setRecording(true)
        cam.pauseRecording()
        cam.startTimer()
        Thread.sleep(1500)
        // The ticker was started while paused, so 1.5 s pass without a single DurationUpdate.
        assertTrue(durations().isEmpty())

        cam.resumeRecording()
        waitFor(3000) { durations().isNotEmpty() }
        // Only unpaused seconds count, so the first update after the resume reports 1.
        assertEquals(1, durations().first())

        // The tick already under way when recording stops still counts; after it the ticker ends.
        cam.stopRecording()
        assertFalse(cam.isRecording())
        Thread.sleep(1500)
        val atStop = durations()
        // At most two updates exist by now: those before the stop plus at most the tick already
        // under way.
        assertTrue(atStop.size <= 2)
        Thread.sleep(1500)
        // Another 1.5 s adds nothing, and the last reported value equals
        // getCurrentRecordingDuration().
        assertEquals(atStop, durations())
        assertEquals(atStop.last(), cam.getCurrentRecordingDuration())
    }
}
