package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

/**
 * Who may see a target.
 */
public class SalesTargetDetailsViewRanges implements Serializable {
}
