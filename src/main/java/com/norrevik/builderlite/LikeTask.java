/*
 * Runs a submission off the UI thread and then reports the outcome in a dialog on the host
 * activity. The constructor picks between sending an event by eventId and sending the host's
 * saveData with an ability id. doInBackground stores the boolean result of that call in failed,
 * which onPostExecute reads through showResult. showResult closes and clears the host's loading
 * dialog, then builds one of three dialogs whose buttons are handled by CancelClickListener,
 * RetryClickListener, OkClickListener and PostToFacebookListener.
 */
package com.norrevik.builderlite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.norrevik.builderlite.database.DatabaseHelper;
import com.norrevik.builderlite.util.AppUtils;
import com.socialize.networks.facebook.FacebookUtils;

/**
 * Submits the creation or an event off the UI thread, then shows one result dialog; it is also the
 * cancel listener that stops the task.
 */
class LikeTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnCancelListener {
    final MainActivity host;
    private String friendCode = null;
    /**
     * Written in doInBackground and read on the UI thread in onPostExecute; AsyncTask makes the
     * background write visible there.
     */
    boolean failed = false;
    private String message = null;
    private boolean sendEvent = false;
    private String eventId = "";

    public LikeTask(MainActivity host, String friendCode, String message, boolean sendEvent, String eventId) {
        this.host = host;
        this.friendCode = friendCode;
        this.message = message;
        this.sendEvent = sendEvent;
        this.eventId = eventId;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        // An event is submitted by its id; otherwise the creation is submitted with saveData and an
        // ability id.
        if (sendEvent) {
            // The returned boolean is stored directly as failed, so true leads showResult to an
            // error dialog.
            failed = AppUtils.submitEvent(eventId, friendCode);
        } else {
            int abilityId = host.ability.getId();
            // When the host's ability id is 0, an id is looked up in the local database by the
            // monster's id instead.
            if (abilityId == 0) {
                DatabaseHelper dbHelper = new DatabaseHelper(host.hostActivity, AppUtils.getLanguageIndex());
                // If opening or querying fails, the stack trace is printed and abilityId stays 0;
                // finally closes the helper in every case.
                try {
                    dbHelper.openDatabase();
                    abilityId = dbHelper.getAbilityId(host.monster.getId());
                    Log.d("ActionsParent", "Default ability " + abilityId);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dbHelper.close();
                }
            }
            failed = AppUtils.submitPokemon(host.saveData, friendCode, abilityId);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    protected void showResult(Void result) {
        if (host.loadingDialog != null)
            host.loadingDialog.dismiss();
        // Clearing the field means later null checks on host.loadingDialog see no dialog.
        host.loadingDialog = null;
        AlertDialog.Builder adb = new AlertDialog.Builder(host.hostActivity);
        // When failed is true an error dialog is shown (network error when offline, sending error
        // otherwise); the supplied message is shown only when the send succeeded.
        if (failed) {
            if (!AppUtils.isOnline(host.hostActivity)) {
                adb.setCancelable(true);
                adb.setMessage(host.getString(R.string.fc_error_network))
                        .setNeutralButton(R.string.cancel, new CancelClickListener(this));
                adb.create().show();
            } else {
                adb.setCancelable(true);
                adb.setMessage(host.getString(R.string.error_sending_data))
                        .setNeutralButton(R.string.cancel, new RetryClickListener(this));
                adb.create().show();
            }
        } else {
            adb.setCancelable(true);
            adb.setMessage(message)
                    .setNeutralButton(R.string.ok, new OkClickListener(this));
            // The Facebook button is added only on screens that are not low density and when
            // Facebook is linked for writing; an exception from that check just leaves the button
            // off, and the dialog is still shown.
            try {
                if (!host.lowDensity && FacebookUtils.isLinkedForWrite(host.hostActivity))
                    adb.setPositiveButton("Post on Facebook", new PostToFacebookListener(this));
            } catch (Exception e) {
                //ignore
            }
            adb.create().show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // cancel(true) may interrupt doInBackground, and a cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so no result dialog appears.
        cancel(true);
        if (dialog != null)
            dialog.dismiss();
    }
}
