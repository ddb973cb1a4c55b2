/*
 * One approval step: name starts empty, resultAnd starts true, approvers stays null until
 * assigned.
 */
package com.example.jswcrm.json.steps;

import com.example.data_library.contractSteps.step.Approvers;

import java.io.Serializable;
import java.util.ArrayList;

public class Steps implements Serializable {
    public String name = "";// 步骤名
    public Boolean resultAnd = true;// 步骤条件 true 为 且
    public ArrayList<Approvers> approvers;// 步骤审批人
}
