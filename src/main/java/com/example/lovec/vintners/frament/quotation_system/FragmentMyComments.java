/*
 * Declares an empty support-library fragment with no layout or behaviour.
 */
package com.example.lovec.vintners.frament.quotation_system;

import android.support.v4.app.Fragment;

public class FragmentMyComments extends Fragment{
}
