/*
 * Callback for a long task: it reports progress, then either the success results or an error code
 * with a message.
 */
package com.example.lovec.vintners.myinterface;

/**
 * @package com.example.lovec.vintners.myinterface
 * 接口回调
 */

public interface OpenIMInterface {
    void onProgress(int progress);

    void onSuccess(Object... results);

    void onError(int code, String message);
}
