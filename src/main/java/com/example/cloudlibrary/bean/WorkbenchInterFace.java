/*
 * Callback type passed to WorkbenchBean.readWorkbenchData, declaring the single method pu.
 */
package com.example.cloudlibrary.bean;

public interface WorkbenchInterFace {
    void pu();
}
