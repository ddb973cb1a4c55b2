/*
 * Receives the logged-in user's details, or null when fetching them failed.
 */
package com.example.base_library.userInfo;

import com.example.base_library.userInfo.user.UserInformationContent;

public interface IUserLoginInfo {
    void getUserLoginInfo(UserInformationContent userInformationContent);
}
