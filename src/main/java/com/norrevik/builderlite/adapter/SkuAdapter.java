/*
 * Binds a list of Event entries to sku_row rows, with price and buy or send state looked up in a
 * Catalog. Each event is keyed in the catalog as "event_" plus its id; getView reads
 * catalog.products for the price and catalog.purchases to decide whether the button sends.
 * setCatalog swaps the catalog, and the change shows as rows are next bound.
 */
package com.norrevik.builderlite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrevik.builderlite.R;
import com.norrevik.builderlite.error.Catalog;
import com.norrevik.builderlite.model.Event;

import java.util.Collections;
import java.util.List;

public class SkuAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
	private Context context;
	private Catalog catalog=null;
	
	/**
	 * Starts empty and is replaced by the constructor's list, which getCount and getSku read.
	 */
	private List<Event> skus = Collections.emptyList();
	
	@Override
    public Object getItem(int pos){
    	return getSku(pos);
    }

	public SkuAdapter(Context context, int textViewResourceId, 
			Catalog catalog, List<Event> skus) {
		super(context, textViewResourceId, skus);
		this.skus = skus;
		this.catalog=catalog;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}
	
	public int getCount(){
		return skus.size();
	}
	
	public Event getSku(int position){
		return skus.get(position);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SkuRowHolder holder = null;
		
		// A new row is inflated and its views cached in a SkuRowHolder tag; a recycled row reuses
		// that holder.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.sku_row, parent, false);
			holder = new SkuRowHolder();
			holder.title = convertView.findViewById(R.id.titleSkus);
			holder.description = convertView.findViewById(R.id.descriptionSkus);
			holder.price = convertView.findViewById(R.id.price);
			holder.actionButton = convertView.findViewById(R.id.sendOrBuy);
			convertView.setTag(holder);
		}else{
			holder=(SkuRowHolder)convertView.getTag();
		}
		Event entry = (Event)this.getSku(position);
		// An event with id 7 gets the key "event_7".
		String code = "event_"+entry.getId();
		holder.title.setText(entry.getNote());
		holder.description.setText(entry.getTitle()+ "\n("+entry.getCode()+")");
		// The price is reset to INVISIBLE, keeping its space, on every bind so a recycled row
		// cannot show the last event's price.
		holder.price.setVisibility(View.INVISIBLE);
		if(catalog!=null && catalog.products.containsKey(code)){
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(catalog.getProduct(code).getPrice());
		}
		
		// The button is reset to buy with tag "7#B" before the purchases check may switch it to
		// send with tag "7#S"; the tag carries the id and the action letter.
		holder.actionButton.setText(context.getString(R.string.buy_item));
		holder.actionButton.setTag(entry.getId() + "#B");
		if(catalog!=null && catalog.purchases.containsKey(code)){
			holder.actionButton.setTag(entry.getId() + "#S");
			holder.actionButton.setText(context.getString(R.string.send));
		}
		
		return convertView;
	}
	
	/**
	 * Rows already on screen keep their old price and button until they are bound again.
	 */
	public void setCatalog(Catalog newCatalog){
		this.catalog=newCatalog;
	}
}
