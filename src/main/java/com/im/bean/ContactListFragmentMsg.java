/*
 * Callback a contact list page uses to send its host a command and a department id.
 */
package com.im.bean;

public interface ContactListFragmentMsg {

    public void callbackMsg(String msg,int pid);
}
