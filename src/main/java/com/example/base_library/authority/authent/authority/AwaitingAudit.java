package com.example.base_library.authority.authent.authority;

import com.example.base_library.Result;

import java.io.Serializable;

/**
 *审批
 */

public class AwaitingAudit extends Result<AwaitingAuditContent> implements Serializable {
}
