/*
 * Array adapter for spinners whose closed view and drop-down rows both show each option's
 * getName() instead of its toString(), while getItem still returns the option object.
 */
package com.norrevik.builderlite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norrevik.builderlite.model.Identifiable;

import java.util.List;

/**
 * Spinner adapter showing the names of the options; the selected item is the option itself.
 */
public class SpinnerOptionAdapter extends ArrayAdapter<Identifiable> {

	public SpinnerOptionAdapter(List<? extends Identifiable> options, Context context) {
		// The cast widens the list type for ArrayAdapter, which only reads the options back as
		// Identifiable.
		super(context, android.R.layout.simple_spinner_item, (List<Identifiable>) options);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return named(position, super.getView(position, convertView, parent));
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return named(position, super.getDropDownView(position, convertView, parent));
	}

	/**
	 * The standard spinner layouts have a TextView root, so the cast holds; setting the text after
	 * super replaces the default text, recycled views included.
	 */
	private View named(int position, View view) {
		((TextView) view).setText(getItem(position).getName());
		return view;
	}
}
