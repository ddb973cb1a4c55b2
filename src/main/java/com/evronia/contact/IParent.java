/*
 * Contract a host activity offers its fragments: adding fragments, closing, sharing one
 * YWProfileInfo, and a has-contact flag.
 */
package com.evronia.contact;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;

public interface IParent {

    public void addFragment(Fragment fragment, boolean addBackStack);

    public void finish(boolean addBackStack);

    public YWProfileInfo getYWProfileInfo();

    public void setYWProfileInfo(YWProfileInfo ywProfileInfo);

    public boolean isHasContactAlready();

    void setHasContactAlready(boolean is);
}
