// Stand-in for FastBle (com.clj.fastble), which no registry serves:
// what a scan looks for (service UUIDs, device names) and how long it lasts.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private final UUID[] serviceUuids;
    private final String[] deviceNames;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.serviceUuids = builder.serviceUuids;
        this.deviceNames = builder.deviceNames;
        this.scanTimeOut = builder.scanTimeOut;
    }

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private String[] deviceNames;
        private long scanTimeOut = 10000L;

        public Builder setServiceUuids(UUID[] uuids) {
            this.serviceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            this.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
