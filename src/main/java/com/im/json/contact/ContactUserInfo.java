/*
 * Staff-list response: a Result whose content is a list of UserInfoContent.
 */
package com.im.json.contact;

import com.example.base_library.Result;
import com.example.base_library.sql.UserInfoContent;

import java.io.Serializable;
import java.util.List;

public class ContactUserInfo extends Result<List<UserInfoContent>> implements Serializable {
}
