/*
 * Supplies the add-ons screen as a fragment: onCreateView inflates the addons layout, and
 * onActivityCreated adds nothing beyond the superclass call.
 */
package com.norrevik.builderlite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

public class AddonFragment extends SherlockFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment framework.
        return inflater.inflate(R.layout.addons, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
