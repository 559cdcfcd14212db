/*
 * Caches the two views of one monster_list_row so MonsterListAdapter finds them once per row.
 */
package com.norrevik.builderlite.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

class MonsterRowHolder {
    TextView title;
    ImageButton infoButton;
}
