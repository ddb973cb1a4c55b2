package com.example.jswcrm.json.department;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * One department.
 */
public class DepartmentContent implements Serializable {
    private static final long serialVersionUID = 2981813452496302149L;
}
