package com.example.lovec.vintners.json.information;

import com.example.base_library.userInfo.UsersInformationContent;
import com.example.lovec.vintners.json.Result;

/**
 * Reply of GET /api/user/userdetail: a user's details as content.
 */
public class UsersInformation extends Result<UsersInformationContent> {
}
