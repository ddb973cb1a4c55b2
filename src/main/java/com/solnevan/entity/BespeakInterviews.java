package com.solnevan.entity;

import com.example.lovec.vintners.json.Result;

import java.util.ArrayList;

/**
 * Reply of /api/job/aboutfacelist: the positions the user was invited to interview for, each with
 * its interview time slots.
 */
public class BespeakInterviews extends Result<ArrayList<BespeakInterviewsContent>> {
}
