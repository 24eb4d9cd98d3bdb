// Stand-in for com.ustwo.clockwise.WatchShape (ustwo Clockwise library).
package com.ustwo.clockwise;

public enum WatchShape {
    CIRCLE, SQUARE
}
