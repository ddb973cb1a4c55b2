/* Stand-in for the Baidu statistics SDK (com.baidu.mobstat, vendor SDK, not served here): when the
 * collected statistics are sent. */
package com.baidu.mobstat;

public enum SendStrategyEnum {
    APP_START
}
