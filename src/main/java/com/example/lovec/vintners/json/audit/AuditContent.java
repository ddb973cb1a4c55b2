package com.example.lovec.vintners.json.audit;

import java.io.Serializable;

/**
 * Payload of an Audit answer. Nothing in the app reads its fields, so it holds none; it is
 * Serializable because Audit is passed in a Bundle.
 */
public class AuditContent implements Serializable {
}
