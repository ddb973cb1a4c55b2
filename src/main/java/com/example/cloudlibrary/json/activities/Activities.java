package com.example.cloudlibrary.json.activities;

import com.example.data_library.message.ActivitysContent;
import com.example.jswcrm.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result wrapper whose payload is a list of ActivitysContent entries, also Serializable.
 */
public class Activities extends Result<ArrayList<ActivitysContent>> implements Serializable {
}
