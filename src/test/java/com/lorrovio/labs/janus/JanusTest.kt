/*
 * Checks Janus: the states reported for a failing ffmpeg command, and the argument lists it builds
 * for watermark and chroma-key jobs from an FFMPEGCommandObject.
 */
package com.lorrovio.labs.janus

import com.lorrovio.labs.common.base.BaseObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JanusTest {
    @Test
    fun aFailedCommandIsReportedAfterStart() {
        val states = mutableListOf<FFMPEGStateObject>()
        // The input file does not exist, so the command fails.
        Janus.execute(arrayOf("-i", "in.mp4", "out.mp4"), object : BaseObserver<FFMPEGStateObject>() {
            override fun onNext(next: FFMPEGStateObject) { states.add(next) }
        })
        // The states are asserted right after execute returns, so Start and then Failure have
        // already been delivered by then.
        assertEquals(listOf(FFMPEGState.Start, FFMPEGState.Failure), states.map { it.state })
        assertEquals("Command failed. Please check output for the details.", states[1].message)
    }

    @Test
    fun watermarkAndChromaKeyArguments() {
        val command = FFMPEGCommandObject()
        // Without a watermark path, no watermark arguments are produced.
        assertTrue(Janus.createWatermarkCommand(command).isEmpty())

        command.watermarkPath = "/tmp/mark.png"
        command.watermarkPosition = WatermarkPosition.BottomRight
        // BottomRight places the overlay at the main size minus the overlay size on both axes.
        assertEquals(
            listOf("-i", "/tmp/mark.png", "-filter_complex", "overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)", "-qscale", "0"),
            Janus.createWatermarkCommand(command)
        )

        // The alpha byte is dropped, so 0xFF00FF00 is written as #00FF00 in the filter.
        command.chromaKeyColor = 0xFF00FF00.toInt()
        command.chromaKeyBackground = "/tmp/bg.png"
        command.videoFilePath = "/tmp/in.mp4"
        val chroma = Janus.createChromaKeyCommand(command)
        // The background is input 0 and the video input 1: the keyed video [1:v] is laid over
        // [0:v]. The filter string sits at index 6, right after "-filter_complex".
        assertEquals("[1:v]chromakey=#00FF00:0.01:0.01[ckout];[0:v][ckout]overlay[out]", chroma[6])
        assertEquals(listOf("-y", "-i", "/tmp/bg.png", "-i", "/tmp/in.mp4", "-filter_complex"), chroma.subList(0, 6))
    }
}
