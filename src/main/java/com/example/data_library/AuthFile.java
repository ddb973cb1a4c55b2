/*
 * Holds one file path in a single process-wide instance shared by every caller. The instance is
 * created when getInstance is first called, and the path is null until setFilePath is called.
 */
package com.example.data_library;

/** 企业认证信息上传的图片
 * 单例模式
 *
 */
public class AuthFile {
        private String filePath;
    public String getFilePath() {
        return filePath;
    }
    public void  setFilePath(String filePath) {
        this.filePath = filePath;
    }

    // 默认私有化的构造函数
    private AuthFile() {

    }
    // 向外提供的唯一方式，获取该效果
    public static AuthFile getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("GetHeadBitmap");
    }

    /**
     * The JVM initializes this nested class only on first access, so the instance is created
     * lazily and exactly once, even across threads.
     */
    private static class SingletonHolder {
        private static AuthFile instance = new AuthFile();
    }
}
