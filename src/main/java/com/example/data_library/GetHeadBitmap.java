/*
 * Holds one Bitmap in a single process-wide instance that every caller shares. The instance is
 * created on the first getInstance call, and getHeadBitmap returns null until setHeadBitmap has
 * been called.
 */
package com.example.data_library;

import android.graphics.Bitmap;

/** 获取头部bitmap
 * 单例模式
 *
 */
public class GetHeadBitmap {
        private Bitmap headBitmap;
    public Bitmap getHeadBitmap() {
        return headBitmap;
    }
    public void  setHeadBitmap(Bitmap headBitmap) {
        this.headBitmap = headBitmap;
    }

    // 默认私有化的构造函数
    private GetHeadBitmap() {

    }
    // 向外提供的唯一方式，获取该效果
    public static GetHeadBitmap getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("GetHeadBitmap");
    }

    /**
     * Lazy holder: class initialization runs once on first access to instance, which makes
     * creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static GetHeadBitmap instance = new GetHeadBitmap();
    }
}
