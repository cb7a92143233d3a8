/*
 * Tracks BleBluetooth objects by device key in two maps: an LRU map for connections added and
 * removed by callers, and a plain map for every object made through createBluetooth. Every method
 * is synchronized on the cache, so the two maps are only read or changed by one thread at a time.
 * clearAll destroys everything held in both maps and empties them.
 */
package app.ble.cache;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.BleLruHashMap;

import java.util.HashMap;
import java.util.Map;

import app.ble.BleGlobalConfig;

public class BleConnectionCache {
    public final BleLruHashMap<String, BleBluetooth> lruConnections;
    public final HashMap<String, BleBluetooth> deviceConnections;

    public BleConnectionCache() {
        // The LRU map is given the max connect count read from the global config once, when the
        // cache is built.
        lruConnections = new BleLruHashMap<>(BleGlobalConfig.getInstance().getMaxConnectCount());
        deviceConnections = new HashMap<>();
    }

    public synchronized void addConnection(BleBluetooth bleBluetooth) {
        if (bleBluetooth == null)
            return;

        // Only the first object per key is kept, and a later object with the same key is ignored
        // instead of replacing it.
        if (!lruConnections.containsKey(bleBluetooth.getDeviceKey()))
            lruConnections.put(bleBluetooth.getDeviceKey(), bleBluetooth);
    }

    public synchronized void removeConnection(BleBluetooth bleBluetooth) {
        if (bleBluetooth == null)
            return;

        if (lruConnections.containsKey(bleBluetooth.getDeviceKey()))
            lruConnections.remove(bleBluetooth.getDeviceKey());
    }


    /**
     * The new object is returned even when its key is already present, and in that case it is not
     * the one stored in deviceConnections.
     */
    public synchronized BleBluetooth createBluetooth(BleDevice device) {
        BleBluetooth bleBluetooth = new BleBluetooth(device);

        if (!deviceConnections.containsKey(bleBluetooth.getDeviceKey()))
            deviceConnections.put(bleBluetooth.getDeviceKey(), bleBluetooth);

        return bleBluetooth;
    }


    public synchronized void removeDevice(BleBluetooth bleBluetooth) {
        if (bleBluetooth == null)
            return;

        if (deviceConnections.containsKey(bleBluetooth.getDeviceKey()))
            deviceConnections.remove(bleBluetooth.getDeviceKey());
    }

    /**
     * Each held object is destroyed before its map is cleared.
     */
    public synchronized void clearAll() {
        for (Map.Entry<String, BleBluetooth> entry : lruConnections.entrySet()) {
            entry.getValue().destroy();
        }
        lruConnections.clear();

        for (Map.Entry<String, BleBluetooth> entry : deviceConnections.entrySet()) {
            entry.getValue().destroy();
        }
        deviceConnections.clear();
    }

}
