package com.evronia.json.Contacts;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标题名称
 */
public class ContactsTitle extends Result<ArrayList<String>> implements Serializable {
}
