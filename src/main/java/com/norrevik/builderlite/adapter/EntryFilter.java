/*
 * Filters the entries of an EntryAdapter by a search text and hands the result back to that
 * adapter. performFiltering reads the adapter's allItems, items and idPrefix and builds a fresh
 * list of matches. publishResults then assigns that list to adapter.items, which is the list
 * getCount and getEntry read, so the shown rows change only when a result is published.
 */
package com.norrevik.builderlite.adapter;

import android.widget.Filter;

import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.util.AppUtils;

import java.util.ArrayList;

class EntryFilter extends Filter {
	final EntryAdapter adapter;
	
    EntryFilter(EntryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
    
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // NOTE: this function is *always* called from the UI thread.
    	adapter.items = (ArrayList<Identifiable>) results.values;
        // An empty result invalidates the data set instead of reporting a change.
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
            // The lowercased text picks the source: if it contains adapter.idPrefix the whole
            // allItems list is searched, otherwise only the current items, so such a search can
            // only keep entries that the last published result already held.
            boolean hasIdPrefix = val.indexOf(adapter.idPrefix) != -1;
            if(hasIdPrefix){
            	for(int i = 0; i < adapter.allItems.size(); i++) {
                	// Text that AppUtils.isDigits accepts is matched as a substring of the decimal
                	// id, so "25" keeps ids 25, 125 and 250; any other text is matched against the
                	// lowercased name, so "sur" keeps "Surf".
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
        	// Empty or null text restores every entry as a copy, so later results replace the copy
        	// and never touch allItems itself.
        	ArrayList<Identifiable> list = new ArrayList<Identifiable>(adapter.allItems);
            results.values = list;
            results.count = list.size();
        }
        return results;
    }
}
