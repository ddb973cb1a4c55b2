/*
 * Process-wide holder for one AuthenticationResult, created through a holder class on the first
 * getInstance call. The value starts as null and changes only through setAuthenticationResult; the
 * class has no fetching logic of its own.
 */
package com.example.base_library.authority.authent;

/**
 * 设置单例模型（获取用户认证结果）
 */

public class GetAuthenticationResult {
    private AuthenticationResult authenticationResult;

    public AuthenticationResult getAuthenticationResult() {
        return authenticationResult;
    }

    public void setAuthenticationResult(AuthenticationResult authenticationResult) {
        this.authenticationResult = authenticationResult;
    }

    /**
     * 需要注意的是：使用内部静态类中静态对象生成单例对象模式中，应该将构造方法设置为私有
     */
    private GetAuthenticationResult() {
    }

    private static class SingletonHolder {
        /**
         * 生成单例对象
         */
        private static GetAuthenticationResult instance = new GetAuthenticationResult();
    }

    public static GetAuthenticationResult getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("GetAuthenticationResult");
    }
}
