/*
 * Holds app-wide static state: the Application set at startup, a test flag, a push flag, and the
 * session token read through the MyToken singleton.
 */
package com.bridetia.statichelper;

import android.app.Application;

import com.example.base_library.token.MyToken;

public class BridgeHelper {

    private static Application application;
    //是否开启测试模式
    public static boolean isTest=false;
   //开启极光推送功能
   public static boolean openJpush=false;

   public static String getToken(){
       return MyToken.getInstance().getToken();
   }

    public static void setApplication(Application tempApplication){
        application=tempApplication;
    }

    /**
     * Returns null until setApplication has run.
     */
    public static Application getApplication(){
       return application;
    }


}
