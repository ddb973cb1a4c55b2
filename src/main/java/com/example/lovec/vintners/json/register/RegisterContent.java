package com.example.lovec.vintners.json.register;

import java.io.Serializable;

/**
 * Payload type of the register and reset-password replies (Result&lt;RegisterContent&gt;). The
 * screens only read the envelope's errCode and msg, so it holds no fields.
 */
public class RegisterContent implements Serializable {
}
