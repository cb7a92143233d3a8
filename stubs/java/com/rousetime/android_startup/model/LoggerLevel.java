// Stand-in for android-startup (com.rousetime.android_startup), which no registry serves: how much
// the start-up run logs.
package com.rousetime.android_startup.model;

public enum LoggerLevel {
    NONE, ERROR, DEBUG
}
