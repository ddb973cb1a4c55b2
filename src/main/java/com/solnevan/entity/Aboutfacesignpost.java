package com.solnevan.entity;

import com.example.lovec.vintners.json.Result;

import java.util.ArrayList;

/**
 * Reply of the check-in code (/api/job/aboutfacesignpost): the positions the user may sign in for
 * at the scanned company.
 */
public class Aboutfacesignpost extends Result<ArrayList<AboutfacesignpostContent>> {
}
