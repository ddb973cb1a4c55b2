package com.example.cloudlibrary.json.oa;

import java.io.Serializable;

/**
 * A member copied on a flow.
 */
public class OAMenuItemCcStaffs implements Serializable {
}
