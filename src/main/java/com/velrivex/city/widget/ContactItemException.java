/*
 * Checked exception offering a no-argument constructor and a message constructor.
 */
package com.velrivex.city.widget;

public class ContactItemException extends Exception{

    public ContactItemException(){
        super();
    }

    public ContactItemException(String msg){
        super(msg);
    }
}
