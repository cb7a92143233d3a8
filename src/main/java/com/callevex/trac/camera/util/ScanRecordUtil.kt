/*
 * Walks an advertising record field by field, reading a length byte, a type byte, then the field's
 * bytes, and collects UUIDs, manufacturer data and the service-data address into one ScanRecord. A
 * null record parses as empty.
 */
package com.callevex.trac.camera.util

import android.util.SparseArray
import java.util.UUID

/**
 * 解析 BLE 广播包：服务 UUID、厂商数据，以及相机在局域网里的 IPv4 地址（服务数据里 UUID 之后的 4 个字节）。
 */
object ScanRecordUtil {

    class ScanRecord(
        val serviceUuids: List<UUID>?,
        val manufacturerSpecificData: SparseArray<ByteArray>,
        val lanIpAddress: String?
    )

    /**
     * Low half shared by every UUID built from a 16-bit value.
     */
    private const val BASE_UUID_LOW = -0x7fffff7fa064cb05L // 0x800000805F9B34FB

    /** A malformed record ends the parsing at the broken field; what came before it is kept. */
    fun parseFromBytes(scanRecord: ByteArray?): ScanRecord {
        val uuids = arrayListOf<UUID>()
        val manufacturerData = SparseArray<ByteArray>()
        var lanIpAddress: String? = null
        val bytes = scanRecord ?: ByteArray(0)
        var pos = 0
        while (pos < bytes.size) {
            val length = bytes[pos].toInt() and 0xFF
            // A field's last byte sits at pos + length, so a zero length or a field running past
            // the array stops parsing.
            if (length == 0 || pos + length >= bytes.size) break
            val type = bytes[pos + 1].toInt() and 0xFF
            val start = pos + 2
            val end = pos + 1 + length
            when (type) {
                // 16-bit UUIDs, two bytes each, low byte first; 0x180F becomes high half
                // 0x0000180F00001000. An odd trailing byte is skipped.
                0x02, 0x03 -> for (i in start until end - 1 step 2) {
                    val short = (bytes[i].toLong() and 0xFF) or ((bytes[i + 1].toLong() and 0xFF) shl 8)
                    uuids.add(UUID((short shl 32) or 0x1000L, BASE_UUID_LOW))
                }

                // 128-bit UUIDs, least significant byte first; a trailing piece shorter than 16
                // bytes is skipped.
                0x06, 0x07 -> for (i in start until end - 15 step 16) {
                    uuids.add(UUID(littleEndianLong(bytes, i + 8), littleEndianLong(bytes, i)))
                }

                0x16 -> if (end - start == 6) {
                    lanIpAddress = (start + 2 until end).joinToString(".") { (bytes[it].toInt() and 0xFF).toString() }
                }

                // The company id is read low byte first; a repeated id keeps the later data.
                0xFF -> if (end - start >= 2) {
                    val companyId = (bytes[start].toInt() and 0xFF) or ((bytes[start + 1].toInt() and 0xFF) shl 8)
                    manufacturerData.put(companyId, bytes.copyOfRange(start + 2, end))
                }
            }
            pos = end
        }
        // No UUIDs at all gives null rather than an empty list.
        return ScanRecord(uuids.ifEmpty { null }, manufacturerData, lanIpAddress)
    }

    private fun littleEndianLong(bytes: ByteArray, offset: Int): Long {
        var value = 0L
        // Reading from offset + 7 down to offset leaves bytes[offset] in the lowest eight bits.
        for (i in 7 downTo 0) {
            value = (value shl 8) or (bytes[offset + i].toLong() and 0xFF)
        }
        return value
    }
}
