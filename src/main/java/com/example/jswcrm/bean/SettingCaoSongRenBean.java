/*
 * Attaches a plugin to the given activity through bindActivity and does nothing more.
 */
package com.example.jswcrm.bean;

import com.bridetia.activity.BasePlugin;
import com.example.jswcrm.ui.SettingCaoSongRenActivity;

public class SettingCaoSongRenBean extends BasePlugin {

    SettingCaoSongRenActivity renActivity;

    public SettingCaoSongRenBean(SettingCaoSongRenActivity renActivity){
        this.bindActivity(renActivity);

    }
}
