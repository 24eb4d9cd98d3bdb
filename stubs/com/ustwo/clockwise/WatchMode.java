// Stand-in for com.ustwo.clockwise.WatchMode (ustwo Clockwise library).
package com.ustwo.clockwise;

public enum WatchMode {
    INTERACTIVE, AMBIENT
}
