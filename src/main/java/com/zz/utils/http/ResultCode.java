/*
 * Error kinds, each tied to the string resource id of its user-facing message; getId returns that
 * id so callers can look up the text.
 */
package com.zz.utils.http;

import com.example.jswoa.R;

public enum ResultCode {
    SYS_ERROR(R.string.result_code_sys_error),
    NET_ERROR(R.string.connect_fail),
    JSON_ERROR(R.string.json_error),;

    private int errorCodeResString;

    public Integer getId() {
        return errorCodeResString;
    }

    /**
     * Each constant passes an int resource id, boxed here and unboxed into the field.
     */
    ResultCode(Integer index) {
        this.errorCodeResString = index;
    }
}
