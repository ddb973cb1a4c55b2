package com.example.cloudlibrary.json.batchdetails;

import com.example.base_library.Result;

/**
 * Result wrapper from base_library whose payload is one BatchDetailsContent object.
 */
public class BatchDetails extends Result<BatchDetailsContent> {
}
