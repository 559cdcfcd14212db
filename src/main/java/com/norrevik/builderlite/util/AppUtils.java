/*
 * Static helpers used across the app: a network check, lenient parsing of digit strings,
 * friend-code checks and formatting, soft-keyboard hiding, locale lookups and two HTTP form posts.
 * The parsing helpers all go through isDigits, so input with a sign, space or other non-digit
 * falls back to their default instead of throwing. Both posts send UTF-8 url-encoded bodies to
 * URLs passed through serverUrl. They return true on failure, swallow protocol and I/O errors, and
 * block the calling thread until a response arrives.
 */
package com.norrevik.builderlite.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrevik.builderlite.model.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

public class AppUtils {
  public static String savedCode = null;

  /**
   * True only for a connected, non-roaming active network; with no active network (null) the
   * result is false.
   */
  public static boolean isOnline(Context context) {
    final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo network = manager.getActiveNetworkInfo();
    if (network != null && network.isConnected()) {
      // Only allow if not roaming
      return !network.isRoaming();
    }
    return false;
  }

  /**
   * Null or empty gives false; otherwise every char must pass Character.isDigit, so "042" is true
   * while "-4" and " 4" are false.
   */
  public static boolean isDigits(String s) {
    if (!StringUtils.isNullOrEmpty(s)) {
      for (char c : s.toCharArray()) {
        if (!Character.isDigit(c)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public static boolean isValidPpUps(String s) {
    // Unparsable input maps to 0 here, so an empty or non-numeric string counts as valid; parsed
    // values pass only from 0 to 3.
    final int i = parseIntOrFlag(s, false);
    return i <= 3 && i >= 0;
  }

  public static boolean isFriendCode(String s) {
    // The trim is used only for the length check; isDigits runs on the untrimmed string and
    // rejects spaces, so only exactly 12 digits pass, e.g. "123456789012".
    return s != null && s.trim().length() == 12 && isDigits(s);
  }

  /**
   * Returns the parsed number, or 1 / 0 depending on the flag if it cannot be parsed.
   */
  public static int parseIntOrFlag(String s, boolean flag) {
    try {
      // isDigits already rejects signs and blanks, but parseInt can still throw when there are too
      // many digits, e.g. "99999999999" exceeds the int range and yields the flag value.
      if (isDigits(s)) {
        return Integer.parseInt(s);
      }
    }
    catch (NumberFormatException e) {
    }
    return flag ? 1 : 0;
  }

  /**
   * Same result as parseIntOrFlag with false: any non-digit or overflowing input gives 0.
   */
  public static int parseIntOrZero(String s) {
    int i = 0;
    try {
      if (isDigits(s)) {
        i = Integer.parseInt(s);
      }
    }
    catch (NumberFormatException e) {}
    return i;
  }

  /**
   * Returns val for null, empty, non-digit or out-of-int-range input.
   */
  public static int parseIntOrDefault(String s, int val) {
    int i = val;
    try {
      if (isDigits(s)) {
        i = Integer.parseInt(s);
      }
    }
    catch (NumberFormatException e) {}
    return i;
  }

  /**
   * Makes every non-EditText view in the hierarchy hide the soft keyboard when touched.
   */
  public static void installKeyboardHider(View mainLayout, Activity activity) {
    // EditText views get no listener, so touching a text field does not hide the keyboard;
    // ViewGroups themselves do get one, and it replaces any touch listener set earlier.
    if (!(mainLayout instanceof EditText)) {
      mainLayout.setOnTouchListener(new HideKeyboardListener(activity));
    }
    // Recurses depth-first through the children present at call time; views added later are not
    // covered.
    if (mainLayout instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) mainLayout).getChildCount(); i++) {
        View innerView = ((ViewGroup) mainLayout).getChildAt(i);
        installKeyboardHider(innerView, activity);
      }
    }
  }

  public static void hideKeyboard(Activity activity) {
    try {
      InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      // With no focused view, getCurrentFocus() returns null; the resulting exception, like any
      // other here, is swallowed and nothing happens.
      inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }
    catch (Exception ignored) {
    }
  }

  /**
   * The setting builderlite.server (a system property such as http://127.0.0.1:8099) points the
   * game server's URLs at another server; without it they stay as written.
   */
  static String serverUrl(String url) {
    final String server = System.getProperty("builderlite.server");
    return server == null ? url : url.replaceFirst("^https?://api\\.example", server);
  }

  /**
   * Submit the given pokemon to the specified friend code. Returns true if the request failed.
   */
  public static boolean submitPokemon(Project project, String friendCode, int abilityId) {
    // Stays true unless a response arrives with status 200; protocol and I/O errors only print a
    // stack trace.
    boolean failed = true;
    final HttpClient httpclient = new DefaultHttpClient();
    final HttpPost httppost = new HttpPost(serverUrl("http://api.example/pokemongen2/"));

    // Add data
    try {
      // Keys and values are paired line by line here, not by matching names, so change a key and
      // its value together. project.pokemon, ability, item, move1 to move4 and trainer are
      // dereferenced and must be non-null, because a NullPointerException is not caught here.
      final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
      nameValuePairs.add(new BasicNameValuePair("OTGender", String.valueOf(project.gameVersion)));
      nameValuePairs.add(new BasicNameValuePair("OTID", String.valueOf(project.nature)));
      // A null or blank comment is replaced on the passed project itself, so the caller sees
      // "PCApp" afterwards.
      if (project.comment == null || project.comment.trim().equals("")) {
        project.comment = "PCApp";
      }
      nameValuePairs.add(new BasicNameValuePair("OTName", project.comment));
      nameValuePairs.add(new BasicNameValuePair("ability", String.valueOf(abilityId)));
      nameValuePairs.add(new BasicNameValuePair("ev0", String.valueOf(project.ev1)));
      nameValuePairs.add(new BasicNameValuePair("ev1", String.valueOf(project.ev2)));
      nameValuePairs.add(new BasicNameValuePair("ev2", String.valueOf(project.ev3)));
      nameValuePairs.add(new BasicNameValuePair("ev3", String.valueOf(project.ev4)));
      nameValuePairs.add(new BasicNameValuePair("ev4", String.valueOf(project.ev5)));
      nameValuePairs.add(new BasicNameValuePair("ev5", String.valueOf(project.ev6)));
      nameValuePairs.add(new BasicNameValuePair("fc", friendCode));
      nameValuePairs.add(new BasicNameValuePair("formOrder", String.valueOf(project.pokemon.getFormOrder())));
      nameValuePairs.add(new BasicNameValuePair("game", project.gameName));
      nameValuePairs.add(new BasicNameValuePair("gen", String.valueOf(project.ballType)));
      nameValuePairs.add(new BasicNameValuePair("gender", String.valueOf(project.version)));
      // Booleans are sent as "true" or "false", while shiny below is sent as "1" or "0".
      nameValuePairs.add(new BasicNameValuePair("isDW", String.valueOf(project.ability.isDreamWorld())));
      nameValuePairs.add(new BasicNameValuePair("item", String.valueOf(project.item.getId())));
      nameValuePairs.add(new BasicNameValuePair("iv0", String.valueOf(project.iv1)));
      nameValuePairs.add(new BasicNameValuePair("iv1", String.valueOf(project.iv2)));
      nameValuePairs.add(new BasicNameValuePair("iv2", String.valueOf(project.iv3)));
      nameValuePairs.add(new BasicNameValuePair("iv3", String.valueOf(project.iv4)));
      nameValuePairs.add(new BasicNameValuePair("iv4", String.valueOf(project.iv5)));
      nameValuePairs.add(new BasicNameValuePair("iv5", String.valueOf(project.iv6)));
      nameValuePairs.add(new BasicNameValuePair("level", String.valueOf(project.generation)));
      nameValuePairs.add(new BasicNameValuePair("mv0", String.valueOf(project.move1.getId())));
      nameValuePairs.add(new BasicNameValuePair("mv1", String.valueOf(project.move2.getId())));
      nameValuePairs.add(new BasicNameValuePair("mv2", String.valueOf(project.move3.getId())));
      nameValuePairs.add(new BasicNameValuePair("mv3", String.valueOf(project.move4.getId())));
      nameValuePairs.add(new BasicNameValuePair("nature", String.valueOf(project.trainer.getId())));
      nameValuePairs.add(new BasicNameValuePair("nick", project.nickname));
      nameValuePairs.add(new BasicNameValuePair("pokerus", String.valueOf(project.language)));
      nameValuePairs.add(new BasicNameValuePair("pp0", String.valueOf(project.ivHp)));
      nameValuePairs.add(new BasicNameValuePair("pp1", String.valueOf(project.ivAttack)));
      nameValuePairs.add(new BasicNameValuePair("pp2", String.valueOf(project.ivDefense)));
      nameValuePairs.add(new BasicNameValuePair("pp3", String.valueOf(project.ivSpAttack)));
      nameValuePairs.add(new BasicNameValuePair("shiny", project.locked ? "1" : "0"));
      nameValuePairs.add(new BasicNameValuePair("species", String.valueOf(project.pokemon.getSpecies())));
      nameValuePairs.add(new BasicNameValuePair("hometown", String.valueOf(project.slotA)));
      nameValuePairs.add(new BasicNameValuePair("country", String.valueOf(project.gender)));
      nameValuePairs.add(new BasicNameValuePair("pokeball", String.valueOf(project.moveCount)));
      nameValuePairs.add(new BasicNameValuePair("isFateful", String.valueOf(project.slotC)));
      nameValuePairs.add(new BasicNameValuePair("levelmet", String.valueOf(project.abilitySlot)));
      nameValuePairs.add(new BasicNameValuePair("datemet", project.itemId));
      nameValuePairs.add(new BasicNameValuePair("dateegg", project.eventId));
      nameValuePairs.add(new BasicNameValuePair("locationmet", String.valueOf(project.metIndex)));
      nameValuePairs.add(new BasicNameValuePair("isHatched", String.valueOf(project.slotB)));
      nameValuePairs.add(new BasicNameValuePair("locationegg", String.valueOf(project.eggCycles)));
      // UrlEncodedFormEntity can throw UnsupportedEncodingException, an IOException, which the
      // catch below handles.
      httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

      // Execute HTTP Post Request
      httppost.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "PixePoke Android");
      // Only this request sets an 8192-byte socket buffer; submitEvent keeps the client defaults.
      HttpConnectionParams.setSocketBufferSize(httppost.getParams(), 8192);
      final HttpResponse response = httpclient.execute(httppost);
      failed = response.getStatusLine().getStatusCode() != HttpStatus.SC_OK;
    }
    catch (ClientProtocolException e) {
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    return failed;
  }

  /**
   * Send the event id to the specified friend code. Returns true if the request failed.
   */
  public static boolean submitEvent(String eventId, String friendCode) {
    // Stays true unless the status is 200; other statuses are logged with their code, and
    // exceptions are printed.
    boolean failed = true;
    final HttpClient httpclient = new DefaultHttpClient();
    final HttpPost httppost = new HttpPost(serverUrl("https://api.example/pokemonevent/"));

    // Add data
    try {
      final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
      nameValuePairs.add(new BasicNameValuePair("event_id", eventId));
      nameValuePairs.add(new BasicNameValuePair("fc", friendCode));
      httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

      // Execute HTTP Post Request
      httppost.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "PixePoke Android");
      final HttpResponse response = httpclient.execute(httppost);
      if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
        Log.e("HTTP Send", "status = " + response.getStatusLine().getStatusCode());
      }
      else {
        failed = false;
      }
    }
    catch (ClientProtocolException e) {
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    return failed;
  }

  public static boolean isLegitimate(Context context) {
    // Reads the default shared preferences; a missing key counts as false.
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("legit_key", false);
  }

  public static String formatFriendCode(String friendCode) {
    // Null or blank gives the placeholder. Exactly 12 chars are grouped 4-4-4, e.g. "123456789012"
    // becomes "1234-5678-9012". Any other length is returned unchanged, and digits are not
    // checked.
    if (friendCode == null || friendCode.trim().equals("")) {
      friendCode = "xxxx-xxxx-xxxx";
    }
    else if (friendCode.length() == 12) {
      friendCode = friendCode.substring(0, 4) + "-" + friendCode.substring(4, 8) + "-" + friendCode.substring(8, 12);
    }
    return friendCode;
  }

  public static String getLocalizedFolder() {
    // Compares only the language part of the default locale, ignoring case; anything other than
    // de, es, fr, it or ja falls back to en.lproj.
    String lang = "en.lproj";
    String local = Locale.getDefault().getLanguage();
    if ("de".equalsIgnoreCase(local)) {
      lang = "de.lproj";
    }
    else if ("es".equalsIgnoreCase(local)) {
      lang = "es.lproj";
    }
    else if ("fr".equalsIgnoreCase(local)) {
      lang = "fr.lproj";
    }
    else if ("it".equalsIgnoreCase(local)) {
      lang = "it.lproj";
    }
    if ("ja".equalsIgnoreCase(local)) {
      lang = "ja.lproj";
    }
    return lang;
  }

  public static int getLanguageIndex() {
    // Maps the default locale's language to a number: ja 1, fr 5, de 6, es 7, it 8, and anything
    // else 9, so a Portuguese locale gives 9.
    int lang = 9;
    String local = Locale.getDefault().getLanguage();
    if ("de".equalsIgnoreCase(local)) {
      lang = 6;
    }
    else if ("es".equalsIgnoreCase(local)) {
      lang = 7;
    }
    else if ("fr".equalsIgnoreCase(local)) {
      lang = 5;
    }
    else if ("it".equalsIgnoreCase(local)) {
      lang = 8;
    }
    if ("ja".equalsIgnoreCase(local)) {
      lang = 1;
    }
    return lang;
  }

  public static String capitalize(String str) {
    // Only the first char is upper-cased, e.g. "ember" becomes "Ember". An empty string throws
    // ArrayIndexOutOfBoundsException and null throws NullPointerException.
    final char[] charArray = str.toCharArray();
    charArray[0] = Character.toUpperCase(charArray[0]);
    return new String(charArray);
  }

}
