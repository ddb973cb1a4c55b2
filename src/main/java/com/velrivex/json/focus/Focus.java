package com.velrivex.json.focus;

import java.io.Serializable;

/**
 * The content of a follow answer (RFocus). Nothing in the app reads its fields.
 */
public class Focus implements Serializable {
}
