/*
 * Callback receiving the employee Authority, or null when none was obtained.
 */
package com.example.base_library.authority;

import com.example.base_library.authority.authent.authority.Authority;

/**
 * 接口获取（获取用户信息）
 */

public interface IAuthority {
    void getAuthority(Authority authority); //获取用户信息接口实现方法
}
