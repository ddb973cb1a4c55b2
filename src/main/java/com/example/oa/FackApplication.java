/*
 * Singleton that holds the host Application and an OSS client for the rest of the app. init stores
 * the application, starts HApplication and the xUtils extension, and touches the event manager and
 * event runner singletons. The OSS client is set separately through setOss.
 */
package com.example.oa;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.bridetia.event.EventManager;
import com.example.oa.eventrunner.EventRunnerCenter;
import com.example.oa.frame.activity.HApplication;

import org.xutils.x;

public class FackApplication {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static FackApplication fackApplicatio = new FackApplication();

    public static FackApplication getInstance(){
        return fackApplicatio;
    }
    private FackApplication(){}

    private Application application;

    /**
     * Returns null until init has been called.
     */
    public Application getApplication() {
        return application;
    }

    public void init(Application application){
        HApplication.init(application);
        this.application = application;
        x.Ext.init(application);
        // The returned instances are discarded; these calls only make the two singletons exist by
        // the time init returns.
        EventManager.getInstance();
        EventRunnerCenter.getInstance();
    }

    private OSSClient oss;

    public OSSClient getOss() {
        return oss;
    }

    /**
     * Replaces any earlier client; getOss returns null until this is called.
     */
    public void setOss(OSSClient oss) {
        this.oss = oss;
        Log.i("devlog","setOss at fake Aplication");

    }
}
