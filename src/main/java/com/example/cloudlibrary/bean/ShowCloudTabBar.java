/*
 * Declares an empty class with no fields or methods.
 */
package com.example.cloudlibrary.bean;

public class ShowCloudTabBar {
}
