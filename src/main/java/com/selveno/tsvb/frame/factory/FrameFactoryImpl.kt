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
        // Any other config throws instead of being converted.
        if (bitmap.config == Bitmap.Config.ARGB_8888) {
            return ARGBFrame(bitmap)
        } else {
            throw RuntimeException("This image format is unsupported now. Use ARGB_8888.")
        }
    }

    override fun createYUV420(image: Image): Frame {
        if (image.format == ImageFormat.YUV_420_888) {
            // Convert YUV_420_888 to a bitmap through JPEG
            val yBuffer = image.planes[0].buffer
            // The U plane is never read; the V buffer is used as the interleaved chroma of NV21.
            // This relies on the V plane's buffer covering the interleaved VU bytes.
            val vBuffer = image.planes[2].buffer

            var ySize = yBuffer.remaining()
            var vSize = vBuffer.remaining()

            // For example, 640x480 gives a 307,200 byte Y plane plus the remaining V buffer bytes.
            val nv21 = ByteArray(ySize + vSize)

            //U and V are swapped
            yBuffer.get(nv21, 0, ySize)
            vBuffer.get(nv21, ySize, vSize)

            // A null strides argument means rows are assumed tightly packed at the image width.
            val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
            val out = ByteArrayOutputStream()
            // JPEG quality 50 trades detail for speed, and the round trip is lossy.
            yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, out)
            val imageBytes = out.toByteArray()
            // The result is a bitmap in the default decode config.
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
