package com.example.data_library.flowInstance;

import com.example.base_library.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 流程实例
 */
public class FlowInstance extends Result<ArrayList<FlowInstanceContent>> implements Serializable {

}
