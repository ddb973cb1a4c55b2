package com.example.cloudlibrary.json.notice;

import java.io.Serializable;

/**
 * A notice.
 */
public class NoticeContentContent implements Serializable {
}
