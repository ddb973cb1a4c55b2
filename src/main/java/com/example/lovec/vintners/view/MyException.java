/*
 * Reports whether an exception's message contains 403 or 401; the message must not be null.
 */
package com.example.lovec.vintners.view;

/**
 * 类功能描述：MyException
 */

public class MyException {
    public static Boolean exception(Exception e){
        if(e.getMessage().toString().contains("403")||e.getMessage().toString().contains("401")){
            return true;
        }else{
            return false;
        }
    }
}
