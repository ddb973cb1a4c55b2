/*
 * Holds one shared StaffInfo, built on the first getInstance call through a holder class, carrying
 * a replaceable StaffInfoContent.
 */
package com.example.data_library.staff;

public class StaffInfo {

    //获取staffinfo中的content
    StaffInfoContent infoContent;

    public StaffInfoContent getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(StaffInfoContent infoContent) {
        this.infoContent = infoContent;
    }

    //私有化构造
    private StaffInfo(){

    }
    //静态内部类中的静态实例
    private static class SingletonHolder{
        /**
         * Class loading delays creation until getInstance first runs, and it happens only once.
         */
        private static StaffInfo instance = new StaffInfo();
    }

    //获取单例的方法
    public static StaffInfo getInstance(){
        return SingletonHolder.instance;
    }

    protected void method(){
        System.out.println("StaffInfo");
    }

}
