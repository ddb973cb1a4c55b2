package com.example.jswcrm.json.modules;

import com.example.jswcrm.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @explain CRM模块实体类
 */
public class CRMModules extends Result<ArrayList<CRMModulesContent>> implements Serializable {


}
