package com.velrivex.mvp.contract;

/**
 * @Description : view基类
 */
public interface BaseView {

    // 显示进度加载框
    void showLoading(String title);

    // 隐藏进度加载框
    void hideLoading();

    // 显示提示
    void showError(String error);
}
