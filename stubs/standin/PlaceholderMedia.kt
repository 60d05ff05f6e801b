// Stand-in for the content server's media files: tiny valid PNG, WAV and MP4 files made in code
package standin

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.sin

object PlaceholderMedia {
    /** A solid 16x16 RGB image of the given colour (0xRRGGBB). */
    fun png(rgb: Int): ByteArray {
        val side = 16
        val raw = ByteArrayOutputStream()
        repeat(side) {
            raw.write(0)
            repeat(side) { raw.write(rgb shr 16 and 0xff); raw.write(rgb shr 8 and 0xff); raw.write(rgb and 0xff) }
        }
        val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray()
        val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(side); writeInt(side); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray()
        return bytes {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            for ((type, data) in listOf("IHDR" to ihdr, "IDAT" to idat, "IEND" to ByteArray(0))) {
                val crc = CRC32().apply { update(type.toByteArray()); update(data) }
                writeInt(data.size); writeBytes(type); write(data); writeInt(crc.value.toInt())
            }
        }
    }

    /** Half a second of a sine tone, 8 kHz mono 8-bit PCM. */
    fun wav(hz: Int): ByteArray {
        val rate = 8000
        val samples = ByteArray(rate / 2) { (128 + 100 * sin(2 * Math.PI * hz * it / rate)).toInt().toByte() }
        return bytes {
            writeBytes("RIFF"); writeIntLe(36 + samples.size); writeBytes("WAVEfmt ")
            writeIntLe(16); writeShortLe(1); writeShortLe(1); writeIntLe(rate); writeIntLe(rate); writeShortLe(1); writeShortLe(8)
            writeBytes("data"); writeIntLe(samples.size); write(samples)
        }
    }

    /** An MP4 container (ftyp + moov with a movie header of the given length) without tracks. */
    fun mp4(seconds: Int): ByteArray {
        val mvhd = bytes {
            writeInt(108); writeBytes("mvhd"); writeInt(0); writeInt(0); writeInt(0)
            writeInt(1000); writeInt(seconds * 1000); writeInt(0x00010000); writeShort(0x0100); write(ByteArray(10))
            for (m in intArrayOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000)) writeInt(m)
            write(ByteArray(24)); writeInt(2)
        }
        return bytes {
            writeInt(24); writeBytes("ftypisom"); writeInt(0x200); writeBytes("isommp41")
            writeInt(8 + mvhd.size); writeBytes("moov"); write(mvhd)
        }
    }

    private fun bytes(block: DataOutputStream.() -> Unit) = ByteArrayOutputStream().also { DataOutputStream(it).use(block) }.toByteArray()
    private fun DataOutputStream.writeIntLe(v: Int) = writeInt(Integer.reverseBytes(v))
    private fun DataOutputStream.writeShortLe(v: Int) = writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
}
