/*
 * Builds a playable QuickTime movie in memory: one blue 160 by 120 JPEG frame that lasts one
 * second, optionally padded to a given size. box writes every atom with its length header, and the
 * atoms nest by each body writing its children's finished bytes. The file is laid out ftyp, mdat,
 * moov, and the chunk offset in stco depends on that order.
 */
package com.lorrovio.prod.android.share

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import javax.imageio.ImageIO

/** Writes a one-second QuickTime/MP4 movie of a single motion-JPEG frame (a playable file, no encoder needed). */
object Mp4 {
    private const val W = 160
    private const val H = 120

    /**
     * The body is written to its own buffer first so its length is known; the header's size counts
     * those bytes plus 8 for the size and type fields, and type must be four ASCII characters
     * since writeBytes keeps only each char's low byte.
     */
    private fun box(type: String, body: DataOutputStream.() -> Unit): ByteArray {
        val payload = ByteArrayOutputStream().also { DataOutputStream(it).body() }.toByteArray()
        return ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply { writeInt(payload.size + 8); writeBytes(type); write(payload) }
        }.toByteArray()
    }

    /**
     * The nine-int transformation matrix that both mvhd and tkhd carry.
     */
    private fun DataOutputStream.matrix() = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { writeInt(it) }

    fun oneFrame(padTo: Int = 0): ByteArray {
        val image = BufferedImage(W, H, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = Color(0x1E, 0x88, 0xE5); fillRect(0, 0, W, H); dispose() }
        }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        val ftyp = box("ftyp") { writeBytes("qt  "); writeInt(0x200); writeBytes("qt  ") }
        val mdat = box("mdat") { write(jpeg) }
        val moov = box("moov") {
            // Timescale 1000 with duration 1000 gives the one-second length; the final int is the
            // next free track id, one past this track's id 1 set in tkhd.
            write(box("mvhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(1000); writeInt(0x10000)
                writeShort(0x100); write(ByteArray(10)); matrix(); write(ByteArray(24)); writeInt(2) })
            write(box("trak") {
                write(box("tkhd") { writeInt(3); writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(1000)
                    write(ByteArray(8)); writeShort(0); writeShort(0); writeShort(0); writeShort(0); matrix()
                    // Width and height go into tkhd as 16.16 fixed-point values.
                    writeInt(W shl 16); writeInt(H shl 16) })
                write(box("mdia") {
                    write(box("mdhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(1000); writeShort(0x55C4); writeShort(0) })
                    write(box("hdlr") { writeInt(0); writeInt(0); writeBytes("vide"); write(ByteArray(12)); writeByte(0) })
                    write(box("minf") {
                        write(box("vmhd") { writeInt(1); write(ByteArray(8)) })
                        write(box("dinf") { write(box("dref") { writeInt(0); writeInt(1); write(box("url ") { writeInt(1) }) }) })
                        write(box("stbl") {
                            write(box("stsd") { writeInt(0); writeInt(1)
                                write(box("jpeg") { write(ByteArray(6)); writeShort(1); writeShort(0); writeShort(0); writeInt(0)
                                    writeInt(0); writeInt(512); writeShort(W); writeShort(H); writeInt(0x480000); writeInt(0x480000)
                                    writeInt(0); writeShort(1); write(ByteArray(32)); writeShort(24); writeShort(-1) }) })
                            // One sample lasting 1000 units, the whole movie.
                            write(box("stts") { writeInt(0); writeInt(1); writeInt(1); writeInt(1000) })
                            write(box("stsc") { writeInt(0); writeInt(1); writeInt(1); writeInt(1); writeInt(1) })
                            // A default sample size of 0 means sizes are listed; the one entry is
                            // the JPEG's length.
                            write(box("stsz") { writeInt(0); writeInt(0); writeInt(1); writeInt(jpeg.size) })
                            // The frame starts right after ftyp and mdat's own 8-byte header;
                            // moving mdat behind moov would make this offset wrong.
                            write(box("stco") { writeInt(0); writeInt(1); writeInt(ftyp.size + 8) })
                        })
                    })
                })
            })
        }
        val movie = ftyp + mdat + moov
        // A 'free' box pads the file to the wanted size, so the upload runs in several parts.
        val pad = padTo - movie.size - 8
        return if (pad > 0) movie + box("free") { write(ByteArray(pad)) } else movie
    }
}
