// Stand-in for FastBle (com.clj.fastble), which no registry serves:
// a map of connections that keeps at most saveSize entries, dropping (and destroying) the least
// recently used one.
package com.clj.fastble.utils;

import com.clj.fastble.bluetooth.BleBluetooth;

import java.util.LinkedHashMap;
import java.util.Map;

public class BleLruHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public BleLruHashMap(int saveSize) {
        super((int) Math.ceil(saveSize / 0.75) + 1, 0.75f, true);
        this.maxSize = saveSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (size() > maxSize) {
            if (eldest.getValue() instanceof BleBluetooth) {
                ((BleBluetooth) eldest.getValue()).destroy();
            }
            return true;
        }
        return false;
    }
}
