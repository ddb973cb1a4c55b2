/*
 * Error kinds, each holding the string resource id, from this library's own resources, of its
 * user-facing message; getId returns that id.
 */
package com.zz.zlibrary.utils;

import com.zz.R;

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
