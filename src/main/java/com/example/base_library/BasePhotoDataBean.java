/*
 * Abstract helper bound to a BasePhotoActivitys and its handler, which subclasses fill in through
 * initViews and initDate, with one progress HUD built on demand.
 */
package com.example.base_library;

import com.example.base_library.handle.MyHandler;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class BasePhotoDataBean {
    public BasePhotoActivitys activity;
    public MyHandler<BasePhotoActivitys> myHandler;

    public BasePhotoDataBean(BasePhotoActivitys activity, MyHandler myHandler) {
        this.activity = activity;
        this.myHandler = myHandler;
    }

    public abstract void initViews();

    public abstract void initDate();


    public KProgressHUD hud;


    public void dismissDialog() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * The HUD is created over activity on first use and reused; later calls only relabel and
     * reshow it.
     */
    public void showDialog(String msg) {
        if (hud == null) {
            hud = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f);
        }
        hud.setLabel(msg).show();
    }


}
