// Stand-in for the Adjust SDK's LogLevel: the level the launcher sets.
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
