/*
 * Two-state enum whose constants are OPEN and NO_OPEN.
 */
package com.cyrotor.market.model;

public enum  TutorialSettingsOpen {
    OPEN, NO_OPEN
}
