// Stand-in for FastBle (com.clj.fastble), which no registry serves:
// the connection object of one device; no GATT connection is made.
package com.clj.fastble.bluetooth;

import com.clj.fastble.data.BleDevice;

public class BleBluetooth {
    private final BleDevice bleDevice;
    private boolean destroyed;

    public BleBluetooth(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getDeviceKey() {
        return bleDevice.getKey();
    }

    public synchronized void destroy() {
        destroyed = true;
    }

    public synchronized boolean isDestroyed() {
        return destroyed;
    }
}
