/*
 * Narrows the entries of a MonsterListAdapter to those matching a search text and swaps the result
 * into that adapter. performFiltering builds a new list from the adapter's allItems or items,
 * choosing by idPrefix. publishResults stores the list in adapter.items, so getCount, getEntry and
 * getView of the adapter then see only the matches.
 */
package com.norrevik.builderlite.adapter;

import android.widget.Filter;

import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.util.AppUtils;

import java.util.ArrayList;

class MonsterFilter extends Filter {
	final MonsterListAdapter adapter;
	
    MonsterFilter(MonsterListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
    
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // NOTE: this function is *always* called from the UI thread.
    	adapter.items = (ArrayList<Identifiable>) results.values;
        // A result with no entries invalidates the list rather than signalling a change.
        if(results.count > 0){
        	adapter.notifyDataSetChanged();
        }else{
        	adapter.notifyDataSetInvalidated();
        }
    }
    
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // NOTE: this function is *always* called from a background thread, and
        // not the UI thread.
    	FilterResults results = new FilterResults();
        if(constraint != null && constraint.length() != 0) {
            constraint = constraint.toString().toLowerCase();
            ArrayList<Identifiable> filterList = new ArrayList<Identifiable>();
            String val = constraint.toString();
            // When the lowercased text contains adapter.idPrefix every entry in allItems is
            // searched; otherwise only the items from the previous result, so the result can only
            // shrink.
            boolean hasIdPrefix = val.indexOf(adapter.idPrefix) != -1;
            if(hasIdPrefix){
            	for(int i = 0; i < adapter.allItems.size(); i++) {
                	// Digit text, as judged by AppUtils.isDigits, is looked for inside the id
                	// written in decimal, so "4" keeps ids 4, 14 and 40; other text is looked for
                	// inside the lowercased name.
                	if (AppUtils.isDigits(constraint.toString())){
            			if(String.valueOf(adapter.allItems.get(i).getId()).contains(constraint)){
                			filterList.add(adapter.allItems.get(i));
                		}
            		}else{
            			if(adapter.allItems.get(i).getName().toLowerCase().contains(constraint)) {
                            filterList.add(adapter.allItems.get((i)));
                        }
            		}
            			
                }
            }else{
	            for(int i = 0; i < adapter.items.size(); i++) {
	            	if (AppUtils.isDigits(constraint.toString())){
	        			if(String.valueOf(adapter.items.get(i).getId()).contains(constraint)){
	            			filterList.add(adapter.items.get(i));
	            		}
	        		}else{
	        			if(adapter.items.get(i).getName().toLowerCase().contains(constraint)) {
	                        filterList.add(adapter.items.get((i)));
	                    }
	        		}
	            }
            }
            results.count = filterList.size();
            results.values = filterList;
        } else {
        	// No text brings back every entry, copied so that allItems stays the untouched source.
        	ArrayList<Identifiable> list = new ArrayList<Identifiable>(adapter.allItems);
            results.values = list;
            results.count = list.size();
        }
        return results;
    }
}
