// Stand-in for FastBle (com.clj.fastble), which no registry serves:
// no radio is used. A scan reports one stand-in device on the main Looper and ends after the
// rule's time-out. The device advertises the service UUIDs and the name the scan rule asks for
// (nothing of the app's own), plus a serial number as manufacturer data.
package com.clj.fastble;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final String STAND_IN_MAC = "02:00:00:00:00:01";
    private static final String STAND_IN_SERIAL = "STANDIN000001";
    private static final int STAND_IN_COMPANY_ID = 0xFFFF;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanned = new ArrayList<>();
    private final Runnable finishScan = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRuleConfig = config;
    }

    public void scan(final BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        cancelScan();
        scanCallback = callback;
        scanned.clear();
        final BleDevice device = standInDevice();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scanCallback != callback) {
                    return;
                }
                callback.onScanStarted(true);
                scanned.add(device);
                callback.onLeScan(device);
                callback.onScanning(device);
            }
        });
        handler.postDelayed(finishScan, scanRuleConfig.getScanTimeOut());
    }

    public void cancelScan() {
        handler.removeCallbacks(finishScan);
        if (scanCallback != null) {
            finish();
        }
    }

    public void destroy() {
        handler.removeCallbacks(finishScan);
        scanCallback = null;
        scanned.clear();
    }

    private void finish() {
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanned));
        }
    }

    private BleDevice standInDevice() {
        String[] names = scanRuleConfig.getDeviceNames();
        String name = names != null && names.length > 0 ? names[0] : null;
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // Flags: LE general discoverable, BR/EDR not supported.
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        UUID[] uuids = scanRuleConfig.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            // Complete list of 128-bit service UUIDs, each little-endian.
            record.write(1 + 16 * uuids.length);
            record.write(0x07);
            for (UUID uuid : uuids) {
                ByteBuffer buffer = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putLong(uuid.getLeastSignificantBits());
                buffer.putLong(uuid.getMostSignificantBits());
                record.write(buffer.array(), 0, 16);
            }
        }
        if (name != null) {
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            record.write(1 + nameBytes.length);
            record.write(0x09);
            record.write(nameBytes, 0, nameBytes.length);
        }
        byte[] serial = STAND_IN_SERIAL.getBytes(StandardCharsets.US_ASCII);
        record.write(3 + serial.length);
        record.write(0xFF);
        record.write(STAND_IN_COMPANY_ID & 0xFF);
        record.write((STAND_IN_COMPANY_ID >> 8) & 0xFF);
        record.write(serial, 0, serial.length);
        return new BleDevice(name, STAND_IN_MAC, -50, record.toByteArray());
    }
}
