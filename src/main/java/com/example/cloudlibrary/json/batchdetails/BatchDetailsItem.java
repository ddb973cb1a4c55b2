package com.example.cloudlibrary.json.batchdetails;

import java.io.Serializable;

/**
 * One scanned code of a batch.
 */
public class BatchDetailsItem implements Serializable {
    private String now_scan_code;

    public String getNow_scan_code() {
        return now_scan_code;
    }

    public void setNow_scan_code(String now_scan_code) {
        this.now_scan_code = now_scan_code;
    }
}
