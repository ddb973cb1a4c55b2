package com.example.lovec.vintners.json;

/**
 * Reply to posting a scanned cloud-login QR code: the web session to confirm and the url that
 * confirms it (see ScanQRCodeCloudLogin and CloudLoginActivity).
 */
public class CloudLoginContent extends Result<CloudLoginContent.Content> {

    public static class Content {
        private String sessionId;
        private String url;

        public String getSessionId() {
            return sessionId;
        }

        public String getUrl() {
            return url;
        }
    }
}
