/*
 * Uploads each incoming Bitmap into a new GL texture on a dedicated GL thread that shares the
 * given EGL context, and hands it to registered consumers as a timestamped AppTextureFrame. The
 * constructor starts that thread and blocks until it is ready, and close stops it and joins it.
 * onFrame stores the latest bitmap on the render thread and posts renderNext to the thread's
 * handler, so the upload and the delivery both run on the GL thread. Output frames rotate through
 * a fixed ring of numBuffers slots, and a slot's previous texture is deleted only after it has
 * been released. Timestamps come from a counter plus an offset and are forced to increase
 * strictly.
 */
package com.selveno.tsvb.converter

import android.graphics.Bitmap
import android.opengl.GLES20
import com.google.mediapipe.components.TextureFrameConsumer
import com.google.mediapipe.components.TextureFrameProducer
import com.google.mediapipe.framework.AppTextureFrame
import com.google.mediapipe.glutil.GlThread
import com.google.mediapipe.glutil.ShaderUtil
import java.util.Collections
import javax.microedition.khronos.egl.EGLContext

/**
 * Converts bitmap to gl texture.
 *
 * Also implements shared pipeline frame available listener interface,
 * to supply render thread compatible with shared pipeline interface.
 */
class BitmapConverter @JvmOverloads constructor(parentContext: EGLContext, numBuffers: Int = DEFAULT_NUM_BUFFERS) :
    TextureFrameProducer, PipelineFrameAvailableListener {

    /**
     * The render thread owns all GL state and the ring of output frames; the outer class forwards
     * its calls to it.
     */
    private val thread = RenderThread(parentContext, numBuffers)

    init {
        thread.name = THREAD_NAME
        thread.start()
        try {
            // Blocks the constructing thread until the GL thread reports it is ready.
            thread.waitUntilReady()
        } catch (e: InterruptedException) {
            // The interrupt flag is restored before rethrowing, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt()
            throw RuntimeException(e)
        }
    }

    /**
     * Replaces every registered consumer with this one; addConsumer appends instead.
     */
    override fun setConsumer(next: TextureFrameConsumer) {
        thread.setConsumer(next)
    }

    fun addConsumer(consumer: TextureFrameConsumer) {
        thread.addConsumer(consumer)
    }

    fun removeConsumer(consumer: TextureFrameConsumer) {
        thread.removeConsumer(consumer)
    }

    /**
     * The offset is in nanoseconds and is added to the frame counter before the conversion to
     * microseconds.
     */
    fun setTimestampOffsetNanos(offsetInNanos: Long) {
        thread.setTimestampOffsetNanos(offsetInNanos)
    }

    fun close() {
        thread.quitSafely()
        try {
            // Waits until the thread has fully exited, so no GL work is still running when close
            // returns.
            thread.join()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw RuntimeException(e)
        }
    }

    /**
     * Listens to and retrieves texture when the new frame comes in.
     *
     * @param bitmap - Bitmap source frame.
     */
    override fun onFrame(bitmap: Bitmap) {
        // Frames that arrive after the thread has exited are dropped rather than posted to its
        // handler.
        if (thread.isAlive) {
            thread.onFrame(bitmap)
        }
    }

    companion object {
        private const val DEFAULT_NUM_BUFFERS = 2

        private const val TAG = "BitmapConverter"

        private const val THREAD_NAME = "BitmapConverter"
    }

    /**
     * parentContext goes to GlThread as the context to share, and numBuffers sets the number of
     * ring slots.
     */
    private class RenderThread(parentContext: Any, numBuffers: Int) : GlThread(parentContext), PipelineFrameAvailableListener{

        /**
         * Starts at -1 so the first increment in nextOutputFrame selects slot 0.
         */
        private var outputFrameIndex = -1
        /**
         * A null entry marks a slot that holds no texture yet.
         */
        private val outputFrames = mutableListOf<AppTextureFrame?>()
        /**
         * Guarded by its own monitor, because callers change it from their threads while
         * renderNext iterates over it on the GL thread.
         */
        private val consumers = mutableListOf<TextureFrameConsumer>()
        /**
         * Size of the most recent bitmap, used when the next texture is wrapped.
         */
        private var destinationWidth = 0
        private var destinationHeight = 0
        /**
         * Only the latest bitmap is kept, so renders that were posted earlier use whichever bitmap
         * was stored last.
         */
        private var bitmap: Bitmap? = null

        // Offset added to the generated timestamps.
        private var timestampOffsetNanos: Long = 0

        // Counter incremented for each output frame.
        private var timestamp: Long = 1

        // A copy of the timestamp of the previous frame.
        private var previousTimestamp: Long = 0

        // When this flag is true, the timestamp stored in |previousTimestamp| is valid.
        private var previousTimestampValid = false

        // The next value to add to generated timestamps such that they always increase.
        private var nextFrameTimestampOffset: Long = 0

        init {
            outputFrames.addAll(Collections.nCopies(numBuffers, null))
        }

        fun setConsumer(consumer: TextureFrameConsumer) {
            synchronized(consumers) {
                // Clearing and adding under one lock means renderNext never sees the list while it
                // is empty in between.
                consumers.clear()
                consumers.add(consumer)
            }
        }

        fun addConsumer(consumer: TextureFrameConsumer) {
            synchronized(consumers) {
                consumers.add(consumer)
            }
        }

        fun removeConsumer(consumer: TextureFrameConsumer) {
            synchronized(consumers) {
                consumers.remove(consumer)
            }
        }

        override fun prepareGl() {
            super.prepareGl()

            // Set a background color.
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        }

        override fun releaseGl() {
            for (i in outputFrames.indices) {
                // Each slot's texture is deleted after it has been released, before the base class
                // tears down the context.
                teardownDestination(i)
            }
            super.releaseGl()
        }

        fun setTimestampOffsetNanos(offsetInNanos: Long) {
            timestampOffsetNanos = offsetInNanos
        }

        private fun teardownDestination(index: Int) {
            if (outputFrames[index] != null) {
                // Waiting before glDeleteTextures keeps a consumer from reading a texture that has
                // already been deleted.
                waitUntilReleased(outputFrames[index])
                val textureIds = IntArray(1)
                textureIds[0] = outputFrames[index]!!.textureName
                GLES20.glDeleteTextures(1, textureIds, 0)
                outputFrames[index] = null
            }
        }

        /**
         * The slot takes ownership of the texture id, and destinationWidth and destinationHeight
         * must already be set.
         */
        private fun setupDestination(index: Int, destinationTextureId: Int) {
            teardownDestination(index)
            outputFrames[index] =
                AppTextureFrame(destinationTextureId, destinationWidth, destinationHeight)
        }

        /**
         * Stores the new frame and schedules rendering on this thread.
         *
         * @param bitmap - Bitmap source frame.
         */
        override fun onFrame(bitmap: Bitmap) {
            this.bitmap = bitmap
            // Posting moves the GL upload onto the render thread, where the GL context is current.
            handler.post { this.renderNext() }
        }

        private fun renderNext() {
            if (this.bitmap == null) {
                return
            }
            synchronized(consumers) {
                var hasConsumer = false
                for (consumer in consumers) {
                    // Each consumer gets its own freshly uploaded texture in the next slot. With 2
                    // slots and 3 consumers the third reuses slot 0 and waits until the first
                    // consumer has released it.
                    val outputFrame = nextOutputFrame(bitmap!!)
                    updateOutputFrame(outputFrame)
                    if (consumer != null) {
                        // Marking the frame in use before handing it over keeps teardown of its
                        // slot waiting until the consumer releases it.
                        outputFrame!!.setInUse()
                        consumer.onNewFrame(outputFrame)
                    }
                    hasConsumer = true
                }
                if (!hasConsumer) {
                    // With no consumers a frame is still produced, so the ring and the timestamps
                    // keep advancing.
                    updateOutputFrame(nextOutputFrame(bitmap!!))
                }
            }
        }

        private fun nextOutputFrame(bitmap: Bitmap): AppTextureFrame? {
            val textureId = ShaderUtil.createRgbaTexture(bitmap)

            // Wraps around the ring: with 2 buffers the index goes 0, 1, 0, 1.
            outputFrameIndex = (outputFrameIndex + 1) % outputFrames.size

            destinationHeight = bitmap.height
            destinationWidth = bitmap.width

            setupDestination(outputFrameIndex, textureId)

            val outputFrame = outputFrames[outputFrameIndex]
            waitUntilReleased(outputFrame)
            return outputFrame
        }

        private fun updateOutputFrame(outputFrame: AppTextureFrame?) {
            timestamp += 1
            // With a zero offset, counter values 2 and 3 both give 0 microseconds, because integer
            // division drops the remainder.
            val timestampMicros = (timestamp + timestampOffsetNanos) / NANOS_PER_MICRO

            // Check to see if the timestamp values represents a time that is before the
            // previous frame. If so, add an offset to all future frames to ensure that timestamps
            // always increase.
            if (previousTimestampValid && nextFrameTimestampOffset + timestampMicros <= previousTimestamp) {
                nextFrameTimestampOffset = previousTimestamp + 1 - timestampMicros
            }
            outputFrame!!.timestamp = timestampMicros + nextFrameTimestampOffset
            previousTimestamp = outputFrame.timestamp
            previousTimestampValid = true
        }

        private fun waitUntilReleased(frame: AppTextureFrame?) {
            try {
                // Blocks until whoever holds the frame calls release on it.
                frame!!.waitUntilReleased()
            } catch (e: InterruptedException) {
                currentThread().interrupt()
                throw RuntimeException(e)
            }
        }

        companion object {
            private const val NANOS_PER_MICRO = 1000L
        }
    }
}
