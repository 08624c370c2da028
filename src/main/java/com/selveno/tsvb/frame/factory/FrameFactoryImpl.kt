/*
 * Wraps bitmaps and camera images as Frame objects. createARGB wraps an ARGB_8888 bitmap
 * unchanged. createYUV420 repacks a YUV_420_888 Image into an NV21 byte array, compresses it to
 * JPEG at quality 50 and decodes it back into the Bitmap that YUV420Frame holds. Both methods
 * throw RuntimeException for any other format.
 */
package com.selveno.tsvb.frame.factory

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import com.selveno.tsvb.frame.ARGBFrame
import com.selveno.tsvb.frame.Frame
import com.selveno.tsvb.frame.YUV420Frame
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.ByteArrayOutputStream

internal class FrameFactoryImpl : FrameFactory {

    override fun createARGB(bitmap: Bitmap): Frame {
        // Other configs are rejected rather than converted.
        if (bitmap.config == Bitmap.Config.ARGB_8888) {
            return ARGBFrame(bitmap)
        } else {
            throw RuntimeException("This image format is unsupported now. Use ARGB_8888.")
        }
    }

    override fun createYUV420(image: Image): Frame {
        if (image.format == ImageFormat.YUV_420_888) {
            // Convert YUV_420_888 to a bitmap through JPEG
            val yPlane = image.planes[0]
            val yBuffer = yPlane.buffer
            // The U and V planes are read per sample and interleaved as the VU chroma of NV21.
            // Row and pixel strides of each plane are honoured.
            val uPlane = image.planes[1]
            val vPlane = image.planes[2]
            val uBuffer = uPlane.buffer
            val vBuffer = vPlane.buffer

            // Chroma size rounds up for odd dimensions: a 641x481 image gives 321x241 chroma
            // samples.
            val chromaWidth = (image.width + 1) / 2
            val chromaHeight = (image.height + 1) / 2
            // One byte per luma sample, with no row padding in the output.
            var ySize = image.width * image.height
            var vSize = 2 * chromaWidth * chromaHeight

            // For example, 640x480 gives a 307,200 byte Y plane plus 153,600 interleaved VU bytes.
            val nv21 = ByteArray(ySize + vSize)

            var pos = 0
            for (row in 0 until image.height) {
                // Each row starts at row times rowStride and only width bytes are copied, which
                // drops any padding. For example, with width 640 and rowStride 704, row 1 is read
                // from offset 704.
                yBuffer.position(row * yPlane.rowStride)
                yBuffer.get(nv21, pos, image.width)
                pos += image.width
            }

            //U and V are swapped
            for (row in 0 until chromaHeight) {
                for (col in 0 until chromaWidth) {
                    // Absolute get(index) calls leave the buffer positions unchanged and ignore
                    // where the Y loop left yBuffer.
                    nv21[pos++] = vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
                    nv21[pos++] = uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
                }
            }

            val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
            val out = ByteArrayOutputStream()
            // Compresses the whole frame at quality 50, so the result is lossy.
            yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, out)
            val imageBytes = out.toByteArray()
            // The JPEG bytes are decoded back into a Bitmap, which is what the frame carries
            // instead of the raw planes.
            val decodedBitmap = BitmapFactoryInstrumentation.decodeByteArray(
                imageBytes,
                0,
                imageBytes.size
            )
            return YUV420Frame(decodedBitmap)
        } else {
            throw RuntimeException("This image format is unsupported now. Use YUV_420_888")
        }
    }
}
