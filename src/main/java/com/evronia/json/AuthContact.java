package com.evronia.json;

import com.example.lovec.vintners.json.Result;
import com.evronia.json.Contacts.ContactsContentList;

import java.io.Serializable;

/**
 * 认证联系人
 */
public class AuthContact extends Result<ContactsContentList> implements Serializable{
}
