/*
 * Adds a free-text introduction field: getView inflates an EditText and setData writes its trimmed
 * text under "introduce" in the request JSON. getView must run first because setData reads the
 * field it assigns.
 */
package com.example.oa.activitymanageflow.activitycreateflow.fragments.fragment_d_introduction.types;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.jswoa.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeIntroDuction extends CommenTypes {
    private EditText etIntroduction;
    public TypeIntroDuction(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(Activity activity, LinearLayout rootView) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.type_introduction_introduction, rootView, false);
        etIntroduction = (EditText) inflate.findViewById(R.id.etIntroduction);
        return inflate;
    }

    @Override
    public boolean setData(JSONObject data) {
        // Trimming means a field holding only spaces is sent as an empty string rather than left
        // out.
        String introduction = etIntroduction.getText().toString().trim();
        try {
            data.put("introduce", introduction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.setData(data);
    }
}
