/*
 * A helper that copies a prebuilt SQLite database, stored as fourteen asset pieces, into the app's
 * databases directory on first run and then answers read queries about abilities, moves, species,
 * items, stats, locations, events and similar game data. Callers must run createIfMissing before
 * openDatabase, and openDatabase before any query, because every query goes through the db field,
 * which stays null until it is opened. Most queries filter by a generation or game-group ceiling
 * and bind the language id given to the constructor to local_language_id. Cursor methods hand back
 * a cursor already on its first row, or null when there are no rows, and the caller must close it.
 * List methods build plain model objects and close their cursor before returning.
 */
package com.norrevik.builderlite.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.norrevik.builderlite.R;
import com.norrevik.builderlite.util.AppUtils;
import com.norrevik.builderlite.model.Category;
import com.norrevik.builderlite.model.Encounter;
import com.norrevik.builderlite.model.Identity;
import com.norrevik.builderlite.model.Item;
import com.norrevik.builderlite.model.Keys;
import com.norrevik.builderlite.model.Move;
import com.norrevik.builderlite.model.NamedValue;
import com.norrevik.builderlite.model.Option;
import com.norrevik.builderlite.model.Pokemon;
import com.norrevik.builderlite.model.Region;
import com.norrevik.builderlite.model.SimpleEntry;
import com.norrevik.builderlite.model.Stats;
import com.socialize.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An SQLiteOpenHelper whose onCreate and onUpgrade do nothing, because the schema and all rows
 * come from the copied asset file rather than from SQL run here.
 */
public class DatabaseHelper extends SQLiteOpenHelper{
    /**
     * Connection opened by openDatabase and shared by every query method; it is null before that
     * call, so any query made earlier fails.
     */
    private SQLiteDatabase db;
    /**
     * Used to read the asset pieces during the copy and to load the localized "any" label for the
     * location and hometown lists.
     */
    private final Context context;
    /**
     * Fixed directory path under the package's data folder; together with the file name it gives
     * the location that databaseExists checks, the copy writes and openDatabase opens.
     */
    private String DB_PATH;
    /**
     * Language id bound as local_language_id in the name lookups, so each name query returns rows
     * in that language only.
     */
    private int lang;

    /**
     * Registers the helper under the same file name that the copy writes, at version 1, so
     * getReadableDatabase works on that same file.
     */
    public DatabaseHelper(Context context, int lang) {
    	super(context, "vaste14.jpeg", null, 1);
		this.context = context;
		DB_PATH = "/data/data/com.norrevik.builderlite/databases/";
		this.lang=lang;
    }	

    /**
     * Se è la prima volta che apro l'app carico il ddb
     */
     public void createIfMissing(){
        boolean dbExist = databaseExists();
        Log.i("DataBaseHelper", " DB Exist ? "+dbExist);
        if(!dbExist){
            // Opening through the helper creates an empty database under the same name, so the
            // databases directory exists before the copy; closing it right away drops the helper's
            // handle before the file is overwritten.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A copy that fails while reading the pieces is deleted, so the next call copies
                // again.
                throw new AndroidRuntimeException("Error copying database");
            }
        }
    }
      
    /**
     * Controlla se esiste il database
     * @return true o false
     */
    private boolean databaseExists() {
        // Treats a file that opens read-only as present: a missing or unreadable file makes
        // openDatabase throw SQLiteException, which leaves checkDB null, so the method returns
        // false.
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + "vaste14.jpeg";
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            if(checkDB != null) {
                checkDB.close();
            }
        } catch(SQLiteException e)
        {
            e.printStackTrace();
        }
        // checkDB keeps its reference after close, so a file that opened once still reports true
        // here.
        return checkDB != null ? true : false;
    }

    /**
     * Copia il database dall'assets folder
     * @throws IOException
     */
     private void copyDatabaseFromAssets() throws IOException {
    	// FileOutputStream truncates any existing file, such as the empty database made in
    	// createIfMissing, so the pieces are written onto an empty file.
    	String outFileName = DB_PATH + "vaste14.jpeg";

        // path to the database in the devices file system
    	OutputStream myOutput = new FileOutputStream(outFileName);

            // Copio il contenuto del database dalle cartelle  file by file to the destination
    	InputStream myInput = null;
    	int length;
    	byte [] buffer= new byte[1024];
    	try {
            // The pieces are appended in numeric order, vaste14.1.jpeg through vaste14.14.jpeg,
            // because i runs from 1 while i < 15; the order matters since the output is their
            // byte-for-byte concatenation.
            for (int i = 1; i < 15; i++) {
    		myInput = context.getAssets().open("vaste14."+i+".jpeg");

                // Copy db from the cartelle to the dest
                while ((length = myInput.read(buffer))>0){
                    // Each read fills at most 1024 bytes and returns -1 at the end of a piece;
                    // only the bytes actually read are written, so a short final chunk adds no
                    // padding.
                    myOutput.write(buffer, 0, length);
                    myOutput.flush();
                }
    		//close the file
    		myInput.close();
            }
    	} catch (Exception e) {
            // A partial copy would pass databaseExists, so it is deleted and the error passed on.
            new File(outFileName).delete();
            if (myInput != null) {
                myInput.close();
            }
    		throw e;
    	} finally {
            if (myOutput != null) {
                myOutput.close();
            }
    	}
    }

    /**
     * Opens the copied file read-write without localized collators, so the database needs no
     * android_metadata locale table; it assumes createIfMissing has already put the file in place.
     */
    public void openDatabase() {
        String myPath = DB_PATH + "vaste14.jpeg";
        db = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }   	
    
    @Override
    public synchronized void close() {
        // Closes the connection from openDatabase before the helper closes its own, because the
        // two handles are opened separately and super.close only releases the helper's.
        if(db != null) {
            db.close();
        }
        super.close();
    }
	
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //query per recuperare la lista delle abilità per le quali è possibile effettuare una ricerca
    public Cursor queryAbilities(int pokemonId, int generation, boolean legitOnly){
        // The cursor starts null so that only a query that actually runs assigns it; every branch
        // aliases the id column as _id, the name Android's CursorAdapter needs.
        Cursor c = null;
        try {
            if(legitOnly==true){
                // With generation equal to 4 only the regular abilities (is_dream = 0) are listed;
                // otherwise dream-world abilities are included and tagged " (DW)" in the name
                // column.
                if (generation==4){
                    c = db.rawQuery("select abilities.ability_id _id,ability_names.name from abilities, ability_names where abilities.ability_id=ability_names.ability_id and pokemon_id = ? and is_dream = 0 and local_language_id=? order by ability_names.name",new String[] {String.valueOf(pokemonId), String.valueOf(lang)});
                }else{
                    c = db.rawQuery("select abilities.ability_id _id, CASE WHEN is_dream =1 THEN ability_names.name || ' (DW)' WHEN  is_dream =0 THEN ability_names.name END from abilities, ability_names where abilities.ability_id=ability_names.ability_id and pokemon_id = ? and local_language_id=? order by ability_names.name",new String[] {String.valueOf(pokemonId), String.valueOf(lang)});
                }
            }
            else{
                // When legitOnly is false the pokemon is ignored: every ability whose
                // generation_id is at most the given generation is listed once, with DISTINCT
                // folding the rows that repeat the same ability for many pokemon.
                c = db.rawQuery("select Distinct abilities.ability_id _id, ability_names.name from abilities, ability_names where abilities.ability_id=ability_names.ability_id and generation_id <= ? and local_language_id=? order by ability_names.name", new String[] {String.valueOf(generation), String.valueOf(lang)});
            }
            // A cursor with no rows is closed here and null is returned, so a non-null result
            // always has at least one row and sits on it; the caller then owns the cursor and must
            // close it.
            if (c != null && c.moveToFirst()){
                return c;
            }
            else{
                if (c != null) {
                    c.close();
                }
                return null;
            }
        }catch (SQLException e) {
            throw e;
        }
    }
    /**
     * Lists every ability in the current language with its short description, ordered by name,
     * with no generation filter; the return rules match queryAbilities.
     */
    public Cursor queryAbilitiesOnly(){
        Cursor c = null;
        try {
            c = db.rawQuery("select abilities_only.ability_id _id, ability_names.name, short_description from abilities_only,ability_names where abilities_only.ability_id=ability_names.ability_id and local_language_id=? order by ability_names.name", new String[] {String.valueOf(lang)});
            if (c != null && c.moveToFirst()){
                return c;
            }
            else{
                if (c != null) {
                    c.close();
                }
                return null;
            }
        }catch (SQLException e) {
            throw e;
        }
    }
    //query per recuperare la lista delle mosse per le quali è possibile effettuare una ricerca
    public Cursor queryMoves(int pokemon, int generation, int gameGroup, int move1, int move2, int move3, boolean legitOnly){
        // move1, move2 and move3 are bound as exclusions in both branches, so moves the caller
        // already holds drop out of the list.
        Cursor cursor = null;
        try{
            if(legitOnly==false){
                // The free list takes every move whose generation_id is at most the given
                // generation, regardless of the pokemon or game group.
                cursor=db.rawQuery("select moves_only.move_id _id, move_names.name from moves_only, move_names where move_names.move_id=moves_only.move_id and generation_id <= ? and moves_only.move_id  != ? and moves_only.move_id != ? and moves_only.move_id != ? and local_language_id=? order by move_names.name",
                new String[]{String.valueOf(generation), String.valueOf(move1), String.valueOf(move2), String.valueOf(move3), String.valueOf(lang)});
            }else{
                // Both stay 0 when no pre-evolution is found, so the final query then also matches
                // rows with pokemon_id 0.
                int preEvolution = 0;
                int secondPreEvolution = 0;
                // Walks the evolution chain two steps back: first the pokemon's own evolves_from,
                // then that ancestor's; a null evolves_from reads as 0 through getInt.
                Cursor cursor1= db.rawQuery("select rowid _id,evolves_from from pokemon_data where pokemon_id = ?", new String[]{String.valueOf(pokemon)});
                if (cursor1 != null && cursor1.moveToFirst()){
                    preEvolution = cursor1.getInt(1);
                }
                if (cursor1 != null && !cursor1.isClosed())	{
                    cursor1.close();
                }
                // Example: pokemon 3 evolves from 2, and 2 evolves from 1, so the move query below
                // binds pokemon_id in (3, 2, 1); for a pokemon with no ancestor the second lookup
                // runs with id 0.
                Cursor cursor2= db.rawQuery("select rowid _id,evolves_from from pokemon_data where pokemon_id = ?", new String[]{String.valueOf(preEvolution)});
                if (cursor2 != null && cursor2.moveToFirst()){
                    secondPreEvolution = cursor2.getInt(1);
                }
                if (cursor2 != null && !cursor2.isClosed())	{
                    cursor2.close();
                }
                // Includes move_method_id, so a move learned in more than one way can show up in
                // more than one row despite DISTINCT; only moves for the exact game group are
                // taken.
                cursor=db.rawQuery("select distinct moves.move_id _id,move_names.name,moves.move_method_id from moves, move_names where move_names.move_id=moves.move_id and pokemon_id  in (?,?,?) and game_group = ? and moves.move_id  != ? and moves.move_id != ? and moves.move_id != ? and local_language_id=? order by move_names.name",
                    new String[]{String.valueOf(pokemon), String.valueOf(preEvolution), String.valueOf(secondPreEvolution), String.valueOf(gameGroup), String.valueOf(move1), String.valueOf(move2), String.valueOf(move3), String.valueOf(lang)});
            }
            if (cursor != null && cursor.moveToFirst()){
                return cursor;
            }
            else{
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
        }catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Returns full move details, with no _id alias, for every move up to the given generation;
     * callers read the columns by position in the selected order, and the return rules match
     * queryAbilities.
     */
    public Cursor queryMovesOnly(int generation){
        Cursor c = null;
        try {
            c = db.rawQuery("select moves_only.move_id,move_names.name, moves_only.type_id, moves_only.category, moves_only.power, moves_only.accuracy, moves_only.pp,moves_only.description,moves_only.generation_id from moves_only, move_names where move_names.move_id=moves_only.move_id and generation_id <= ? and local_language_id=? order by move_names.name", new String[] { String.valueOf(generation), String.valueOf(lang) });
            if (c != null && c.moveToFirst()){
                return c;
            }
            else{
                if (c != null) {
                    c.close();
                }
                return null;
            }
        }catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Builds one Pokemon per species-and-form row whose game_group is at most gameGroup, sorted by
     * the species name, with the display name stored through setNickname.
     */
    public List<Pokemon> getPokemonSpecies(int gameGroup) {
        try {
            // languages 7 and 8 use the names of language 9
            int speciesLang = (lang==7 || lang==8) ? 9 : lang;
            List<Pokemon> all;
            // Species names are looked up under speciesLang, while the other queries in this class
            // bind lang directly.
            Cursor c = db.rawQuery("select species_id, pokemon_species_names.name, t1, t2,pokemon_id, form_identifier,form_id,form_order,game_group,gender,evolves_from from pokemon_data,pokemon_species_names  where pokemon_species_names.pokemon_species_id = pokemon_data.species_id and game_group<= ? and local_language_id=? order by pokemon_species_names.name", new String[] { String.valueOf(gameGroup), String.valueOf(speciesLang) });

            if (c != null && c.moveToFirst()) {
                all = new ArrayList<Pokemon>();
                do {
                    Pokemon p = new Pokemon();
                    p.setSpecies(c.getInt(0));
                    // For every species except 201, a non-empty form identifier goes first: the
                    // capitalized form, a space, then the species name.
                    if(!StringUtils.isEmpty(c.getString(5)) && p.getSpecies()!=201){
                        String form = c.getString(5);
                        p.setNickname(new StringBuilder(String.valueOf(AppUtils.capitalize(form))).append(" ").append(c.getString(1)).toString());
                    }else if(!StringUtils.isEmpty(c.getString(5))){
                        // Species 201 puts its form after the name; the form "question" in any
                        // case becomes "?", and "exclamation" becomes "!" only when it matches
                        // exactly, case included.
                        String form = c.getString(5);
                        if ("question".equalsIgnoreCase(form.trim())) {
                            form="?";
                        } else if ("exclamation".equals(form.trim())) {
                            form="!";
                        }
                        p.setNickname(new StringBuilder(String.valueOf(c.getString(1))).append(" ").append(AppUtils.capitalize(form)).toString());
        		}else{
                        p.setNickname( c.getString(1));
                    }
        	    // evolves_from is selected but not read.
        	    p.setId(c.getInt(4));p.setFormId(c.getInt(6));p.setFormOrder(c.getInt(7));p.setGameGroup(c.getInt(8));p.setGender(c.getInt(9));
        	    all.add(p);
                }while (c.moveToNext());
            }else {
        	 // An empty result gives Collections.emptyList(), which cannot be added to, while a
        	 // non-empty result gives a mutable ArrayList.
        	 all = Collections.emptyList();
            }
            if (c != null) {
                c.close();
            }
            return all;
        } catch (SQLException e) {
            throw e;
        }
    }

    /**
     * Reads every row of the countries table in table order, taking name and id by column name;
     * when there are no rows it returns an immutable empty list.
     */
    public List<SimpleEntry> getCountries(){
        List<SimpleEntry> all;
        try{
                Cursor c = db.query("countries", null, null, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    all = new ArrayList<SimpleEntry>();

                    do {
                        SimpleEntry e = new SimpleEntry();
                        e.setName(c.getString(c.getColumnIndexOrThrow("name")));e.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                        all.add(e);
                    } while(c.moveToNext());
                }else {
                    all = Collections.emptyList();
                }
                if (c != null) {
                    c.close();
                }
                return all;
        }catch(SQLException e){
                throw e;
        }
    }

    /**
     * The list always starts with the localized "any" entry with id 0, so it is never empty even
     * when the table has no rows.
     */
    public List<NamedValue> getLocations(int gameGroup) {
        List<NamedValue> all = new ArrayList<NamedValue>();;
            NamedValue e = new NamedValue();
            e.setName(context.getString(R.string.any));
            e.setId(0);
            all.add(e);
            // The location table depends on the game group: 10 uses location_ss, 11 and 14 use
            // location_bw, and every other value, including values above 14, falls back to
            // location_dp.
            String tableName="location_dp";
            if(gameGroup==10){
                tableName="location_ss";
            }else if(gameGroup==11 || gameGroup==14){
                tableName="location_bw";
            }
            try{
                // The whole table is read in table order; name and id are looked up by column
                // name, so changing column positions does not matter here.
                Cursor c = db.query(tableName, null, null, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    do {
                        NamedValue ee = new NamedValue();
                        ee.setName(c.getString(c
                                                .getColumnIndexOrThrow("name")));
                        ee.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                        all.add(ee);
                    } while (c.moveToNext());
                }
                if (c != null) {
                    c.close();
                }
                return all;
            } 
            catch (SQLException ex) {
                throw ex;
            }
        }

        /**
         * Reads the pokerus table by position, with column 0 as the id and column 1 as the name,
         * so the method depends on that column order.
         */
        public List<Region> getPokerusStrains() {
            try {
                List<Region> all;
                Cursor c = db.query("pokerus", null, null, null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    all = new ArrayList<Region>();
                    do {
                        Region e = new Region();
                        e.setName(c.getString(1));
                        e.setId(c.getInt(0));
                        all.add(e);
                    }while (c.moveToNext());
                }else {
                    all = Collections.emptyList();
                }
                if (c != null) {
                    c.close();
                }
                return all;
            } catch (SQLException e) {
                throw e;
            }
        }

        /**
         * Nature names come from the current language, sorted by name; id and name are read by
         * position from the two selected columns.
         */
        public List<Category> getNatures() {
            try {
                List<Category> all;
                Cursor c = db.rawQuery("select nature_id, name from nature_names where local_language_id=? order by nature_names.name", new String[] {String.valueOf(lang)});;
                if (c != null && c.moveToFirst()) {
                    all = new ArrayList<Category>();
                    do {
                        Category e = new Category();
                        e.setName(c.getString(1));
                        e.setId(c.getInt(0));
                        all.add(e);
                    }while (c.moveToNext());
                }else {
                    all = Collections.emptyList();
                }
                if (c != null) {
                    c.close();
                }
                return all;
            } catch (SQLException e) {
                throw e;
            }
        }

        /**
         * Lists items up to the given game group in the current language, joined on true_item_id
         * and skipping item_id 0; description is column 0, and the return rules match
         * queryAbilities.
         */
        public Cursor queryItems(int gameGroup){
            Cursor c = null;
            try {
                c = db.rawQuery("select items.description, items.item_id, item_names.name, items.game_group from items, item_names where item_names.true_item_id=items.item_id and items.item_id != 0 and game_group <= ? and local_language_id=?  order by item_names.name", new String[] { String.valueOf(gameGroup), String.valueOf(lang) });
                if (c != null && c.moveToFirst()){
                    return c;
                }
                else{
                    if (c != null) {
                        c.close();
                    }
                    return null;
                }
            }catch (SQLException e) {
                throw e;
            }
        }

        /**
         * Returns null when the pokemon has no stats rows; otherwise one Stats object is filled
         * from up to six rows.
         */
        public Stats getStats(int pokemonId) {
            try {
                Stats s = null;
                Cursor c = db.rawQuery("select rowid _id,* from stats where pokemon_id = ?",new String[]{String.valueOf(pokemonId)});
                if (c != null && c.moveToFirst()) {
                    s = new Stats();
                    // i counts rows; the stats query has no ORDER BY, so each stat goes to
                    // whatever position its row comes back in.
                    int i = 1;
                    do {
                        // Row 1 supplies hp from the first table column and defense from the
                        // second; rows 2 to 6 supply attack, special attack, special defense,
                        // speed and total from the second column, rows after the sixth are
                        // ignored, and stats whose row is missing keep the default that Stats
                        // gives them.
                        if (i == 1) {
                            s.setHp(c.getInt(1));
                            s.setDefense(c.getInt(2));
                        } else if (i == 2) {
                           s.setAttack(c.getInt(2));
                        } else if (i == 3) {
                            s.setSpAttack(c.getInt(2));
                        }
			else if (i == 4) {
                            s.setSpDefense(c.getInt(2));
                        }
			else if (i == 5) {
                            s.setSpeed(c.getInt(2));
                        }
			else if (i == 6) {
                            s.setTotal(c.getInt(2));
			}
			i++;
                    }while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return s;
            } catch (SQLException e) {
        	throw e;
            }
        }

        /**
         * Returns the first regular (is_dream = 0) ability of the pokemon, or 0 when it has none;
         * with several such abilities, which one comes first depends on the row order SQLite
         * returns.
         */
        public int getAbilityId(int pokemonId) {
            try {
                int abilityId = 0;
                Cursor c = db.rawQuery("select distinct ability_id from abilities where pokemon_id= ? and is_dream=0",new String[]{String.valueOf(pokemonId)});
                if (c != null && c.moveToFirst()) {
                    abilityId = c.getInt(0);;
                }
                if (c != null) {
                    c.close();
                }
                return abilityId;
            }catch (SQLException e) {
                throw e;
            }
        }

        public int getGroupId(String game, int genId)
        {
            Cursor c = null;
            // Falls back to 10 when no games row matches both the name and the generation.
            int id = 10;
            try {
                c = db.rawQuery("SELECT rowid _id,* FROM games where name=? and gen_id=?", new String[] { game, String.valueOf(genId) });

                if (c != null && c.moveToFirst()) {
                    do {
                        // Column 2 is the second table column after the rowid alias; when several
                        // rows match, the last one read wins.
                        id = c.getInt(2);

                    }while (c.moveToNext());
                }
            } catch (SQLException e) {
                throw e;
            } finally {
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            }
            return id;
        }

        /**
         * Returns the immutable empty list set just below when the query finds no rows, and a
         * mutable list sorted newest first otherwise.
         */
        public List<com.norrevik.builderlite.model.Event> getEvents(int gameGroup) {
            List<com.norrevik.builderlite.model.Event> all;
            String qry=null;
            all = Collections.emptyList();
            // Generations up to 10 share groups 8 to 10, while 11 and 14 share groups 11 and 14.
            // Any other gameGroup leaves qry null and rawQuery fails.
            if (gameGroup<=10){
                qry="select * from events where group_id in (8,9,10) order by event_date desc";
            }else if (gameGroup==11){
                qry="select * from events where group_id in (11,14) order by event_date desc";
            }else if (gameGroup==14){
                qry="select * from events where group_id in (11,14) order by event_date desc";
            }

            try {
                Cursor c = db.rawQuery(qry, null);
                if (c != null && c.moveToFirst()) {
                    all = new ArrayList<com.norrevik.builderlite.model.Event>();
                    do {
                        com.norrevik.builderlite.model.Event e = new com.norrevik.builderlite.model.Event();
                        // Fields are read by position (0, 1, 2, 3, 5 and 6, skipping 4) plus
                        // pkm_id by name, so the method depends on the layout of the events table;
                        // getEvent uses the same mapping.
                        e.setNote(c.getString(0));
                        e.setKind(c.getInt(1));
                        e.setTitle(c.getString(2));
                        e.setQuantity(c.getInt(3));
                        e.setCode(c.getString(5));
                        e.setDescription(c.getString(c.getColumnIndexOrThrow("pkm_id")));
                        e.setId(c.getInt(6));
                        all.add(e);
                    } while (c.moveToNext());
                }
                if (c != null) {
                    c.close();
                }
                return all;
            } catch (SQLException e) {
                throw e;
            }
        }

    /**
     * The "any" option with id 0 comes first; the rest are filtered by game_group up to gameGroup,
     * which is also stored in each option.
     */
    public List<Option> getHometowns(int gameGroup) {
            List<Option> all = new ArrayList<Option>();;
            Option e = new Option();
            e.setName(context.getString(R.string.any)); e.setId(0);
            all.add(e);
            try {
                // Selects every hometown column and reads name, id and game_group by column name,
                // in table order.
                Cursor c = db.rawQuery("select * from hometown where game_group <= ?",new String[]{String.valueOf(gameGroup)});
                if (c != null && c.moveToFirst()) {
                    do {
                        Option o = new Option();
                        o.setName(c.getString(c.getColumnIndexOrThrow("name")));
                        o.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                        o.setGameGroup(c.getInt(c.getColumnIndexOrThrow("game_group")));
                        all.add(o);
                    } while(c.moveToNext());
                }
                if (c != null) {
                    c.close();
                }
                return all;
            } catch (SQLException ex) {
                throw ex;
            }
        }

    /**
     * Unlike most list methods here, it returns a mutable empty ArrayList when no rows match, not
     * an immutable one.
     */
    public List<Encounter> getPokeballs(int gameGroup) {
            List<Encounter> all = new ArrayList<Encounter>();
            //query
            try {
                // Ball names come from item_names joined on true_item_id in the current language,
                // limited to the game group and ordered by pokeball id, not by name.
                Cursor c = db.rawQuery("select pokeball.id, item_names.name from pokeball, item_names where pokeball.item_id = item_names.true_item_id and local_language_id = ? and game_group <= ? order by pokeball.id asc",new String[]{String.valueOf(lang),String.valueOf(gameGroup)});
                if (c != null && c.moveToFirst()) {
                    do {
                        Encounter e = new Encounter();
                        e.setName(c.getString(c.getColumnIndexOrThrow("name")));
                        e.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                        all.add(e);
                    }while(c.moveToNext());
                }
                if (c != null) {
                    c.close();
                }
                return all;
            } catch (SQLException e) {
                throw e;
            }
        }

    /**
     * Builds a map from type id to Identity, reading the id from column 0 and the name from column
     * 1 of the types table.
     */
    public Map<Integer, Identity> getTypes() {
        Cursor c = null;
        Map<Integer, Identity> identities;
        try {
            c = db.query("types", null, null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                identities = new HashMap<Integer, Identity>();
                do {
                    Identity e = new Identity();
                    e.setId(c.getInt(0));
                    e.setName(c.getString(1));
                    // A duplicate id replaces the earlier entry, so the map holds one Identity per
                    // distinct id.
                    identities.put(e.getId(), e);
                } while(c.moveToNext());
            }
            else {
                // With no rows it returns an immutable empty map; the finally block closes the
                // cursor on both paths.
                identities = Collections.emptyMap();
            }
        }catch(SQLException e){
            throw e;
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return identities;
    }

        /**
         * Looks up one move by its id string in the current language, reading every field by
         * column name; it returns null when no row matches.
         */
        public Move getMove(String id) {
            Cursor c = null;
            Move m = null;
            try {
                c = db.rawQuery("select move_names.name, moves_only.move_id, type_id, category, power, accuracy, pp, description from moves_only, move_names where move_names.move_id=moves_only.move_id and moves_only.move_id = ? and local_language_id=?", new String[] { id, String.valueOf(lang) });
                if (c != null && c.moveToFirst()) {
                    m= new Move();
                    m.setLabel(c.getString(c.getColumnIndexOrThrow("name")));
                    m.setId(c.getInt(c.getColumnIndexOrThrow("move_id")));
                    m.setTypeId(c.getInt(c.getColumnIndexOrThrow("type_id")));
                    m.setCategory(c.getString(c.getColumnIndexOrThrow("category")));
                    m.setPower(c.getInt(c.getColumnIndexOrThrow("power")));
                    m.setAccuracy(c.getInt(c.getColumnIndexOrThrow("accuracy")));
                    m.setPp(c.getInt(c.getColumnIndexOrThrow("pp")));
                    m.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
                }
                if (c != null) {
                    c.close();
                }
            } catch (SQLException e) {
        	throw e;
            }
            return m;
    }

        /**
         * Looks up one ability by its id string in the current language and returns null when
         * there is no match; only the first matching row is read.
         */
        public com.norrevik.builderlite.model.Ability getAbility(String id) {
            Cursor c = null;
            com.norrevik.builderlite.model.Ability abi = null;
            try {
                c = db.rawQuery("select ability_names.name, abilities_only.ability_id, short_description from abilities_only,ability_names  where abilities_only.ability_id=ability_names.ability_id and abilities_only.ability_id = ? and local_language_id=?", new String[] { id, String.valueOf(lang) });
                if (c != null && c.moveToFirst()) {
                    abi = new com.norrevik.builderlite.model.Ability();
                    abi.setId(c.getInt(c.getColumnIndexOrThrow("ability_id")));
                    abi.setLabel(c.getString(c.getColumnIndexOrThrow("name")));
                    abi.setDescription(c.getString(c.getColumnIndexOrThrow("short_description")));
                }
                if (c != null) {
                    c.close();
                }
            } catch (SQLException e) {
        	throw e;
            }
            return abi;
        }

        /**
         * Looks up one item by its id string, joined on true_item_id, in the current language, and
         * returns null when no row matches.
         */
        public Item getItem(String id) {
            Item item = null;
            try {
                Cursor cursor = db.rawQuery("select items.item_id, item_names.name, description, game_group from items, item_names where items.item_id=item_names.true_item_id and items.item_id = ? and local_language_id=?", new String[] { id, String.valueOf(lang) });
                if (cursor != null && cursor.moveToFirst()) {
                    item = new Item();
                    // The name column is found through the Keys.nameKey constant, while the other
                    // columns use literal names.
                    item.setLabel(cursor.getString(cursor.getColumnIndexOrThrow(Keys.nameKey)));
                    item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("item_id")));
                    item.setGameGroup(cursor.getInt(cursor.getColumnIndexOrThrow("game_group")));
                    item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                }
                if (cursor != null) {
                    cursor.close();
                }
                return item;
            } catch (SQLException e) {
                throw e;
            }
        }

        /**
         * Fetches one event by event_id using the same positional mapping as getEvents, and
         * returns null when there is no such event.
         */
        public com.norrevik.builderlite.model.Event getEvent(String eventID) {
            com.norrevik.builderlite.model.Event event = null;
            try {
                Cursor c = db.rawQuery("select * from events where event_id = ?",new String[]{eventID});
                if (c != null && c.moveToFirst()) {
                    event = new com.norrevik.builderlite.model.Event();
                    event.setNote(c.getString(0));
                    event.setKind(c.getInt(1));
                    event.setTitle(c.getString(2));
                    event.setQuantity(c.getInt(3));
                    event.setCode(c.getString(5));
                    event.setDescription(c.getString(c.getColumnIndexOrThrow("pkm_id")));
                    event.setId(c.getInt(6));
                }
                if (c != null) {
                    c.close();
                }
                return event;
            } catch (SQLException e) {
                throw e;
            }
        }

}
