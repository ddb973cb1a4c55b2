package com.example.jswcrm.json.look;

import com.example.jswcrm.json.Results;

import java.io.Serializable;

/**
 * @explain 联系人实体类
 */
public class LookList extends Results<LookContentList> implements Serializable {

}
