package com.lorrovio.labs.camera.helpers

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Size
import androidx.camera.core.ImageProxy
import com.fullstory.instrumentation.InstrumentInjector
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL

/**
 * Extensions for image manipulation
 */

/**
 * Convert YUV_420_888 ImageProxy to Bitmap
 */
fun ImageProxy.toBitmap(): Bitmap {
    // When the chroma pixel stride is two, the V buffer already holds interleaved V and U bytes
    // and is copied as is; when it is one, the V and U planes are interleaved here.
    if (format == ImageFormat.YUV_420_888) {
        /*
        * The Y plane followed by the V and U data is packed as NV21, compressed to JPEG and decoded
        * with the New Relic instrumented version of decodeByteArray (BitmapFactoryInstrumentation.decodeByteArray).
        * */
        val yBuffer = planes[0].buffer
        val vBuffer = planes[2].buffer

        val ySize = yBuffer.remaining()
        val vSize = vBuffer.remaining()
        val planar = planes[2].pixelStride == 1

        // The array size comes from the remaining bytes of the buffers, not width * height * 3 / 2, so
        // any row padding in the planes ends up inside the array.
        val nv21 = ByteArray(if (planar) ySize + 2 * vSize else ySize + vSize)

        // get advances each buffer's position, so a second call on the same ImageProxy finds
        // nothing left to read.
        yBuffer.get(nv21, 0, ySize)
        if (planar) {
            val uBuffer = planes[1].buffer
            for (i in 0 until minOf(vSize, uBuffer.remaining())) {
                nv21[ySize + 2 * i] = vBuffer.get()
                nv21[ySize + 2 * i + 1] = uBuffer.get()
            }
        } else {
            vBuffer.get(nv21, ySize, vSize)
        }

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, width, height, null)
        val out = ByteArrayOutputStream()
        // Quality 50 is a fixed trade of detail for speed; the JPEG round trip is only used to
        // reach a Bitmap.
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, out)
        val imageBytes = out.toByteArray()
        return BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.size)
    } else {
        // This branch assumes the first plane already holds tightly packed ARGB_8888 pixels of
        // width by height; copyPixelsFromBuffer throws if the buffer is too small.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(planes[0].buffer)
        return bmp
    }
}

/**
 * Apply matrix scaling
 * @param ogWidth Original width
 * @param ogHeight Original height
 * @param newWidth New width
 * @param newHeight New height
 */
fun Matrix.applyScale(ogWidth: Int, ogHeight: Int, newWidth: Int, newHeight: Int): Matrix {
    // A zero original width or height gives an infinite scale factor rather than an exception.
    val scaleX = newWidth.toFloat() / ogWidth
    val scaleY = newHeight.toFloat() / ogHeight
    this.postScale(scaleX, scaleY)
    return this
}

/**
 * Apply matrix rotations
 * @param width Width of bitmap
 * @param height Height of bitmap
 * @param numOfRotations Number of 90 degree rotations
 */
fun Matrix.applyRotations(width: Int, height: Int, numOfRotations: Int? = 1): Matrix {
    // Translate the bitmap based on dimensions so it does not go off screen when rotated
    val x = width * 0.5f
    val y = height * 0.5f
    // The rotation runs about the origin, so the centre is shifted first and the swapped half
    // sizes are added afterwards, putting the rotated image back at non-negative coordinates.
    this.postTranslate(x, y)
    // Rotate counter-clockwise by 90 degrees per rotation
    this.postRotate(((numOfRotations ?: 1) % 4) * -90f)
    // Move bitmap back to center after rotation, so its dimensions do not increase proportional to the bitmap dimensions
    this.postTranslate(y, x)
    // Example: 4 rotations reduce to 0 degrees and 5 reduce to one -90 degree turn; null counts as
    // 1.
    return this
}

/**
 * Apply matrix flips
 * @param horizontal if flip should be horizontal
 * @param width Width of bitmap
 * @param height Height of bitmap
 */
fun Matrix.applyFlip(horizontal: Boolean, width: Int, height: Int): Matrix {
    if (horizontal) {
        // Scaling by -1 about the centre mirrors the image in place, so it keeps the same bounds.
        this.postScale(-1f, 1f, width / 2f, height / 2f)
    } else if (!horizontal) {
        this.postScale(1f, -1f, width / 2f, height / 2f)
    }
    return this
}

/**
 * Use URL to fetch bitmap
 * @param url Valid URL to an image
 */
@Throws(IOException::class)
fun createBitmapFromUrl(url: String): Bitmap {
    // This blocks on network I/O and returns whatever decodeStream yields for data it cannot
    // decode; the stream is not closed here.
    return BitmapFactoryInstrumentation.decodeStream(
        URLConnectionInstrumentation.openConnection(
            InstrumentInjector.urlconnection_wrapInstance(URL(url).openConnection())
        ).getInputStream()
    )
}

/**
 * Extension for Bitmap to rotate, optional param to define how many 90 degrees rotations should be done
 */
fun Bitmap.rotate(rotations: Int? = 1): Bitmap {
    val newWidth = this.width
    val newHeight = this.height
    // Make a new matrix and programmatically apply the rotations
    val matrix = Matrix().applyRotations(newWidth, newHeight, rotations)
    // createBitmap applies the matrix to the full source, so an odd number of turns produces a
    // bitmap with width and height swapped.
    return Bitmap.createBitmap(this, 0, 0, newWidth, newHeight, matrix, false)
}

/**
 * Extension for Bitmap to resize to Size
 * @param newSize new size to scale the bitmap to
 */
fun Bitmap.resize(newSize: Size, bestQuality: Boolean? = false): Bitmap =
    resize(newSize.width, newSize.height, bestQuality)

/**
 * Extension for Bitmap to resize given new width and height
 * @param newWidth new width of the bitmap
 * @param newHeight new height of the bitmap
 */
fun Bitmap.resize(newWidth: Int, newHeight: Int, bestQuality: Boolean? = false): Bitmap {
    val matrix = Matrix()
    // Make a new matrix
    matrix.applyScale(this.width, this.height, newWidth, newHeight)
    // The source region is the whole bitmap; the output size comes from the matrix, so 1000x500
    // resized to 500x500 scales x by 0.5 and y by 1.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, bestQuality ?: false)
}

/**
 * Extension for Bitmap to flip
 * Currently only supporting horizontal flips
 */
fun Bitmap.flipHorizontal(bestQuality: Boolean? = false): Bitmap {
    val matrix: Matrix = Matrix().applyFlip(true, this.width, this.height)
    // Make a new matrix
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, bestQuality ?: false)
}

/**
 * Extension for Bitmap to scale to Size
 * @param newSize new size to scale the bitmap to
 */
fun Bitmap.scale(newSize: Size, bestQuality: Boolean? = false): Bitmap {
    val matrix =  Matrix()
    matrix.applyScale(this.width, this.height, newSize.width, newSize.height)
    // Make a new matrix

    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, bestQuality ?: false)
}

/**
 * Extension for Size which finds its orientation
 */
fun Size.getOrientedSize(isLandscape: Boolean): Size {
    if (isLandscape)
        return this.landscape()
    return this.portrait()
}

/**
 * Extension for Size to return the version which is landscape
 */
fun Size.landscape(): Size {
    // Example: 1920x1080 and 1080x1920 both give 1920x1080.
    return Size(
        Math.max(this.width, this.height),
        Math.min(this.width, this.height)
    )
}

/**
 * Extension for Size to return the version which is portrait
 */
fun Size.portrait(): Size {
    return Size(
        Math.min(this.width, this.height),
        Math.max(this.width, this.height)
    )
}
