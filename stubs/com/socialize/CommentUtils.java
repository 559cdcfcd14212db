// Stand-in for the Socialize SDK (social and sign-in service, not served): comments kept per entity key.
package com.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.socialize.entity.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the comments of an entity for this process, with a field to add one.
 */
public class CommentUtils {

	private static final Map<String, List<String>> comments = new HashMap<String, List<String>>();

	public static void showCommentView(final Activity activity, final Entity entity) {
		if (!comments.containsKey(entity.getKey())) {
			comments.put(entity.getKey(), new ArrayList<String>());
		}
		final List<String> list = comments.get(entity.getKey());
		final EditText input = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle(entity.getName())
				.setMessage(TextUtils.join("\n", list)).setView(input)
				.setPositiveButton("Post", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						list.add(input.getText().toString());
					}
				}).show();
	}
}
