package com.norrevik.builderlite.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.norrevik.builderlite.model.Identifiable;

import java.util.ArrayList;
import java.util.List;

/**
 * items is what the list shows. allItems is the list passed in. Both start as the same object, and
 * publishResults then replaces items with a new list.
 */
public class EntryAdapter extends ArrayAdapter {
	
	//A filterable adapter.
	private Filter filter;
	
	List<Identifiable> items = new ArrayList<Identifiable>();
    /**
     * The unfiltered entries.
     */
    List<Identifiable> allItems = null;
    //When the lowercased search text contains this, filtering starts from allItems;
    //otherwise it starts from the current items.
    String idPrefix = null;
	
    @Override
    public Object getItem(int pos){
    	return getEntry(pos);
    }
    
	public EntryAdapter(Context context, int textViewResourceId, List entries){
		super(context, textViewResourceId, entries);
		// The cast needs an ArrayList; any other List type throws ClassCastException.
		items = (ArrayList<Identifiable>)entries;
		allItems = (ArrayList<Identifiable>)entries;
		// An empty idPrefix is found in every query, so filtering always starts from allItems.
		idPrefix = "";
	}
	
	public int getCount(){
		return items.size();
	}
	
	public Identifiable getEntry(int position){
		return items.get(position);
	}
	
	/**
	 * Made once and reused, so every query goes to the same filter.
	 */
	public Filter getFilter() {
		if(filter==null){
			filter = new EntryFilter(this);
		}
        return filter;
    }
	
	
}
