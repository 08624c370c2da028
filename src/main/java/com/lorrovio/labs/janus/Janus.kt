/*
 * Builds FFmpeg argument lists for compressing, watermarking, cutting, captioning, chroma keying
 * and audio extraction. It runs a full token array through mobile-ffmpeg and probes files with
 * FFprobe. The builder methods return only option tokens and leave the main input and output to
 * the caller, who joins them into the array given to execute. execute reports to an optional
 * RxJava Observer: first Start, then Progress events parsed from FFmpeg log lines that begin with
 * "frame=", then Success with the elapsed seconds, or Failure. The progress percentage depends on
 * currentMediaInformation's duration, and all state lives in this single object, so every call
 * shares it.
 */
package com.lorrovio.labs.janus

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.MediaInformation
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import java.io.File

/**
 * Because this is an object, the fields below are one shared set for every caller, and the log
 * callback reads them while a command runs.
 */
object Janus {

    /**
     * The log tag used in this class
     */
    private const val logTag = "Janus"

    /**
     * The time at which execution started in seconds
     */
    private var startExecutionTime = 0L

    /**
     * Read by the progress parser as the total duration; while null, the percentage is reported
     * as zero.
     */
    private var currentMediaInformation: MediaInformation? = null

    private var currentInPath = ""
    /**
     * deleteTempFile deletes the file at this path and then resets it.
     */
    private var currentOutPath = ""
    private var currentCommand: FFMPEGCommand = FFMPEGCommand.Info

    /**
     * totalTime defaults to 0; only the Success event passes a real value, which is the run time
     * in whole seconds.
     */
    private fun makeStateObject(state: FFMPEGState, message: String? = null, progress: FFMPEGProgress? = null, totalTime: Long? = 0): FFMPEGStateObject {
        return FFMPEGStateObject(state, message, progress, totalTime)
    }

    /**
     * Deletes the last outpath
     */
    private fun deleteTempFile() {
        val exportedFile = File(currentOutPath)
        if (exportedFile.exists()) {
            exportedFile.delete()
        }
        // Reset after the delete so a later call does not target the same path again.
        currentOutPath = ""
    }

    /**
     * Creates the command for compressing a video
     */
    fun createCompressionCommand(command: FFMPEGCommandObject): List<String> {
        // Returns only encoder, bitrate, scaling and streaming options; the input, the output and
        // the overall token order are left to the caller.
        val commandList: MutableList<String> = mutableListOf()
        commandList.add("-c:v")
        commandList.add("libx264")
        commandList.add("-c:a")
        commandList.add("aac")
        commandList.add("-b:a")
        commandList.add("128k")
        commandList.add("-b:v")
        commandList.add("10M")
        commandList.add("-v:f")
        commandList.add("15")
        commandList.add("-vf")
        // Width 480 with -2 lets FFmpeg pick a height that keeps the aspect ratio and is divisible
        // by 2, e.g. 1920x1080 becomes 480x270.
        commandList.add("scale=480:-2")
        commandList.add("-pix_fmt")
        commandList.add("yuv420p")
        commandList.add("-preset")
        commandList.add("ultrafast")
        commandList.add("-movflags")
        // +faststart moves the MP4 index to the front of the file so playback can start before the
        // whole file is read.
        commandList.add("+faststart")
        return commandList
    }

    /**
     * Creates the command for watermarking a video
     */
    fun createWatermarkCommand(command: FFMPEGCommandObject): List<String> {
        val commandList: MutableList<String> = mutableListOf()
        // Without a non-empty watermarkPath the list stays empty, so the caller gets no watermark
        // tokens.
        if (command.watermarkPath.isNullOrEmpty().not() && command.watermarkPath!!.length > 0) {
            // The watermark image becomes an extra input, and overlay draws it on top of the main
            // video.
            commandList.add("-i")
            commandList.add(command.watermarkPath.toString())
            commandList.add("-filter_complex")
            commandList.add(
                when (command.watermarkPosition) {
                    WatermarkPosition.TopLeft -> "overlay=x=0:y=0"
                    WatermarkPosition.TopRight -> "overlay=x=(main_w-overlay_w):y=0"
                    WatermarkPosition.BottomLeft -> "overlay=x=0:y=(main_h-overlay_h)"
                    WatermarkPosition.BottomRight -> "overlay=x=(main_w-overlay_w):y=(main_h-overlay_h)"
                    WatermarkPosition.Center -> "overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2"
                }
            )
            commandList.add("-qscale")
            commandList.add("0")
        }
        return commandList
    }

    /**
     * Creates the command for cutting a video
     */
    fun createCutCommand(command: FFMPEGCommandObject): List<String> {
        val commandList: MutableList<String> = mutableListOf()
        // Either bound is optional, and a null value omits its flag.
        if (command.cutStart != null) {
            commandList.add("-ss")
            commandList.add(command.cutStart.toString())
        }
        if (command.cutEnd != null) {
            // FFmpeg reads -t as a duration, so cutEnd is taken as a length, e.g. cutStart 5 and
            // cutEnd 10 keep the span from 5 to 15 seconds.
            commandList.add("-t")
            commandList.add(command.cutEnd.toString())
        }
        return commandList
    }

    /**
     * Creates the command for captioning a video
     */
    fun createCaptionCommand(command: FFMPEGCommandObject): List<String> {
        val commandList: MutableList<String> = mutableListOf()
        // Adds the caption file as a further input; -c copy copies streams unchanged, while -c:s
        // mov_text writes the subtitles in the MP4 text subtitle format.
        commandList.add("-i")
        commandList.add(command.captionFile.toString())
        commandList.add("-c")
        commandList.add("copy")
        commandList.add("-c:s")
        commandList.add("mov_text")
        return commandList
    }

    /**
     * Creates the command for chroma keying a video
     */
    fun createChromaKeyCommand(command: FFMPEGCommandObject): List<String> {
        val commandList: MutableList<String> = mutableListOf()
        // Masks the color to its low 24 bits, which drops any alpha: 0xFF00FF00 becomes #00FF00,
        // and a null color gives #000000.
        val hexColor = String.format("#%06X", 0xFFFFFF and (command.chromaKeyColor ?: 0))
        commandList.add("-y")
        commandList.add("-i")
        // Input 0 is the background and input 1 is the video to key; the filter below refers to
        // them by these indexes.
        commandList.add("${command.chromaKeyBackground}")
        commandList.add("-i")
        commandList.add(command.videoFilePath)
        commandList.add("-filter_complex")
        // Keys the chosen color out of the video using the similarity and blend values, then
        // overlays the result on the background; -map [out] writes only that composite.
        commandList.add("""
                [1:v]chromakey=${hexColor}:${command.chromaKeySimilarity}:${command.chromaKeyBlend}[ckout];[0:v][ckout]overlay[out]
            """.trimIndent())
        commandList.add("-map")
        commandList.add("[out]")
        commandList.add("-qscale")
        commandList.add("0")
        return commandList
    }

    /**
     * Creates the command for ripping the audio of a video
     */
    fun createAudioRipCommand(): List<String> {
        val commandList: MutableList<String> = mutableListOf()
        // -vn drops the video stream so only audio is written.
        commandList.add("-vn")
        return commandList
    }

    /**
     * Main execution method
     * @param command the list of command tokens to execute
     * @param observer the observable caller
     */
    fun execute(command: Array<String>, observer: Observer<FFMPEGStateObject>? = null) {
        // Any exception here becomes a Failure event carrying its message; the observer only ever
        // receives onNext, never onComplete or onError.
        try {

            /* Notify the observer that execution started */
            observer?.onNext(makeStateObject(FFMPEGState.Start))

            // Registered before FFmpeg.execute so log lines from this run reach the parser; lines
            // starting with frame= are progress reports, and all other lines go to the debug log.
            Config.enableLogCallback { message ->
                val text: String = message.text
                // A single pass collapses pairs of spaces; any gaps left over produce empty tokens
                // after the split, and the isNotEmpty check skips those.
                val textTrim = text.replace("  ", " ")
                if (textTrim.startsWith("frame=")) {
                    // Removes spaces after '=', longest run first, so each key stays joined to its
                    // value: "frame=  120 fps= 30" ends as "frame=120 fps=30".
                    val textTrimLevel = textTrim.replace("=   ", "=")
                        .replace("=  ", "=")
                        .replace("= ", "=")
                    val kvPairs = textTrimLevel.split(" ")
                    val progress = FFMPEGProgress()
                    for (pair in kvPairs) {
                        if (pair.isNotEmpty()) {
                            if (pair.contains("=")) {
                                // Each token splits at '=' into a key and a value; unknown keys
                                // are ignored, and "frame=" with nothing after it gives an empty
                                // value.
                                val values: List<String> = pair.split("=")
                                if (values.isNotEmpty()) {
                                    val key = values[0]
                                    val value = values[1]
                                    when (key) {
                                        "frame" -> {
                                            progress.frame = value
                                        }

                                        "fps" -> {
                                            progress.fps = value
                                        }

                                        "q" -> {
                                            progress.q = value
                                        }

                                        "size" -> {
                                            progress.size = value
                                        }

                                        "time" -> {
                                            progress.time = value
                                        }

                                        "bitrate" -> {
                                            progress.bitrate = value
                                        }

                                        "speed" -> {
                                            progress.speed = value
                                        }

                                        "dup" -> {
                                            progress.dup = value
                                        }

                                        "drop" -> {
                                            progress.drop = value
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val mediaInformation = currentMediaInformation
                    // Example: time 00:00:05.00 gives 5000 ms; against a duration of 10000 this
                    // yields 50. A null or zero duration reports zero, and the result is clamped to
                    // zero only when negative.
                    val totalDuration = mediaInformation?.duration ?: 0L
                    val finalProgress = if (totalDuration > 0)
                        ((makeLongTimeFromString(progress.time).toDouble() / totalDuration) * 100).toInt()
                            .let { if (it >= 0 ) it else 0 }
                    else 0
                    progress.totalProgress = finalProgress
                    // The trimmed raw progress line travels along with the parsed fields.
                    observer?.onNext(makeStateObject(FFMPEGState.Progress, textTrim, progress))
                } else {
                    InstrumentInjector.log_d(logTag, textTrim)
                }
            }

            /* Mark the start time in seconds */
            startExecutionTime = System.currentTimeMillis() / 1000

            /* Execute the ffmpeg command */
            val result = FFmpeg.execute(command)

            // Both times are whole seconds, so the reported duration is truncated; e.g. a start of
            // 1000 and an end of 1012 report 12.
            val now = System.currentTimeMillis()
            val endExecutionTime = Math.abs(now / 1000)
            val finalResultMessage: String
            // Any non-zero FFmpeg return code is reported as Failure with a fixed message, and the
            // details stay in the log output.
            if (result != 0) {
                finalResultMessage = "Command failed. Please check output for the details."
                observer?.onNext(makeStateObject(FFMPEGState.Failure, finalResultMessage))
            } else {
                observer?.onNext(makeStateObject(FFMPEGState.Success, null, null, endExecutionTime - startExecutionTime))
            }
        } catch (e: Exception) {
            observer?.onNext(makeStateObject(FFMPEGState.Failure, e.message))
        }
    }


    /**
     * Cancels the transcoding execution of the ffmpeg job
     */
    private fun cancel() {
        // Stops the running job first, then removes the output file it was writing.
        FFmpeg.cancel()

        /* Delete the temp file */
        deleteTempFile()
    }

    /**
     * Gets the Media Information from a file path
     * @param inPath the location of the file
     * @return the media information object
     */
    fun getMediaInfo(inPath: String): MediaInformation {
        return try {
            // Returns an empty MediaInformation instead of throwing, so callers must expect unset
            // fields such as duration.
            FFprobe.getMediaInformation(inPath)
        } catch (e: Exception) {
            MediaInformation()
        }
    }

    /**
     * Executes the command for extracting the video size
     */
    fun getVideoSize(inPath: String): Int {
        // Returns the FFprobe return code; -1 marks an exception. The arguments go as a list, so a
        // path with spaces stays one argument.
        return try {
            // The first video stream's dimensions are printed in FFprobe's output as width x
            // height, e.g. 1920x1080, and are not returned.
            FFprobe.execute(arrayOf("-v", "error", "-select_streams", "v:0", "-show_entries", "stream=height,width",
                "-of", "csv=s=x:p=0", inPath))
        } catch (e: Exception) { -1 }
    }

    /**
     * Parses an FFmpeg time HH:MM:SS.xx into milliseconds and treats the digits after the dot as
     * hundredths: 00:01:05.50 gives 60000 + 5000 + 500 = 65500. Malformed input, such as a time
     * with no dot or with fewer than three colon parts, yields 0.
     */
    private fun makeLongTimeFromString(inTime: String): Long {
        return try {
            val timeWithoutMillis = inTime.substring(0, inTime.indexOf(".", 0, false))
            val millis = inTime.substring(inTime.indexOf(".", 0, false) + 1)
            val hms = timeWithoutMillis.split(":")
            val hours = hms[0]
            val mins = hms[1]
            val seconds = hms[2]

            val hoursInMillis = hours.toLong() * (60 * 60 * 1000)
            val minsInMillis = mins.toLong() * (60 * 1000)
            val secondsInMillis = seconds.toLong() * (1 * 1000)
            val millisLong = millis.toLong() * 10
            hoursInMillis + minsInMillis + secondsInMillis + millisLong
        } catch (e: Exception) {
            0
        }
    }
}
