// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: the
// settings of a start-up run, built with the names the app's config provider calls.
package com.rousetime.android_startup.model;

import com.rousetime.android_startup.StartupListener;

public class StartupConfig {
    private final LoggerLevel loggerLevel;
    /**
     * This is kept only for its getter: await in this stub never waits, whereas the library's
     * await gives up after this many milliseconds.
     */
    private final long awaitTimeout;
    private final boolean openStatistics;
    private final StartupListener listener;

    private StartupConfig(Builder builder) {
        this.loggerLevel = builder.loggerLevel;
        this.awaitTimeout = builder.awaitTimeout;
        this.openStatistics = builder.openStatistics;
        this.listener = builder.listener;
    }

    public LoggerLevel getLoggerLevel() {
        return loggerLevel;
    }

    public long getAwaitTimeout() {
        return awaitTimeout;
    }

    public boolean getOpenStatistics() {
        return openStatistics;
    }

    public StartupListener getListener() {
        return listener;
    }

    public static class Builder {
        private LoggerLevel loggerLevel = LoggerLevel.NONE;
        private long awaitTimeout = 10000L;
        private boolean openStatistics = true;
        private StartupListener listener;

        public Builder logLevel(LoggerLevel loggerLevel) {
            this.loggerLevel = loggerLevel;
            return this;
        }

        public Builder timeoutMillis(long awaitTimeout) {
            this.awaitTimeout = awaitTimeout;
            return this;
        }

        public Builder enable(boolean openStatistics) {
            this.openStatistics = openStatistics;
            return this;
        }

        public Builder listener(StartupListener listener) {
            this.listener = listener;
            return this;
        }

        public StartupConfig build() {
            return new StartupConfig(this);
        }
    }
}
