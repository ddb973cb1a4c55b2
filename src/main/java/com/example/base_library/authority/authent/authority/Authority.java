package com.example.base_library.authority.authent.authority;

import com.example.base_library.Results;

/**
 *获取用户权限，
 */

public class Authority extends Results<AuthorityContent> {
}
