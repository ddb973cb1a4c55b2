package com.example.jswcrm.json.channel;

import com.example.base_library.sql.ChannelContent;
import com.example.jswcrm.json.Result;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the company's sales channels.
 */
public class Channel extends Result<ArrayList<ChannelContent>> implements Serializable {
    private static final long serialVersionUID = 872409004819160237L;
}
