package com.example.base_library;

/**
 * 路由跳转工具类
 */

public class RouterCommonUtil {
}
