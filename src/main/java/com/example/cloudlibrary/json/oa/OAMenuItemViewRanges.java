package com.example.cloudlibrary.json.oa;

import java.io.Serializable;

/**
 * Who may see a flow.
 */
public class OAMenuItemViewRanges implements Serializable {
}
