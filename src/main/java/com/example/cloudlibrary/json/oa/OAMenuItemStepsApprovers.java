package com.example.cloudlibrary.json.oa;

import java.io.Serializable;

/**
 * An approver of a flow step.
 */
public class OAMenuItemStepsApprovers implements Serializable {
}
