/*
 * Response wrapper built on the jswcrm Result type, not base_library's, carrying a count payload.
 */
package com.example.cloudlibrary.json.notice;

import com.example.jswcrm.json.Result;

public class MessageNumber extends Result<MessageNumberContent> {
}
