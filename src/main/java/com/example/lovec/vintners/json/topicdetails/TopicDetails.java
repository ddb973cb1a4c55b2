/*
 * Gives Result parameterised with TopicDetailsContent its own type name, with no added members.
 */
package com.example.lovec.vintners.json.topicdetails;

import com.example.lovec.vintners.json.Result;

public class TopicDetails extends Result<TopicDetailsContent>{}
