package com.evronia.json.Contacts;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

/**
 * 个人信息
 */
public class Contacts extends Result<ContactsContent> implements Serializable {

}
