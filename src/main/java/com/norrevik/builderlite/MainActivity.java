package com.norrevik.builderlite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrevik.builderlite.database.DatabaseHelper;
import com.norrevik.builderlite.error.Catalog;
import com.norrevik.builderlite.error.ErrorReporter;
import com.norrevik.builderlite.model.Ability;
import com.norrevik.builderlite.model.Category;
import com.norrevik.builderlite.model.Encounter;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Move;
import com.norrevik.builderlite.model.NamedValue;
import com.norrevik.builderlite.model.Option;
import com.norrevik.builderlite.model.Pokemon;
import com.norrevik.builderlite.model.Project;
import com.norrevik.builderlite.model.Region;
import com.norrevik.builderlite.model.SimpleEntry;
import com.norrevik.builderlite.util.AppUtils;
import com.socialize.LikeUtils;
import com.socialize.Socialize;
import com.socialize.entity.Entity;
import com.socialize.networks.facebook.FacebookUtils;
import com.socialize.ui.dialog.DialogRegister;
import com.socialize.ui.dialog.SafeProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.acra.ACRA;

/**
 * Base activity holding the data of the creation and common utilities.
 */
public class MainActivity extends BillingBaseActivity implements
		DialogRegister {

	public static int monsterLanguage = 1;

	protected ProgressDialog loadingDialog;

	/**
	 * Social entity used for likes.
	 */
	protected Entity socialEntity;

	/**
	 * Selected monster.
	 */
	protected Pokemon monster;

	/**
	 * Hometown list loaded for the current game group.
	 */
	protected List<Option> hometownList;

	/**
	 * Met and egg location list loaded for the current game group.
	 */
	protected List<NamedValue> locationList;

	/**
	 * Pokeball list loaded for the current game group.
	 */
	protected List<Encounter> pokeballList;

	/**
	 * List of countries loaded from the database.
	 */
	protected List<SimpleEntry> countryList;

	/**
	 * List of pokerus strains loaded from the database.
	 */
	protected List<Region> pokerusList;

	/**
	 * Selected item.
	 */
	protected Item item;

	/**
	 * Selected ability.
	 */
	protected Ability ability;

	/**
	 * Selected pokeball.
	 */
	public Encounter pokeballChoice = new Encounter();

	/**
	 * Selected nature for the monster.
	 */
	protected Category nature;

	/**
	 * First slot of the moveset of the monster.
	 */
	protected Move moveOne;

	/**
	 * Second slot of the moveset of the monster.
	 */
	protected Move moveTwo;

	/**
	 * Third slot of the moveset of the monster.
	 */
	protected Move moveThree;

	/**
	 * Fourth slot of the moveset of the monster.
	 */
	protected Move moveFour;

	/**
	 * Values of EVs.
	 */
	protected int hpEv = 85, atkEv = 85, defEv = 85, spAtkEv = 85,
			spDefEv = 85, speedEv = 85;

	/**
	 * Values of IVs.
	 */
	protected int hpIv = 31, atkIv = 31, defIv = 31, spAtkIv = 31,
			spDefIv = 31, speedIv = 31;

	/**
	 * Selected egg location.
	 */
	public NamedValue eggLocation = new NamedValue();

	/**
	 * Selected met location.
	 */
	public NamedValue metLocation = new NamedValue();

	/**
	 * Gender of the creation: 0 genderless, 1 male, 2 female.
	 */
	protected int gender = 1;

	/**
	 * Gender of the original trainer: 1 male, 2 female.
	 */
	protected int otGender = 1;

	/**
	 * Nickname of the creation. Empty by default.
	 */
	protected String nickname = "";

	/**
	 * Name of the original trainer.
	 */
	protected String otName = "PCApp";

	/**
	 * Current level of the Pokémon.
	 */
	protected int level = 100;

	/**
	 * Id of the original trainer.
	 */
	protected int otId = 32760;

	/**
	 * Shiny answer given with the yes/no radio buttons.
	 */
	protected boolean shiny = false;

	/**
	 * Name of the selected game.
	 */
	protected String gameName = "Black 2";

	/**
	 * Generation of the selected game.
	 */
	protected int genId = 5;

	/**
	 * Level at which the monster was met.
	 */
	protected int metLevel = 1;

	/**
	 * PP ups of the first move slot.
	 */
	protected int ppUp1 = 0;

	/**
	 * PP ups of the second move slot.
	 */
	protected int ppUp2 = 0;

	/**
	 * PP ups of the third move slot.
	 */
	protected int ppUp3 = 0;

	/**
	 * Id of the selected hometown.
	 */
	protected int hometownIndex = 0;

	protected int metIndex = 0;

	protected int eggIndex = 0;

	/**
	 * PP ups of the fourth move slot.
	 */
	protected int ppUp4 = 0;

	protected int countryIndex = 2;

	protected int obtainedIndex = 0;

	/**
	 * Fateful encounter answer: 1 for yes, 0 for no.
	 */
	protected int fatefulValue = 0;

	/**
	 * Id of the selected pokerus strain.
	 */
	protected int pokerusIndex = 0;

	/**
	 * Game group identifier.
	 */
	protected int groupId = 10;

	/**
	 * Data saved to and loaded from the preferences.
	 */
	protected Project saveData = null;

	/**
	 * Like status, null while unknown.
	 */
	protected Boolean likeState = null;

	protected int ballIndex = 4;

	private DatePickerDialog.OnDateSetListener dateMetListener = new DateMetListener(
			this);

	private DatePickerDialog.OnDateSetListener dateEggListener = new DateEggListener(
			this);

	/**
	 * Called when creating a Dialog.
	 * 
	 * @param id
	 *            Dialog identifier (for date picker : 0 is met date, 1 is
	 *            breeding date).
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = null;
		final Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH);
		final int day = c.get(Calendar.DAY_OF_MONTH);
		// Displays the selected dialog.
		switch (id) {
		case 0:
			dialog = new DatePickerDialog(this, dateMetListener, year, month,
					day);
			break;
		case 1:
			dialog = new DatePickerDialog(this, dateEggListener, year, month,
					day);
			break;
		}
		return dialog;
	}

	/**
	 * Met date.
	 */
	protected String dateMet = "0";

	/**
	 * Egg date.
	 */
	protected String dateEgg = "0";

	/**
	 * Update the met date.
	 * 
	 * @param view
	 *            Caller UI element.
	 */
	public void dateMet(final View view) {
		// Displays the dialog.
		showDialog(0);
	}

	/**
	 * Update the date of egg.
	 * 
	 * @param view
	 *            Caller UI element.
	 */
	public void dateEgg(final View view) {
		// Displays the dialog.
		showDialog(1);
	}

	/**
	 * Returns the selected monster.
	 * 
	 * @return The monster.
	 */
	public Pokemon getMonster() {
		return monster;
	}

	/**
	 * Returns the pokerus strains.
	 * 
	 * @return The pokerus strain list.
	 */
	public List<Region> getPokerusStrains() {
		return pokerusList;
	}

	/**
	 * Sets the shiny answer.
	 * 
	 * @param shiny
	 *            Sets to "yes" if true.
	 */
	public void setShiny(final boolean shiny) {
		this.shiny = shiny;
	}

	/**
	 * Event on radio button clicked.
	 * 
	 * @param view
	 *            Button pressed view.
	 */
	public void onRadioButtonClicked(final View view) {
		// Is true if clicked.
		final boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked.
		switch (view.getId()) {
		case R.id.radio_yes:
			if (checked) {
				setShiny(true);
			}
			break;
		case R.id.radio_no:
			if (checked) {
				setShiny(false);
			}
			break;
		}
	}

	public void onFatefulClick(final View view) {
		// Is true if clicked.
		final boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked.
		switch (view.getId()) {
		case R.id.radioF_yes:
			if (checked) {
				fatefulValue = 1;
			}
			break;
		case R.id.radioF_no:
			if (checked) {
				fatefulValue = 0;
			}
			break;
		}
	}

	/**
	 * Gets the defined level.
	 * 
	 * @return Level of the Pokémon.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Sets the level of the Pokémon.
	 * 
	 * @param level
	 *            Level of the Pokémon.
	 */
	public void setLevel(final int level) {
		this.level = level;
	}

	/**
	 * Gets the nature object.
	 * 
	 * @return The nature selection.
	 */
	public Category getNature() {
		return nature;
	}

	/**
	 * Sets the gender of the Pokémon.
	 * 
	 * @param gender
	 *            Current gender of the Pokémon.
	 */
	public void setGender(final int gender) {
		this.gender = gender;
	}

	/**
	 * Gets the selected item.
	 * 
	 * @return The item selection.
	 */
	public Item getItem() {
		return item;
	}

	/**
	 * Gets the selected ability.
	 * 
	 * @return The ability selection.
	 */
	public Ability getAbility() {
		return ability;
	}

	/**
	 * Gets the gender of the original trainer.
	 * 
	 * @return The original trainer's gender.
	 */
	public int getOtGender() {
		return otGender;
	}

	/**
	 * Sets the gender of the original trainer.
	 * 
	 * @param otGender
	 *            Target original trainer's gender.
	 */
	public void setOtGender(final int otGender) {
		this.otGender = otGender;
	}

	/**
	 * Gets the name of the original trainer.
	 * 
	 * @return The original trainer's name.
	 */
	public String getOtName() {
		return otName;
	}

	/**
	 * Sets the name of the original trainer.
	 * 
	 * @param otName
	 *            Target original trainer's name.
	 */
	public void setOtName(final String otName) {
		this.otName = otName;
	}

	/**
	 * Gets the id of the original trainer.
	 * 
	 * @return The original trainer's id.
	 */
	public int getOtId() {
		return otId;
	}

	/**
	 * Sets the id of the original trainer.
	 * 
	 * @param otId
	 *            Target original trainer's id.
	 */
	public void setOtId(final int otId) {
		this.otId = otId;
	}

	/**
	 * Sets the selected pokerus strain.
	 * 
	 * @param pokerusIndex
	 *            Id of the pokerus strain.
	 */
	public void setPokerus(final int pokerusIndex) {
		this.pokerusIndex = pokerusIndex;
	}

	/**
	 * Sets the game group identifier.
	 * 
	 * @param groupId
	 *            Target game group identifier.
	 */
	public void setGroupId(final int groupId) {
		this.groupId = groupId;
	}

	/**
	 * Get the selected first move.
	 * 
	 * @return First move selection.
	 */
	public Move getMoveOne() {
		return moveOne;
	}

	/**
	 * Get the selected second move.
	 * 
	 * @return Second move selection.
	 */
	public Move getMoveTwo() {
		return moveTwo;
	}

	/**
	 * Get the selected third move.
	 * 
	 * @return Third move selection.
	 */
	public Move getMoveThree() {
		return moveThree;
	}

	/**
	 * Gets the PP ups of the first move slot.
	 * 
	 * @return PP ups of the first slot.
	 */
	public int getPpUp1() {
		return ppUp1;
	}

	/**
	 * Sets the PP ups of the first move slot.
	 * 
	 * @param ppUp
	 *            Target PP ups of the first slot.
	 */
	public void setPpUp1(final int ppUp) {
		ppUp1 = ppUp;
	}

	/**
	 * Sets the PP ups of the second move slot.
	 * 
	 * @param ppUp
	 *            Target PP ups of the second slot.
	 */
	public void setPpUp2(final int ppUp) {
		ppUp2 = ppUp;
	}

	/**
	 * Sets the PP ups of the third move slot.
	 * 
	 * @param ppUp
	 *            Target PP ups of the third slot.
	 */
	public void setPpUp3(final int ppUp) {
		ppUp3 = ppUp;
	}

	/**
	 * Gets the PP ups of the third move slot.
	 * 
	 * @return PP ups of the third slot.
	 */
	public int getPpUp3() {
		return ppUp3;
	}

	/**
	 * Sets the selected HP Effort value.
	 * 
	 * @param hp
	 *            Target HP Effort value.
	 */
	public void setHpEv(final int hp) {
		hpEv = hp;
	}

	/**
	 * Sets the selected Attack Effort value.
	 * 
	 * @param atk
	 *            Target Attack Effort value.
	 */
	public void setAtkEv(final int atk) {
		atkEv = atk;
	}

	/**
	 * Sets the selected Defense Effort value.
	 * 
	 * @param def
	 *            Target Defense Effort value.
	 */
	public void setDefEv(final int def) {
		defEv = def;
	}

	/**
	 * Sets the selected Special Attack Effort value.
	 * 
	 * @param spAtk
	 *            Target Special Attack Effort value.
	 */
	public void setSpAtkEv(final int spAtk) {
		spAtkEv = spAtk;
	}

	/**
	 * Sets the selected Special Defense Effort value.
	 * 
	 * @param spDef
	 *            Target Special Defense Effort value.
	 */
	public void setSpDefEv(final int spDef) {
		spDefEv = spDef;
	}

	/**
	 * Sets the selected Speed Effort value.
	 * 
	 * @param speed
	 *            Target Speed Effort value.
	 */
	public void setSpeedEv(final int speed) {
		speedEv = speed;
	}

	/**
	 * Sets the selected HP Individual value.
	 * 
	 * @param hp
	 *            Target HP Individual value.
	 */
	public void setHpIv(final int hp) {
		hpIv = hp;
	}

	/**
	 * Sets the selected Attack Individual value.
	 * 
	 * @param atk
	 *            Target Attack Individual value.
	 */
	public void setAtkIv(final int atk) {
		atkIv = atk;
	}

	/**
	 * Sets the selected Defense Individual value.
	 * 
	 * @param def
	 *            Target Defense Individual value.
	 */
	public void setDefIv(final int def) {
		defIv = def;
	}

	/**
	 * Sets the selected Special Attack Individual value.
	 * 
	 * @param spAtk
	 *            Target Special Attack Individual value.
	 */
	public void setSpAtkIv(final int spAtk) {
		spAtkIv = spAtk;
	}

	/**
	 * Sets the selected Special Defense Individual value.
	 * 
	 * @param spDef
	 *            Target Special Defense Individual value.
	 */
	public void setSpDefIv(final int spDef) {
		spDefIv = spDef;
	}

	/**
	 * Sets the selected Speed Individual value.
	 * 
	 * @param speed
	 *            Target Speed Individual value.
	 */
	public void setSpeedIv(final int speed) {
		speedIv = speed;
	}

	/**
	 * Gets the PP ups of the fourth move slot.
	 * 
	 * @return PP ups of the fourth slot.
	 */
	public int getPpUp4() {
		return ppUp4;
	}

	/**
	 * Sets the PP ups of the fourth move slot.
	 * 
	 * @param ppUp4
	 *            PP ups of the fourth slot.
	 */
	public void setPpUp4(final int ppUp4) {
		this.ppUp4 = ppUp4;
	}

	/**
	 * Get the selected fourth move.
	 * 
	 * @return Fourth move selection.
	 */
	public Move getMoveFour() {
		return moveFour;
	}

	/**
	 * Gets the nickname.
	 * 
	 * @return Nickname of the Pokémon.
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * Sets the nickname.
	 * 
	 * @param nick
	 *            The nickname target String.
	 */
	public void setNickname(final String nick) {
		nickname = nick;
	}

	/**
	 * Saves the Pokémon to the preferences.
	 */
	protected void saveState() {
		// Every field written here must be read back by loadState from the same Project field, so
		// both methods have to be changed together; the pairing goes by Project field name, not by
		// matching meaning, for example level is stored in Project.generation and groupId in
		// Project.level.
		saveData = new Project();
		// Overwrites pokemon data
		saveData.pokemon = monster;
		saveData.locked = shiny;
		saveData.generation = level;
		saveData.trainer = nature;
		saveData.version = gender;
		saveData.item = item;
		saveData.ability = ability;
		saveData.move1 = moveOne;
		saveData.move2 = moveTwo;
		saveData.move3 = moveThree;
		saveData.move4 = moveFour;
		saveData.ivHp = ppUp1;
		saveData.ivAttack = ppUp2;
		saveData.ivDefense = ppUp3;
		saveData.ivSpAttack = ppUp4;
		saveData.nickname = nickname;
		saveData.ev1 = hpEv;
		saveData.ev2 = atkEv;
		saveData.ev3 = defEv;
		saveData.ev4 = spAtkEv;
		saveData.ev5 = spDefEv;
		saveData.ev6 = speedEv;
		saveData.iv1 = hpIv;
		saveData.iv2 = atkIv;
		saveData.iv3 = defIv;
		saveData.iv4 = spAtkIv;
		saveData.iv5 = spDefIv;
		saveData.iv6 = speedIv;
		saveData.nature = otId;
		saveData.comment = otName;
		saveData.gameVersion = otGender;
		saveData.language = pokerusIndex;
		saveData.slotA = hometownIndex;
		saveData.gender = countryIndex;
		saveData.ballType = genId;
		saveData.gameName = gameName;
		saveData.level = groupId;
		saveData.slotC = fatefulValue;
		saveData.slotB = obtainedIndex;
		saveData.moveCount = ballIndex;
		saveData.abilitySlot = metLevel;
		saveData.itemId = dateMet;
		saveData.metIndex = metIndex;
		saveData.eventId = dateEgg;
		saveData.eggCycles = eggIndex;
		saveData.evSpread = eggLocation;
		saveData.ivSpread = metLocation;
		saveData.encounter = pokeballChoice;
		// Stores the data.
		final SharedPreferences mPrefs = getSharedPreferences("save",
				MODE_PRIVATE);
		final SharedPreferences.Editor spe = mPrefs.edit();
		// Stores the data as a serialized string.
		final String data = new Gson().toJson(saveData);
		// Stores the data.
		spe.putString("data", data);
		// commit writes synchronously and returns only after the preferences file is updated, so
		// the saved string is in place when this method returns.
		spe.commit();
	}

	/**
	 * Loads back default/saved data.
	 */
	protected void loadState() {
		// Overwrites pokemon data
		monster = saveData.pokemon;
		// This mirrors saveState field for field; saveData must be non-null before the call, or
		// the first line throws a NullPointerException.
		shiny = saveData.locked;
		level = saveData.generation;
		nature = saveData.trainer;
		gender = saveData.version;
		item = saveData.item;
		ability = saveData.ability;
		moveOne = saveData.move1;
		moveTwo = saveData.move2;
		moveThree = saveData.move3;
		moveFour = saveData.move4;
		ppUp1 = saveData.ivHp;
		ppUp2 = saveData.ivAttack;
		ppUp3 = saveData.ivDefense;
		ppUp4 = saveData.ivSpAttack;
		nickname = saveData.nickname;
		hpEv = saveData.ev1;
		atkEv = saveData.ev2;
		defEv = saveData.ev3;
		spAtkEv = saveData.ev4;
		spDefEv = saveData.ev5;
		speedEv = saveData.ev6;
		hpIv = saveData.iv1;
		atkIv = saveData.iv2;
		defIv = saveData.iv3;
		spAtkIv = saveData.iv4;
		spDefIv = saveData.iv5;
		speedIv = saveData.iv6;
		otId = saveData.nature;
		otName = saveData.comment;
		otGender = saveData.gameVersion;
		pokerusIndex = saveData.language;
		hometownIndex = saveData.slotA;
		countryIndex = saveData.gender;
		genId = saveData.ballType;
		gameName = saveData.gameName;
		groupId = saveData.level;
		fatefulValue = saveData.slotC;
		obtainedIndex = saveData.slotB;
		ballIndex = saveData.moveCount;
		metLevel = saveData.abilitySlot;
		dateMet = saveData.itemId;
		metIndex = saveData.metIndex;
		dateEgg = saveData.eventId;
		eggIndex = saveData.eggCycles;
		metLocation = saveData.ivSpread;
		eggLocation = saveData.evSpread;
		pokeballChoice = saveData.encounter;
		// The lists are reloaded after gameName and genId are restored, because the database
		// lookups depend on them and on the groupId derived from them.
		loadMonsterData();
	}

	/**
	 * Loads the lists of the selected game from the database.
	 * 
	 * @return False when a list failed to load; the error is printed.
	 */
	protected boolean loadMonsterData() {
		boolean done = true;
		// The helper is opened for the current language index, so the lists returned are in that
		// language.
		final DatabaseHelper helper = new DatabaseHelper(this,
				AppUtils.getLanguageIndex());
		try {
			// The database is created first when missing, and only then opened.
			helper.createIfMissing();
			helper.openDatabase();
			// Retrieves every list.
			pokerusList = helper.getPokerusStrains();
			countryList = helper.getCountries();
			// groupId is taken from the database for the current gameName and genId, and every
			// later list query depends on it.
			setGroupId(helper.getGroupId(gameName, genId));
			// events is not declared in this class and is filled from the inherited state.
			events = helper.getEvents(groupId);
			hometownList = helper.getHometowns(groupId);
			pokeballList = helper.getPokeballs(groupId);
			locationList = helper.getLocations(groupId);
		} catch (final Exception e) {
			// Display any error.
			e.printStackTrace();
			done = false;
		} finally {
			// The helper is closed in every case, including after an exception in the lookups; a
			// list not reached before the exception keeps its previous value.
			helper.close();
		}
		return done;
	}

	/**
	 * Gets the Game key for this game.
	 * 
	 * @return The current game key identifier.
	 */
	protected String getGameKey() {
		// Each game has its own settings entry, and an unknown game name or a missing entry gives
		// an empty key.
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Stays empty when gameName matches none of the names below.
		String gameKey = "";
		// Check if a key exists for this game in settings :
		// Black 2
		if (gameName.equals("Black 2")) {
			// Retrieves the key (just like the other games).
			gameKey = prefs.getString("black2_key", "");
		} else
		// Black 1
		if (gameName.equals("Black")) {
			gameKey = prefs.getString("black_key", "");
		} else
		// HeartGold
		if (gameName.equals("HeartGold")) {
			gameKey = prefs.getString("heart_gold_key", "");
		} else
		// Diamond
		if (gameName.equals("Diamond")) {
			gameKey = prefs.getString("diamond_key", "");
		} else
		// Pearl
		if (gameName.equals("Pearl")) {
			gameKey = prefs.getString("pearl_key", "");
		} else
		// SoulSilver
		if (gameName.equals("SoulSilver")) {
			gameKey = prefs.getString("silver_key", "");
		} else
		// White 1
		if (gameName.equals("White")) {
			gameKey = prefs.getString("white_key", "");
		} else
		// White 2
		if (gameName.equals("White 2")) {
			gameKey = prefs.getString("white2_key", "");
		} else
		// Platinium
		if (gameName.equals("Platinium")) {
			gameKey = prefs.getString("platinium_key", "");
		}
		return gameKey;
	}

	/**
	 * Init default values.
	 */
	protected void initDefaults() {
		// Default monster is Bulbasaur.
		monster = new Pokemon();
		// The default monster uses species and id 1 together with the Bulbasaur label, so these
		// values must change together.
		monster.setFormId(0);
		monster.setId(1);
		monster.setNickname(getString(R.string.bulbasaur));
		monster.setSpecies(1);
		monster.setGender(-1);
		// Empty location list by default.
		pokerusList = new ArrayList<Region>();
		// The default selected nature is Adamant.
		nature = new Category();
		nature.setId(3);
		// Sets the name in the view.
		nature.setName(getString(R.string.adamant));
		// No item by default.
		item = new Item();
		item.setId(0);
		// Sets the item name in the view.
		item.setLabel(getString(R.string.none));
		// Sets up the default displayed ability.
		ability = new Ability();
		ability.setId(0);
		// Sets the label display to "any".
		ability.setLabel(getString(R.string.any));
		// Default move one.
		moveOne = new Move();
		moveOne.setId(0);
		moveOne.setLabel(getString(R.string.none));
		// Default move two.
		moveTwo = new Move();
		moveTwo.setId(0);
		moveTwo.setLabel(getString(R.string.none));
		// Default move three.
		moveThree = new Move();
		moveThree.setId(0);
		moveThree.setLabel(getString(R.string.none));
		// Default move four.
		moveFour = new Move();
		moveFour.setId(0);
		moveFour.setLabel(getString(R.string.none));
		// Sets the default egg and met locations.
		eggLocation = new NamedValue(getString(R.string.any), 0);
		metLocation = new NamedValue(getString(R.string.any), 0);
		// Sets the default selected pokeball.
		pokeballChoice = new Encounter(getString(R.string.pokeball), 8, 4);
		// Reads the selected game from the settings.
		final SharedPreferences defaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Used when the setting "game_lit_key" is absent.
		String defaultGame = "Black 2";
		defaultGame = defaultPreferences.getString("game_lit_key",
				defaultGame);
		// Default game displayed.
		gameName = defaultGame;
		// Default hometown.
		hometownIndex = 0;
		// Generation and game group of the selected game.
		if (gameName.equals("Black 2") || gameName.equals("White 2")) {
			genId = 5;
			groupId = 14;
		} else if (gameName.equals("Black") || gameName.equals("White")) {
			genId = 5;
			groupId = 11;
		} else if (gameName.equals("HeartGold")
				|| gameName.equals("SoulSilver")) {
			genId = 4;
			groupId = 10;
		} else if (gameName.equals("Diamond") || gameName.equals("Pearl")) {
			genId = 4;
			groupId = 8;
		} else if (gameName.equals("Platinium")) {
			genId = 4;
			groupId = 9;
		}
		// The lists of the selected game, read once its generation is known.
		loadMonsterData();
	}

	/**
	 * Runs the send task.
	 * 
	 * @param friendCode
	 *            Friend code of the target game.
	 * @param message
	 *            Message shown once sent.
	 * @param sendEvent
	 *            Sends the event instead of the creation if true.
	 * @param eventId
	 *            Identifier of the event to send.
	 */
	protected void startTask(final String friendCode, final String message,
			final boolean sendEvent, final String eventId) {
		final LikeTask likeTask = new LikeTask(this, friendCode, message, sendEvent,
				eventId);
		// The task runs asynchronously; the result is handled by LikeTask, not here.
		likeTask.execute((Void) null);
	}

	protected boolean lowDensity = false;

	/**
	 * Posts the new creation to Facebook.
	 */
	protected void postToFacebook() {
		// Not available on low density devices.
		if (!lowDensity) {
			// Only when linked to Facebook with write permission.
			final boolean canPublish = FacebookUtils
					.isLinkedForWrite(this);
			// Without a link allowing writes nothing is posted and the user is not told.
			if (canPublish) {
				final StringBuilder text = new StringBuilder();
				text.append("My new ");
				// The message reads, for a level 100 creation, "My new <nickname> lvl 100 is up
				// and ready !".
				text.append(monster.getNickname());
				text.append(" lvl ");
				text.append(level);
				text.append(" is up and ready !");
				final Map<String, Object> data = new HashMap<String, Object>();
				data.put("message", text.toString());
				data.put("link", "http://www.app-site.example");
				data.put("name", "SampleApp : New Pok\u00e9mon");
				FacebookUtils.post(this, "me/links", data,
						new PostListener(this));
			}
		}
	}

	/**
	 * Click on ability.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void ability(final View view) {
		// Each picker returns through onActivityResult with its own request code, here 2 for
		// ability; the codes must stay distinct.
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "ability");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		startActivityForResult(intent, 2);
	}

	/**
	 * Click on item.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void item(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "item");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		startActivityForResult(intent, 3);
	}

	/**
	 * Click on pokemon.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void pokemon(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("type", "pokemon");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		// No monster extra is passed, since this picker chooses the monster itself.
		startActivityForResult(intent, 90);
	}

	/**
	 * Click on move 1.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void move1(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "move");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		// The three moves in the other slots are passed as move1 to move3 in this order,
		// presumably so the picker can leave them out; their order differs per slot and the
		// receiver reads them by these names.
		intent.putExtra("move1", moveThree.getId());
		intent.putExtra("move2", moveTwo.getId());
		intent.putExtra("move3", moveFour.getId());
		startActivityForResult(intent, 4);
	}

	/**
	 * Click on move 2.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void move2(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "move");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		intent.putExtra("move1", moveThree.getId());
		intent.putExtra("move2", moveOne.getId());
		intent.putExtra("move3", moveFour.getId());
		startActivityForResult(intent, 5);
	}

	/**
	 * Click on move 3.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void move3(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "move");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		intent.putExtra("move1", moveTwo.getId());
		intent.putExtra("move2", moveOne.getId());
		intent.putExtra("move3", moveFour.getId());
		startActivityForResult(intent, 6);
	}

	/**
	 * Click on move 4.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void move4(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "move");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		intent.putExtra("move1", moveTwo.getId());
		intent.putExtra("move2", moveOne.getId());
		intent.putExtra("move3", moveThree.getId());
		startActivityForResult(intent, 9);
	}

	/**
	 * Click on nature.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void nature(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("monster", monster);
		intent.putExtra("type", "nature");
		intent.putExtra("genId", genId);
		intent.putExtra("groupId", groupId);
		startActivityForResult(intent, 7);
	}

	/**
	 * Click on met location.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void metLocation(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		// Location pickers need only the game group, not the monster or generation.
		intent.putExtra("type", "locationMet");
		intent.putExtra("groupId", groupId);
		startActivityForResult(intent, 10);
	}

	/**
	 * Click on egg location.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void eggLocation(final View view) {
		final Intent intent = new Intent(hostActivity,
				MonsterListActivity.class);
		intent.putExtra("type", "locationEgg");
		intent.putExtra("groupId", groupId);
		startActivityForResult(intent, 11);
	}

	/**
	 * Starts the ability dex.
	 * 
	 * @param view
	 *            Calling view - ignored.
	 */
	public void abilityDex(final View view) {
		final Catalog catalog = ((MonsterApplication) getApplication()
				.getApplicationContext()).getCatalog();
		// A dex opens only when the catalog is loaded and records the purchase; otherwise,
		// including when the catalog is null, the purchase flow starts.
		if ((catalog != null && catalog.purchases.containsKey("ability_dex"))) {
			// Moves to the Pokédex.
			final Intent intent = new Intent(hostActivity,
					MonsterListDexActivity.class);
			intent.putExtra("dex", true);
			intent.putExtra("type", "ability");
			// Requests back the data.
			startActivityForResult(intent, 301);
		} else {
			buyItem("ability_dex");
		}
	}

	/**
	 * Starts the items dex.
	 * 
	 * @param view
	 *            Calling view - ignored.
	 */
	public void itemDex(final View view) {
		final Catalog catalog = ((MonsterApplication) getApplication()
				.getApplicationContext()).getCatalog();
		if ((catalog != null && catalog.purchases.containsKey("item_dex"))) {
			// Moves to the Pokédex.
			final Intent intent = new Intent(hostActivity,
					MonsterListDexActivity.class);
			intent.putExtra("dex", true);
			intent.putExtra("type", "item");
			// Requests back the data.
			startActivityForResult(intent, 301);
		} else {
			buyItem("item_dex");
		}
	}

	/**
	 * Starts the moves dex.
	 * 
	 * @param view
	 *            Calling view - ignored.
	 */
	public void moveDex(final View view) {
		final Catalog catalog = ((MonsterApplication) getApplication()
				.getApplicationContext()).getCatalog();
		if ((catalog != null && catalog.purchases.containsKey("move_dex"))) {
			// Moves to the Pokédex.
			final Intent intent = new Intent(hostActivity,
					MonsterListDexActivity.class);
			intent.putExtra("dex", true);
			intent.putExtra("type", "move");
			// Requests back the data.
			startActivityForResult(intent, 301);
		} else {
			buyItem("move_dex");
		}
	}

	/**
	 * Starts the hidden power calculator.
	 * 
	 * @param view
	 *            Calling view - ignored.
	 */
	public void hiddenPower(final View view) {
		final Catalog catalog = ((MonsterApplication) getApplication()
				.getApplicationContext()).getCatalog();
		if ((catalog != null && catalog.purchases.containsKey("hidden_power"))) {
			// Moves to the Hidden Power calculator.
			final Intent intent = new Intent(hostActivity,
					CalculatorHiddenActivity.class);
			// Requests back the data.
			startActivityForResult(intent, 301);
		} else {
			buyItem("hidden_power");
		}
	}

	/**
	 * Displays a short text to give details a user may need to know about a
	 * field.
	 * 
	 * @param view
	 *            Clicked view.
	 */
	public void help(final View view) {
		// Finds the resource that matches the tag of the view.
		final int id = getResources().getIdentifier(
				view.getTag() + "_text", "string",
				"com.norrevik.builderlite");
		// The related text exists.
		if (id > 0) {
			// Displays a small dialog over this activity.
			final Dialog dialog = new Dialog(hostActivity);
			// Request to the Dialog Window that it be displayed without a title
			// bar.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Sets the layout for this Dialog.
			dialog.setContentView(R.layout.custom_dialog);
			final TextView helpText = dialog
					.findViewById(R.id.textHelp);
			// Sets the associated text.
			helpText.setText(id);
			// Makes sure this dialog can be closed when needed.
			dialog.setCancelable(true);
			// Click on the dismissal button.
			final Button dismissButton = dialog
					.findViewById(R.id.dialogButtonOK);
			// Ends the dialog.
			dismissButton.setOnClickListener(new HelpClickListener(this,
					dialog));
			// Displays the dialog.
			dialog.show();
		}
	}

	/**
	 * Catalog of dialogs.
	 */
	private List<Dialog> dialogs = new ArrayList<Dialog>();

	/**
	 * Creates main view.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// 120 dpi is the low density bucket; on such devices all social features stay off.
		lowDensity = metrics.densityDpi == 120;
		// Creates the social entity only when needed.
		if (!lowDensity) {
			// Entity used for the likes.
			socialEntity = Entity.newInstance(
					"http://www.app-site.example/", "SampleApp");
			socialEntity.setType("monster");
			Socialize.onCreate(this, savedInstanceState);
		}
	}

	/**
	 * Setup social buttons in the social bar.
	 */
	protected void setupSocialButtons() {
		// Not available on low density devices.
		if (!lowDensity) {
			try {
				// Button used to like.
				final ImageView like = (ImageView) findViewById(R.id.btnLike);
				// Button used to comment.
				final ImageView comment = (ImageView) findViewById(R.id.btnComment);
				// Button used for sharing.
				final ImageView share = (ImageView) findViewById(R.id.btnShare);
				// The like state is asked for only while unknown.
				if (likeState == null) {
					// Displays a dialog while awaiting the like status.
					final SafeProgressDialog progressDialog = SafeProgressDialog
							.show(this);
					// Makes sure the user cannot cancel the dialog.
					progressDialog.setCancelable(false);
					LikeUtils.isLiked(this, socialEntity.getKey(),
							new LikeStatusListener(this, like, progressDialog));
				}
				like.setOnClickListener(new LikeClickListener(this, like));
				comment.setOnClickListener(new CommentClickListener(this));
				share.setOnClickListener(new ShareClickListener(this));
			} catch (final Exception e) {
				// Hides the social panel.
				findViewById(R.id.pagerSoc).setVisibility(View.INVISIBLE);
				// Silent report.
				try {
					ACRA.getErrorReporter().handleSilentException(e);
				} catch (final Exception e2) {
					// Ignore.
				}
			}
		} else {
			// Hides the social panel for low density devices.
			findViewById(R.id.pagerSoc).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Paused callback.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Unlike onResume and onDestroy, this runs even on low density devices, where Socialize
		// was never started.
		Socialize.onPause(this);
	}

	/**
	 * Resume callback.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Not available on low density devices.
		if (!lowDensity) {
			Socialize.onResume(this);
		}
	}

	/**
	 * Prints and reports the given error.
	 * 
	 * @param activity
	 *            Calling activity.
	 * @param throwable
	 *            Thrown exception.
	 */
	protected void reportError(final Activity activity, final Exception throwable) {
		// Displays the error on the console.
		throwable.printStackTrace();
		// Reports the exception.
		ErrorReporter.report(activity, throwable);
	}

	/**
	 * Called when the activity quits.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dialogs registered through register are dismissed here so none stays attached to the
		// destroyed activity.
		if (dialogs != null) {
			// Removes any dialog.
			for (final Dialog dialog : dialogs) {
				dialog.dismiss();
			}
			// Clean up.
			dialogs.clear();
		}
		// Not available on low density devices.
		if (!lowDensity) {
			Socialize.onDestroy(this);
		}
	}

	/**
	 * Keeps the reference to the dialogs opened by this activity, so that they
	 * can get killed on destruction.
	 */
	@Override
	public void register(final Dialog dialog) {
		dialogs.add(dialog);
	}

	/**
	 * Gets the list of dialogs.
	 * 
	 * @return The list of dialogs.
	 */
	@Override
	public Collection<Dialog> getDialogs() {
		// The live list is returned, so changes by the caller affect the dialogs dismissed on
		// destroy.
		return dialogs;
	}

}
