/*
 * An empty subclass of BaseFragment that adds no fields or behaviour.
 */
package com.im;

import com.bridetia.fragment.BaseFragment;

public class CloudMessageFragment extends BaseFragment {
}
