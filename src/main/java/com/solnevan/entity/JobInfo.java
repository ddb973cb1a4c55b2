/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.solnevan.entity;

import java.io.Serializable;

public class JobInfo implements Serializable {
}
