package com.example.cloudlibrary.json.activities;

import com.example.jswcrm.json.Result;

import java.io.Serializable;

/**
 * Result wrapper carrying a single UntreatedContent payload, also Serializable.
 */
public class Untreated extends Result<UntreatedContent> implements Serializable {
}
