package com.example.lovec.vintners.json;

/**
 * Reply to submitting a scanned QR code (POST /api/qrcode/scan): the server's message for the scan.
 */
public class ResultQRCode extends Result<String> {
}
