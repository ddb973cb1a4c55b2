/*
 * Holds two location maps in a single instance shared by every caller. Both maps start null, and
 * callers replace them through the setters. mapdetailed is also a public field, so code can change
 * it without going through setMapdetailed.
 */
package com.example.data_library;

import java.util.Map;

/** 地区选择
 * 单例模式
 *
 */
public class MyLocation {
        /**
         * Stored by reference: a caller that later changes its map changes what getMapLocation
         * returns.
         */
        private  Map<String,Object> mapLocation;
        /**
         * Public, so a direct write here and setMapdetailed affect the same shared state.
         */
        public  Map<String,String> mapdetailed;

        public Map<String, Object> getMapLocation() {
            return mapLocation;
        }

        public Map<String, String> getMapdetailed() {
            return mapdetailed;
        }

        public void setMapdetailed(Map<String, String> mapdetailed) {
            this.mapdetailed = mapdetailed;
        }

        public void  setMapLocation(Map<String, Object> mapLocation) {
        this.mapLocation = mapLocation;
    }

    // 默认私有化的构造函数
    private MyLocation() {

    }
    // 向外提供的唯一方式，获取该效果
    public static MyLocation getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("MyLocation");
    }

    /**
     * Nested holder class that creates the instance once, on first use.
     */
    private static class SingletonHolder {
        private static MyLocation instance = new MyLocation();
    }
}
