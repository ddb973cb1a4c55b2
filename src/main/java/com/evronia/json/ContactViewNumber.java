package com.evronia.json;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

/**
 * 联系人分组各类联系人数量
 */
public class ContactViewNumber extends Result<ContactViewNumberContent> implements Serializable{
}
