/* Stand-in for the Alibaba OpenIM (Baichuan) SDK (com.alibaba.mobileim, not served here): there is no IM
 * service behind it, so logins and contact operations answer with an error and lists stay empty. */
package com.alibaba.mobileim.channel.event;

/** Result of an asynchronous IM operation. */
public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
