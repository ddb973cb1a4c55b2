package com.velrivex.mvp.contract;

/**
 * @Description : Presenter基类
 */
public interface BasePresenter {
}
