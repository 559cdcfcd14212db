package com.norrevik.builderlite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.norrevik.builderlite.R;
import com.norrevik.builderlite.error.Catalog;
import com.norrevik.builderlite.model.Ability;
import com.norrevik.builderlite.model.Identifiable;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Move;

import java.util.ArrayList;
import java.util.List;

/**
 * Same filtering model as EntryAdapter, with rows that show a name and an info button.
 */
public class MonsterListAdapter extends ArrayAdapter {
	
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
	    private LayoutInflater inflater;
	    private Context context;
	    private Catalog catalog=null;
	    @Override
	    public Object getItem(int pos){
	    	return getEntry(pos);
	    }
	    
		public MonsterListAdapter(Context context, int textViewResourceId, List<? extends Identifiable> entries, Catalog catalog){
			super(context, textViewResourceId, (List<Identifiable>) entries);
			// The entries must be an ArrayList, and items starts out as the same list as allItems.
			items = (ArrayList<Identifiable>)entries;
			allItems = (ArrayList<Identifiable>)entries;
			idPrefix = "";
			this.context = context;
			this.catalog=catalog;
			// The inflater is made once here and reused by every getView call.
			inflater = LayoutInflater.from(this.context);
		}
		
		public int getCount(){
			return items.size();
		}
		
		public Identifiable getEntry(int position){
			return items.get(position);
		}
		
		public Filter getFilter() {
			if(filter==null){
				filter = new MonsterFilter(this);
			}
	        return filter;
	    }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			MonsterRowHolder holder = null;
			
			// Recycled rows reuse the holder stored in their tag, which avoids repeated
			// findViewById calls.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.monster_list_row, parent, false);
				holder = new MonsterRowHolder();
				holder.title = convertView.findViewById(R.id.textData);
				holder.infoButton = convertView.findViewById(R.id.textDataInfo);
				convertView.setTag(holder);
			}else{
				//the tag associated with the view was already created.
				holder=(MonsterRowHolder)convertView.getTag();
			}
			Identifiable entry = (Identifiable)this.getEntry(position);
			holder.title.setText(entry.getName());
			// Entries that are not Item, Ability or Move get an empty prefix, and the button tag
			// becomes "#id".
			String prefix="";
			if(entry instanceof Item){
				prefix = "item_dex";
			}else if(entry instanceof Ability){
				prefix = "ability_dex";
			}else if(entry instanceof Move){
				prefix = "move_dex";
			}
			
			// The tag has the form "prefix#id", e.g. "move_dex#33".
			holder.infoButton.setTag(prefix+"#"+entry.getId());
			// The button shows only where the dex is in the catalog; an id of 0 never gets one, and
			// a recycled row hides the button of its earlier entry.
			if(catalog!=null && catalog.products.containsKey(prefix) && entry.getId()!=0){
				holder.infoButton.setVisibility(View.VISIBLE);
			}else{
				holder.infoButton.setVisibility(View.GONE);
			}
			
			return convertView;
		}
	      
}
