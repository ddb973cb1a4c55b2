/*
 * Holds one static Integer flag; getFt reports 0 while it is unset.
 */
package com.example.data_library;

/** 判断是否已登录
 *
 */
public class JudgeImLodgin {
    public static Integer ft;
   public static void setFt(Integer fts) {
        ft = fts;
    }
    public static  Integer getFt() {
       // Null is mapped to 0, so callers never receive null.
       return ft==null?0:ft;
    }
}
