package com.example.lovec.vintners.ui;

/**
 * Where a collapsing app bar stands: fully expanded, fully collapsed, or in between.
 */
public enum State {
    EXPANDED,
    COLLAPSED,
    IDLE
}
