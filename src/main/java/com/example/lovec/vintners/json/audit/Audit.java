/*
 * Serializable Result wrapper whose payload is one AuditContent.
 */
package com.example.lovec.vintners.json.audit;

import com.example.lovec.vintners.json.Result;

import java.io.Serializable;

public class Audit extends Result<AuditContent> implements Serializable{
}
