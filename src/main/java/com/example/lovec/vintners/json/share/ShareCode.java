package com.example.lovec.vintners.json.share;

/**
 * Payload of the bind-share-key reply (FxRestClient.getSharCode). Nothing reads its fields, so it
 * holds none; the envelope's errCode and msg tell the outcome.
 */
public class ShareCode {
}
