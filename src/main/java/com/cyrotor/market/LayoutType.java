/*
 * Two ways to lay out items: a list or a grid.
 */
package com.cyrotor.market;

public enum LayoutType {
    LIST, GRID
}
