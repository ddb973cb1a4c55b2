/*
 * Tells the caller which of the popup's two option buttons was tapped.
 */
package com.example.base_library.popup;

public interface IPopupSelectWindow {

    void onClick1();

    void onClick2();

}
