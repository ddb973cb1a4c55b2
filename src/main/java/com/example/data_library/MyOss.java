/*
 * Holds one OSSClient in a single instance created on the first getInstance call. getOss returns
 * null until setOss has stored a client, so setOss must run before any caller uses getOss.
 */
package com.example.data_library;

import com.alibaba.sdk.android.oss.OSSClient;

/** oss信息
 *
 */
public class MyOss {
        private OSSClient oss;

        public OSSClient getOss() {
            return oss;
        }

        public void  setOss(OSSClient  oss) {
        this.oss = oss;
    }

    // 默认私有化的构造函数
    private MyOss() {

    }
    // 向外提供的唯一方式，获取该效果
    public static MyOss getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("MyOss");
    }

    /**
     * Instance creation is deferred until getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static MyOss instance = new MyOss();
    }
}
