/*
 * Provides one shared instance through getInstance, created lazily by the holder class; the class
 * has no other state or methods.
 */
package com.example.cloudlibrary.bean;

/**
 * 单例模式
 */
public class NavigationBarMenu {
    private NavigationBarMenu(){
    }

    private static class SingletonHolder{
        private static NavigationBarMenu instance = new NavigationBarMenu();
    }

    public static NavigationBarMenu getInstance(){
        return NavigationBarMenu.SingletonHolder.instance;
    }
}
