/*
 * Holds one Boolean flag in a single shared instance that reads as true until it is explicitly
 * set.
 */
package com.example.data_library;

/** 发现界面是否显示购物界面
 * 单例模式
 *
 */
public class ShopShowWhether {
        Boolean ft;

    public Boolean getFt() {
        // A null flag is treated as true, so the default is on; a later setFt(null) brings back
        // that default.
        return ft==null?true:ft;
    }

    public void  setFt(Boolean ft) {
        this.ft = ft;
    }

    // 默认私有化的构造函数
    private ShopShowWhether() {

    }
    // 向外提供的唯一方式，获取该效果
    public static ShopShowWhether getInstance() {
        return SingletonHolder.instance;
    }

    protected void method() {
        System.out.println("ShopShowWhether");
    }

    private static class SingletonHolder {
        private static ShopShowWhether instance = new ShopShowWhether();
    }
}
