package com.example.cloudlibrary.json.salesTarget;

import java.io.Serializable;

/**
 * A product a target counts.
 */
public class SalesTargetDetailsProducts implements Serializable {
}
