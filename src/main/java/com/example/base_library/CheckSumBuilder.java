package com.example.base_library;

import java.util.Arrays;

/**
 * 请求签名: 参数按字典序排序后拼接, 再做 SHA-256 (64位十六进制)
 */
public class CheckSumBuilder {

    public static String sign(String... parts) {
        String[] sorted = parts == null ? new String[0] : parts.clone();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sorted.length; i++) {
            if (sorted[i] == null) {
                sorted[i] = "";
            }
        }
        Arrays.sort(sorted);
        for (String part : sorted) {
            sb.append(part);
        }
        return PasswordKey.shaEncrypt(sb.toString());
    }
}
