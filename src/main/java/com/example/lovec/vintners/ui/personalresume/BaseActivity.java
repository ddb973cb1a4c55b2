package com.example.lovec.vintners.ui.personalresume;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

/**
 * Base of the resume screens that build their own content: the extra key under which a resume
 * (ResumeDetail) is passed to the edit screens, and addContentView for a layout id.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String DATA_ENTITY_KEY = "DATA_ENTITY_KEY";

    protected void addContentView(int layoutId) {
        setContentView(LayoutInflater.from(this).inflate(layoutId, null));
    }
}
