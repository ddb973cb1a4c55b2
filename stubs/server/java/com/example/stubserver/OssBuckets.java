/*
 * Stand-in for Alibaba Cloud OSS buckets, the way the OSS Android SDK reaches them: virtual-host style
 * URLs http(s)://<bucket>.oss-<region>.aliyuncs.com/<object key>. Test-scope code, JDK only.
 * It keeps the objects the app uploads, under any key (the screens name them with random UUIDs):
 *  - PUT <object>                                  stores the body as the object;
 *  - POST <object>?uploads                         starts a multipart upload (answers its UploadId);
 *  - PUT <object>?partNumber=N&uploadId=U          stores part N of upload U (answers its ETag);
 *  - POST <object>?uploadId=U                      completes U: the parts the body lists, in order, become the object;
 *  - DELETE <object>?uploadId=U                    aborts U;  DELETE <object>  deletes the object;
 *  - GET / HEAD <object>                           the stored object, or 404 NoSuchKey.
 * StubServer asks it only when no answer is seeded for the request, so a test can still seed one.
 */
package com.example.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OssBuckets {

    private static final Pattern HOST = Pattern.compile("https?://([a-z0-9-]+)\\.oss-[a-z0-9-]+\\.aliyuncs\\.com/.+");
    private static final Pattern PART_NUMBER = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>");
    private static final String XML = "application/xml";

    /** object URL (no query) -> bytes */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** upload id -> (part number -> bytes) */
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    /** The answer {status, body, content type, extra header lines} to an OSS object request, or null for other URLs. */
    Object[] answer(String method, String url, byte[] body) {
        Matcher host = HOST.matcher(url);
        if (!host.matches()) {
            return null;
        }
        String bucket = host.group(1);
        int q = url.indexOf('?');
        String object = q < 0 ? url : url.substring(0, q);
        String key = object.substring(object.indexOf('/', object.indexOf("://") + 3) + 1);
        Map<String, String> query = query(q < 0 ? "" : url.substring(q + 1));
        String uploadId = query.get("uploadId");

        if (method.equals("POST") && query.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            uploads.put(id, new TreeMap<Integer, byte[]>());
            return xml(200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>", "");
        }
        if (uploadId != null && !uploads.containsKey(uploadId)) {
            return error(404, "NoSuchUpload", "The specified upload does not exist.");
        }
        if (method.equals("PUT") && uploadId != null) {
            uploads.get(uploadId).put(Integer.parseInt(query.get("partNumber")), body);
            return xml(200, "", "ETag: " + etag(body) + "\r\n");
        }
        if (method.equals("POST") && uploadId != null) {
            TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            Matcher listed = PART_NUMBER.matcher(new String(body, StandardCharsets.UTF_8));
            while (listed.find()) {
                byte[] part = parts.get(Integer.parseInt(listed.group(1)));
                if (part == null) {
                    return error(400, "InvalidPart", "One or more of the specified parts could not be found.");
                }
                whole.write(part, 0, part.length);
            }
            uploads.remove(uploadId);
            objects.put(object, whole.toByteArray());
            String etag = etag(whole.toByteArray());
            return xml(200, "<CompleteMultipartUploadResult><Location>" + object + "</Location><Bucket>" + bucket
                    + "</Bucket><Key>" + key + "</Key><ETag>" + etag + "</ETag></CompleteMultipartUploadResult>",
                    "ETag: " + etag + "\r\n");
        }
        if (method.equals("DELETE")) {
            if (uploadId != null) {
                uploads.remove(uploadId);
            } else {
                objects.remove(object);
            }
            return new Object[]{204, new byte[0], XML, ""};
        }
        if (method.equals("PUT")) {
            objects.put(object, body);
            return xml(200, "", "ETag: " + etag(body) + "\r\n");
        }
        if (method.equals("GET") || method.equals("HEAD")) {
            byte[] stored = objects.get(object);
            if (stored == null) {
                return error(404, "NoSuchKey", "The specified key does not exist.");
            }
            return new Object[]{200, stored, "application/octet-stream", "ETag: " + etag(stored) + "\r\n"};
        }
        return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    /** The stored object at url (query ignored), or null. */
    byte[] object(String url) {
        int q = url.indexOf('?');
        return objects.get(q < 0 ? url : url.substring(0, q));
    }

    void clear() {
        objects.clear();
        uploads.clear();
    }

    private static Object[] xml(int status, String xml, String headers) {
        byte[] body = xml.isEmpty() ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
        return new Object[]{status, body, XML, headers};
    }

    private static Object[] error(int status, String code, String message) {
        return xml(status, "<Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>", "");
    }

    private static Map<String, String> query(String query) {
        Map<String, String> values = new TreeMap<>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                values.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return values;
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
