/*
 * Fragment base whose progress dialog is delegated to the hosting activity when that activity is a
 * BaseActivity. Otherwise it falls back to a KProgressHUD held in hud. initView and initData are
 * empty hooks for subclasses.
 */
package com.bridetia.fragment;

import android.support.v4.app.Fragment;

import com.example.base_library.BaseActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseFragment extends Fragment {

    public KProgressHUD hud;

    public void initView() {
    }

    public void initData() {
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        } else {
            // hud stays null until showDialog has taken the fallback path at least once.
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    public void showDialog(String content) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog(content);
        } else {
            // The HUD is created once and reused, so later calls only replace its label.
            if (hud == null) {
                hud = KProgressHUD.create(getActivity())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setDimAmount(0.5f);
            }
            hud.setLabel(content).show();
        }
    }
}
