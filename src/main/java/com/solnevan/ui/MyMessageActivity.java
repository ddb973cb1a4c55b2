/*
 * Shows one of two fragments in a shared container, chosen by two tab buttons that also restyle
 * themselves. Each tab fragment is created once per activity instance and reused on later
 * switches. loadFragment records which tab is showing in currentFragmentType. That value is saved
 * with the instance state, and on recreation the saved tab is re-selected by replaying its button
 * click.
 */
package com.solnevan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.example.jswoa.R;
import com.solnevan.fragment.CallFragment;
import com.solnevan.fragment.MySendFragment;

/**
 * Hosts two tabs: a message tab (MySendFragment) and a call tab (CallFragment), switched by
 * two buttons.
 */
public class MyMessageActivity extends FragmentActivity {
    public static final int MESSAGE_FRAGMENT_TYPE = 1;
    public static final int CALL_FRAGMENT_TYPE = 2;
    /**
     * -1 until the first loadFragment call and 1 or 2 afterwards; only positive saved values are
     * restored.
     */
    public int currentFragmentType = -1;
    private Button btn_message,btn_call;
    private ImageView backImg;
    private CallFragment callFragment;
    private MySendFragment messageFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.example.lovec.vintners.R.layout.activity_my_message);
        btn_message = ((Button) findViewById(com.example.lovec.vintners.R.id.btn_message));
        btn_call = ((Button) findViewById(com.example.lovec.vintners.R.id.btn_call));
        backImg = (ImageView) findViewById(R.id.back_img);
        btn_message.setOnClickListener(onClicker);
        btn_call.setOnClickListener(onClicker);
        backImg.setOnClickListener(onClicker);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the saved type is replayed through the click handler, so button styles and
        // fragment are applied together; 2 selects the call tab and any other positive value
        // selects the message tab.
        if (savedInstanceState != null) {
            int type = savedInstanceState.getInt("currentFragmentType");
            if (type > 0) {
                onClicker.onClick(type == CALL_FRAGMENT_TYPE ? btn_call : btn_message);
            }
        } else {
            // With no saved state, a fragment already registered under the "message" tag is put
            // back in the container; otherwise a new message fragment is loaded.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment mainFragment = fragmentManager.findFragmentByTag("message");
            if (mainFragment != null) {
                fragmentTransaction.replace(com.example.lovec.vintners.R.id.fl_content, mainFragment);
                fragmentTransaction.commit();
            } else {
                loadFragment(MESSAGE_FRAGMENT_TYPE);
            }
        }
    }

    /**
     * Handles the back image and both tab buttons; each tab case restyles both buttons before
     * switching, so exactly one appears selected.
     */
    private View.OnClickListener onClicker = new View.OnClickListener(){
        @Override
        public void onClick(View view){
            switch (view.getId()){
                case R.id.back_img:
                    MyMessageActivity.this.finish();
                    break;
                case com.example.lovec.vintners.R.id.btn_message:
                    // The selected button gets white text and its rounded-edge drawable, and the
                    // other gets the hex-color text and the plain drawable.
                    btn_call.setTextColor(Color.parseColor("#11cb87"));
                    btn_message.setTextColor(Color.WHITE);
                    btn_message.setBackgroundResource(R.drawable.textview_style11_fillet_left);
                    btn_call.setBackgroundResource(R.drawable.textview_style11_fillet);
                    switchFragment(MESSAGE_FRAGMENT_TYPE);
                    break;
                case com.example.lovec.vintners.R.id.btn_call:
                    btn_call.setTextColor(Color.WHITE);
                    btn_message.setTextColor(Color.parseColor("#11cb87"));
                    btn_message.setBackgroundResource(R.drawable.textview_style11_fillet);
                    btn_call.setBackgroundResource(R.drawable.textview_style11_fillet_right);
                    switchFragment(CALL_FRAGMENT_TYPE);
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentFragmentType", currentFragmentType);
    }
    /**
     * Only types 1 and 2 load a fragment; any other value is ignored.
     */
    private void switchFragment(int Type) {
        switch (Type) {
            case MESSAGE_FRAGMENT_TYPE:
                loadFragment(MESSAGE_FRAGMENT_TYPE);
                break;
            case CALL_FRAGMENT_TYPE:
                loadFragment(CALL_FRAGMENT_TYPE);
                break;
        }
    }

    private void loadFragment(int Type) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (Type == MESSAGE_FRAGMENT_TYPE) {
            // Created on first use and kept in the field, so switching back to a tab reuses the
            // same fragment instance.
            messageFragment = messageFragment == null ? new MySendFragment() : messageFragment;
            // The "message" and "call" tags let the fragment manager look the fragment up later,
            // as onCreate does for "message".
            fragmentTransaction.replace(com.example.lovec.vintners.R.id.fl_content, messageFragment, "message");
        } else {
            callFragment = callFragment == null ? new CallFragment() : callFragment;
            fragmentTransaction.replace(com.example.lovec.vintners.R.id.fl_content, callFragment, "call");
        }
        // Recorded before the commit, so onSaveInstanceState stores the tab just requested.
        currentFragmentType = Type;
        // Lets the switch commit even after the instance state has been saved, at the cost of that
        // change not being kept in the saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
