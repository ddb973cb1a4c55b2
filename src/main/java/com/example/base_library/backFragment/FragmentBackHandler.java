package com.example.base_library.backFragment;

/**
 * 不能直接使用fragment 处理 onBackPress 的情况
 */
public interface FragmentBackHandler {

    /**
     * @return true表示处理了，activity就不要处理了。
     */
    boolean onBackPressed();
}
