// Stand-in for FastBle (com.clj.fastble), which no registry serves:
// no radio is used. A scan reports the stand-in camera on the main Looper and ends after the
// rule's time-out. The camera advertises a service UUID that starts with the setting
// camera.uuid.prefix (the app's off-device setting, same default), its LAN address (the setting
// camera.host) as service data, and its serial as manufacturer data.
package com.clj.fastble;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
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
    /** The camera's service UUID, its start replaced by the prefix setting. */
    private static final String STAND_IN_SERVICE = "00000000-0000-1000-8000-00805f9b34fb";
    private static final int STAND_IN_SERVICE_DATA_UUID = 0xFFF0;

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
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        // Flags: LE general discoverable, BR/EDR not supported.
        record.write(2);
        record.write(0x01);
        record.write(0x06);
        // Complete list of 128-bit service UUIDs, little-endian: the camera's one service.
        String prefix = System.getProperty("camera.uuid.prefix", "5a7d1c00");
        UUID service = UUID.fromString(prefix + STAND_IN_SERVICE.substring(prefix.length()));
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(service.getLeastSignificantBits());
        uuid.putLong(service.getMostSignificantBits());
        record.write(17);
        record.write(0x07);
        record.write(uuid.array(), 0, 16);
        // Service data: a 16-bit service UUID, then the camera's IPv4 address on the LAN.
        byte[] address;
        try {
            address = InetAddress.getByName(System.getProperty("camera.host", "127.0.0.1")).getAddress();
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        record.write(7);
        record.write(0x16);
        record.write(STAND_IN_SERVICE_DATA_UUID & 0xFF);
        record.write((STAND_IN_SERVICE_DATA_UUID >> 8) & 0xFF);
        record.write(address, 0, 4);
        byte[] serial = STAND_IN_SERIAL.getBytes(StandardCharsets.US_ASCII);
        record.write(3 + serial.length);
        record.write(0xFF);
        record.write(STAND_IN_COMPANY_ID & 0xFF);
        record.write((STAND_IN_COMPANY_ID >> 8) & 0xFF);
        record.write(serial, 0, serial.length);
        return new BleDevice(null, STAND_IN_MAC, -50, record.toByteArray());
    }
}
