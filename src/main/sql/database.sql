-- Bundled database read by com.norrevik.builderlite.database.DatabaseHelper.
-- Build it with src/main/sql/build-assets.sh (run from the repo root); the app copies the
-- concatenation of src/main/assets/vaste14.1.jpeg .. vaste14.14.jpeg to its databases folder.
--
-- Only the tables and columns the queries name are here. Several readers use column
-- POSITIONS (select *, db.query(table, null, ...), select rowid _id,*), so column order
-- matters:
--   games      rowid _id,* -> 0 rowid, 1 name, 2 group_id, 3 gen_id
--   pokerus    0 id, 1 name (rows kept in the order None, Infected, Cured)
--   types      0 id, 1 name
--   events     0 note, 1 kind, 2 title, 3 quantity, 4 pkm_id, 5 code, 6 event_id, ...
-- Tables read without ORDER BY (countries, hometown, location_*, types) use id as
-- INTEGER PRIMARY KEY so their rows come back sorted by id, which the spinners rely on.
-- Joined tables never share an unqualified column name (game_group, generation_id,
-- local_language_id, description each live in one table of every join).
-- Only English (local_language_id 9) is provided.

BEGIN TRANSACTION;

-- getGroupId: SELECT rowid _id,* FROM games where name=? and gen_id=?  (reads column 2)
CREATE TABLE games (
    name     TEXT NOT NULL,
    group_id INTEGER NOT NULL,
    gen_id   INTEGER NOT NULL
);
INSERT INTO games (name, group_id, gen_id) VALUES
    ('Diamond',    8, 4),
    ('Pearl',      8, 4),
    ('Platinium',  9, 4),
    ('HeartGold', 10, 4),
    ('SoulSilver',10, 4),
    ('Black',     11, 5),
    ('White',     11, 5),
    ('Black 2',   14, 5),
    ('White 2',   14, 5);

-- getTypes: db.query("types", null, ...) reads 0 id, 1 name
CREATE TABLE types (
    id   INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);
INSERT INTO types (id, name) VALUES
    (1, 'Normal'), (2, 'Fighting'), (3, 'Flying'), (4, 'Poison'), (5, 'Ground'),
    (6, 'Rock'), (7, 'Bug'), (8, 'Ghost'), (9, 'Steel'), (10, 'Fire'),
    (11, 'Water'), (12, 'Grass'), (13, 'Electric'), (14, 'Psychic'), (15, 'Ice'),
    (16, 'Dragon'), (17, 'Dark');

-- getPokemonSpecies / queryMoves. gender: -1 both, 0 genderless, 1 male only, 2 female only.
-- evolves_from holds the pre-evolution's pokemon_id, 0 when there is none.
-- t2 is 0 for single-typed Pokemon.
CREATE TABLE pokemon_data (
    pokemon_id      INTEGER NOT NULL,
    species_id      INTEGER NOT NULL,
    form_identifier TEXT,
    form_id         INTEGER NOT NULL,
    form_order      INTEGER NOT NULL,
    t1              INTEGER NOT NULL,
    t2              INTEGER NOT NULL,
    game_group      INTEGER NOT NULL,
    gender          INTEGER NOT NULL,
    evolves_from    INTEGER NOT NULL
);
INSERT INTO pokemon_data (pokemon_id, species_id, form_identifier, form_id, form_order, t1, t2, game_group, gender, evolves_from) VALUES
    (1,     1,   NULL,          1,     1, 12,  4,  8, -1, 0),
    (2,     2,   NULL,          2,     1, 12,  4,  8, -1, 1),
    (3,     3,   NULL,          3,     1, 12,  4,  8, -1, 2),
    (81,    81,  NULL,          81,    1, 13,  9,  8,  0, 0),
    (106,   106, NULL,          106,   1,  2,  0,  8,  1, 0),
    (113,   113, NULL,          113,   1,  1,  0,  8,  2, 0),
    (201,   201, 'a',           201,   1, 14,  0,  8,  0, 0),
    (201,   201, 'b',           10201, 2, 14,  0,  8,  0, 0),
    (201,   201, 'exclamation', 10227, 27, 14, 0,  8,  0, 0),
    (201,   201, 'question',    10228, 28, 14, 0,  8,  0, 0),
    (386,   386, NULL,          386,   1, 14,  0,  8,  0, 0),
    (10001, 386, 'attack',      10001, 2, 14,  0,  8,  0, 0),
    (10002, 386, 'defense',     10002, 3, 14,  0,  8,  0, 0),
    (495,   495, NULL,          495,   1, 12,  0, 11, -1, 0);

CREATE TABLE pokemon_species_names (
    pokemon_species_id INTEGER NOT NULL,
    local_language_id  INTEGER NOT NULL,
    name               TEXT NOT NULL
);
INSERT INTO pokemon_species_names (pokemon_species_id, local_language_id, name) VALUES
    (1,   9, 'Bulbasaur'),
    (2,   9, 'Ivysaur'),
    (3,   9, 'Venusaur'),
    (81,  9, 'Magnemite'),
    (106, 9, 'Hitmonlee'),
    (113, 9, 'Chansey'),
    (201, 9, 'Unown'),
    (386, 9, 'Deoxys'),
    (495, 9, 'Snivy');

-- Abilities. abilities.generation_id is the generation from which the row applies;
-- every dream world ability (is_dream = 1) is generation 5.
CREATE TABLE abilities (
    ability_id    INTEGER NOT NULL,
    pokemon_id    INTEGER NOT NULL,
    is_dream      INTEGER NOT NULL,
    generation_id INTEGER NOT NULL
);
INSERT INTO abilities (ability_id, pokemon_id, is_dream, generation_id) VALUES
    (65,  1,     0, 3), (34,  1,     1, 5),
    (65,  2,     0, 3), (34,  2,     1, 5),
    (65,  3,     0, 3), (34,  3,     1, 5),
    (42,  81,    0, 3), (5,   81,    0, 4), (148, 81,  1, 5),
    (7,   106,   0, 3), (120, 106,   0, 4), (84,  106, 1, 5),
    (30,  113,   0, 3), (32,  113,   0, 3), (131, 113, 1, 5),
    (26,  201,   0, 3),
    (46,  386,   0, 3), (46,  10001, 0, 3), (46,  10002, 0, 3),
    (65,  495,   0, 5), (126, 495,   1, 5);

CREATE TABLE ability_names (
    ability_id        INTEGER NOT NULL,
    local_language_id INTEGER NOT NULL,
    name              TEXT NOT NULL
);
INSERT INTO ability_names (ability_id, local_language_id, name) VALUES
    (5,   9, 'Sturdy'),
    (7,   9, 'Limber'),
    (26,  9, 'Levitate'),
    (30,  9, 'Natural Cure'),
    (32,  9, 'Serene Grace'),
    (34,  9, 'Chlorophyll'),
    (42,  9, 'Magnet Pull'),
    (46,  9, 'Pressure'),
    (65,  9, 'Overgrow'),
    (84,  9, 'Unburden'),
    (120, 9, 'Reckless'),
    (126, 9, 'Contrary'),
    (131, 9, 'Healer'),
    (148, 9, 'Analytic');

CREATE TABLE abilities_only (
    ability_id        INTEGER PRIMARY KEY,
    short_description TEXT NOT NULL
);
INSERT INTO abilities_only (ability_id, short_description) VALUES
    (5,   'Prevents being KOed from full HP, and one-hit KO moves.'),
    (7,   'Prevents paralysis.'),
    (26,  'Grants immunity to Ground-type moves.'),
    (30,  'Cures any major status ailment upon switching out.'),
    (32,  'Doubles the chance of moves'' extra effects.'),
    (34,  'Doubles Speed during strong sunlight.'),
    (42,  'Prevents Steel-type Pokemon from escaping.'),
    (46,  'Increases the PP cost of moves targeting the Pokemon by one.'),
    (65,  'Strengthens Grass moves to inflict 1.5x damage at 1/3 max HP or less.'),
    (84,  'Doubles Speed upon using or losing a held item.'),
    (120, 'Strengthens recoil moves to 1.2x their power.'),
    (126, 'Inverts stat changes.'),
    (131, 'Has a 30% chance of curing each adjacent ally of any major status ailment after each turn.'),
    (148, 'Strengthens moves to 1.3x their power when moving last.');

-- Moves. category: 'p' physical, 's' special, 'x' status. 0 power/accuracy = not applicable.
CREATE TABLE moves_only (
    move_id       INTEGER PRIMARY KEY,
    type_id       INTEGER NOT NULL,
    category      TEXT NOT NULL,
    power         INTEGER NOT NULL,
    accuracy      INTEGER NOT NULL,
    pp            INTEGER NOT NULL,
    description   TEXT NOT NULL,
    generation_id INTEGER NOT NULL
);
INSERT INTO moves_only (move_id, type_id, category, power, accuracy, pp, description, generation_id) VALUES
    (1,   1,  'p', 40,  100, 35, 'Inflicts regular damage.', 1),
    (24,  2,  'p', 30,  100, 30, 'Hits twice in one turn.', 1),
    (33,  1,  'p', 35,  95,  35, 'Inflicts regular damage.', 1),
    (43,  1,  'x', 0,   100, 30, 'Lowers the target''s Defense by one stage.', 1),
    (45,  1,  'x', 0,   100, 40, 'Lowers the target''s Attack by one stage.', 1),
    (73,  12, 'x', 0,   90,  10, 'Seeds the target, stealing HP from it every turn.', 1),
    (75,  12, 'p', 55,  95,  25, 'Has an increased chance for a critical hit.', 1),
    (76,  12, 's', 120, 100, 10, 'Requires a turn to charge before attacking.', 1),
    (80,  12, 's', 90,  100, 20, 'Hits every turn for 2-3 turns, then confuses the user.', 1),
    (84,  13, 's', 40,  100, 30, 'Has a 10% chance to paralyze the target.', 1),
    (92,  4,  'x', 0,   85,  10, 'Badly poisons the target.', 1),
    (237, 1,  's', 0,   100, 15, 'Power and type depend on the user''s IVs.', 2),
    (345, 12, 's', 60,  0,   20, 'Never misses.', 3),
    (354, 14, 's', 140, 90,  5,  'Lowers the user''s Special Attack by two stages after inflicting damage.', 3),
    (536, 12, 's', 65,  90,  10, 'Has a 50% chance to lower the target''s accuracy by one stage.', 5);

CREATE TABLE move_names (
    move_id           INTEGER NOT NULL,
    local_language_id INTEGER NOT NULL,
    name              TEXT NOT NULL
);
INSERT INTO move_names (move_id, local_language_id, name) VALUES
    (1,   9, 'Pound'),
    (24,  9, 'Double Kick'),
    (33,  9, 'Tackle'),
    (43,  9, 'Leer'),
    (45,  9, 'Growl'),
    (73,  9, 'Leech Seed'),
    (75,  9, 'Razor Leaf'),
    (76,  9, 'Solar Beam'),
    (80,  9, 'Petal Dance'),
    (84,  9, 'Thunder Shock'),
    (92,  9, 'Toxic'),
    (237, 9, 'Hidden Power'),
    (345, 9, 'Magical Leaf'),
    (354, 9, 'Psycho Boost'),
    (536, 9, 'Leaf Tornado');

-- Learnsets. move_method_id: 1 level-up, 2 egg, 4 machine.
-- The same learnset is given for each of the game groups 8, 9, 10, 11 and 14
-- (the cross join with the list of groups below); Snivy only exists from group 11.
CREATE TABLE moves (
    pokemon_id     INTEGER NOT NULL,
    move_id        INTEGER NOT NULL,
    game_group     INTEGER NOT NULL,
    move_method_id INTEGER NOT NULL
);
INSERT INTO moves (pokemon_id, move_id, game_group, move_method_id)
SELECT l.column1, l.column2, g.column1, l.column3
FROM (VALUES
    (1,     33,  1), -- Bulbasaur: Tackle
    (1,     45,  1), -- Bulbasaur: Growl
    (1,     73,  1), -- Bulbasaur: Leech Seed (only Bulbasaur)
    (1,     345, 2), -- Bulbasaur: Magical Leaf, egg move (only Bulbasaur)
    (1,     92,  4), -- Bulbasaur: Toxic
    (2,     33,  1), -- Ivysaur: Tackle
    (2,     45,  1), -- Ivysaur: Growl
    (2,     75,  1), -- Ivysaur: Razor Leaf (only Ivysaur)
    (2,     92,  4), -- Ivysaur: Toxic
    (3,     33,  1), -- Venusaur: Tackle
    (3,     45,  1), -- Venusaur: Growl
    (3,     80,  1), -- Venusaur: Petal Dance (only Venusaur)
    (3,     76,  4), -- Venusaur: Solar Beam (only Venusaur)
    (3,     92,  4), -- Venusaur: Toxic
    (81,    33,  1), -- Magnemite: Tackle
    (81,    84,  1), -- Magnemite: Thunder Shock
    (106,   24,  1), -- Hitmonlee: Double Kick
    (113,   1,   1), -- Chansey: Pound
    (201,   237, 1), -- Unown: Hidden Power
    (386,   43,  1), -- Deoxys: Leer
    (386,   354, 1), -- Deoxys: Psycho Boost
    (10001, 43,  1), -- Deoxys (Attack): Leer
    (10001, 354, 1), -- Deoxys (Attack): Psycho Boost
    (10002, 43,  1), -- Deoxys (Defense): Leer
    (10002, 354, 1)  -- Deoxys (Defense): Psycho Boost
) AS l, (VALUES (8), (9), (10), (11), (14)) AS g;
INSERT INTO moves (pokemon_id, move_id, game_group, move_method_id) VALUES
    (495, 33,  11, 1), (495, 43,  11, 1), (495, 536, 11, 1),
    (495, 33,  14, 1), (495, 43,  14, 1), (495, 536, 14, 1);

-- getNatures: nature_id is the games' internal nature index.
CREATE TABLE nature_names (
    nature_id         INTEGER NOT NULL,
    local_language_id INTEGER NOT NULL,
    name              TEXT NOT NULL
);
INSERT INTO nature_names (nature_id, local_language_id, name) VALUES
    (0, 9, 'Hardy'), (1, 9, 'Lonely'), (2, 9, 'Brave'), (3, 9, 'Adamant'),
    (4, 9, 'Naughty'), (5, 9, 'Bold'), (6, 9, 'Docile'), (7, 9, 'Relaxed'),
    (8, 9, 'Impish'), (9, 9, 'Lax'), (10, 9, 'Timid'), (11, 9, 'Hasty'),
    (12, 9, 'Serious'), (13, 9, 'Jolly'), (14, 9, 'Naive'), (15, 9, 'Modest'),
    (16, 9, 'Mild'), (17, 9, 'Quiet'), (18, 9, 'Bashful'), (19, 9, 'Rash'),
    (20, 9, 'Calm'), (21, 9, 'Gentle'), (22, 9, 'Sassy'), (23, 9, 'Careful'),
    (24, 9, 'Quirky');

-- Items. item_id is the games' internal item index; item 0 (no item) is skipped by queryItems.
CREATE TABLE items (
    item_id     INTEGER PRIMARY KEY,
    description TEXT NOT NULL,
    game_group  INTEGER NOT NULL
);
INSERT INTO items (item_id, description, game_group) VALUES
    (0,   'No item.', 8),
    (1,   'Catches a wild Pokemon without fail.', 8),
    (2,   'A high-performance Ball with a higher catch rate than a Great Ball.', 8),
    (3,   'A good Ball with a higher catch rate than a Poke Ball.', 8),
    (4,   'A device for catching wild Pokemon.', 8),
    (5,   'A special Ball used only in the Great Marsh.', 8),
    (6,   'Works especially well on Water- and Bug-type Pokemon.', 8),
    (7,   'Works especially well on Pokemon underwater.', 8),
    (8,   'Works especially well on weaker Pokemon.', 8),
    (9,   'Works especially well on Pokemon caught before.', 8),
    (10,  'Works better the more turns the battle lasts.', 8),
    (11,  'Makes a caught Pokemon more friendly.', 8),
    (12,  'A somewhat rare Ball made to commemorate an event.', 8),
    (13,  'Works especially well at night or in caves.', 8),
    (14,  'Restores the caught Pokemon''s HP and status.', 8),
    (15,  'Works especially well at the start of a battle.', 8),
    (16,  'A quite rare Ball made to commemorate an event.', 8),
    (492, 'Makes it easier to catch fast Pokemon.', 10),
    (493, 'Works better the higher your Pokemon''s level.', 10),
    (494, 'Works especially well on Pokemon hooked with a rod.', 10),
    (495, 'Works especially well on heavy Pokemon.', 10),
    (496, 'Works especially well on Pokemon of the opposite gender.', 10),
    (497, 'Makes a caught Pokemon immediately friendly.', 10),
    (498, 'Works especially well on Pokemon that evolve with a Moon Stone.', 10),
    (499, 'A special Ball used in the Bug-Catching Contest.', 10),
    (576, 'A Ball that appears in the Dream World.', 11),
    (112, 'Boosts Dragon and Ghost moves of Giratina, changing its form.', 9),
    (234, 'Restores 1/16 of max HP at the end of each turn.', 8),
    (270, 'Boosts moves to 1.3x but costs 1/10 of max HP per hit.', 8),
    (287, 'Boosts Speed to 1.5x but locks the holder into one move.', 8),
    (538, 'Boosts Defense and Special Defense of Pokemon that can still evolve.', 11),
    (540, 'Damages attackers making contact by 1/6 of their max HP.', 11),
    (638, 'A glass that reveals the truth; changes the forme of some Pokemon.', 14);

CREATE TABLE item_names (
    true_item_id      INTEGER NOT NULL,
    local_language_id INTEGER NOT NULL,
    name              TEXT NOT NULL
);
INSERT INTO item_names (true_item_id, local_language_id, name) VALUES
    (0,   9, 'None'),
    (1,   9, 'Master Ball'),
    (2,   9, 'Ultra Ball'),
    (3,   9, 'Great Ball'),
    (4,   9, 'Poké Ball'),
    (5,   9, 'Safari Ball'),
    (6,   9, 'Net Ball'),
    (7,   9, 'Dive Ball'),
    (8,   9, 'Nest Ball'),
    (9,   9, 'Repeat Ball'),
    (10,  9, 'Timer Ball'),
    (11,  9, 'Luxury Ball'),
    (12,  9, 'Premier Ball'),
    (13,  9, 'Dusk Ball'),
    (14,  9, 'Heal Ball'),
    (15,  9, 'Quick Ball'),
    (16,  9, 'Cherish Ball'),
    (492, 9, 'Fast Ball'),
    (493, 9, 'Level Ball'),
    (494, 9, 'Lure Ball'),
    (495, 9, 'Heavy Ball'),
    (496, 9, 'Love Ball'),
    (497, 9, 'Friend Ball'),
    (498, 9, 'Moon Ball'),
    (499, 9, 'Sport Ball'),
    (576, 9, 'Dream Ball'),
    (112, 9, 'Griseous Orb'),
    (234, 9, 'Leftovers'),
    (270, 9, 'Life Orb'),
    (287, 9, 'Choice Scarf'),
    (538, 9, 'Eviolite'),
    (540, 9, 'Rocky Helmet'),
    (638, 9, 'Reveal Glass');

-- getPokeballs: ball id N is shown at spinner position N-1; id 4 is the Poke Ball.
CREATE TABLE pokeball (
    id         INTEGER PRIMARY KEY,
    item_id    INTEGER NOT NULL,
    game_group INTEGER NOT NULL
);
INSERT INTO pokeball (id, item_id, game_group) VALUES
    (1,  1,   8), (2,  2,   8), (3,  3,   8), (4,  4,   8),
    (5,  5,   8), (6,  6,   8), (7,  7,   8), (8,  8,   8),
    (9,  9,   8), (10, 10,  8), (11, 11,  8), (12, 12,  8),
    (13, 13,  8), (14, 14,  8), (15, 15,  8), (16, 16,  8),
    (17, 492, 10), (18, 493, 10), (19, 494, 10), (20, 495, 10),
    (21, 496, 10), (22, 497, 10), (23, 498, 10), (24, 499, 10),
    (25, 576, 11);

-- getPokerusStrains reads 0 id, 1 name in table order; MiscFragment maps id 17 to
-- position 1 and id 16 to position 2, so the rows must stay in this order.
CREATE TABLE pokerus (
    id   INTEGER NOT NULL,
    name TEXT NOT NULL
);
INSERT INTO pokerus (id, name) VALUES
    (0,  'None'),
    (17, 'Infected'),
    (16, 'Cured');

-- getCountries: MiscFragment maps ids 1-5 to positions 0-4 and ids 7, 8 to 5, 6.
CREATE TABLE countries (
    id   INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);
INSERT INTO countries (id, name) VALUES
    (1, 'Japanese'), (2, 'English'), (3, 'French'), (4, 'Italian'),
    (5, 'German'), (7, 'Spanish'), (8, 'Korean');

-- getHometowns: position 0 is "any"; MiscFragment maps ids 1-5 to positions 1-5,
-- 7-8 to 6-7, 10-12 to 8-10 and 20-23 to 11-14, so every Gen-4 hometown is at the first
-- Gen-4 group (8) and each game's list holds every id that the map counts.
CREATE TABLE hometown (
    id         INTEGER PRIMARY KEY,
    name       TEXT NOT NULL,
    game_group INTEGER NOT NULL
);
INSERT INTO hometown (id, name, game_group) VALUES
    (1,  'Sapphire',   5),
    (2,  'Ruby',       5),
    (3,  'Emerald',    5),
    (4,  'FireRed',    5),
    (5,  'LeafGreen',  5),
    (7,  'HeartGold',  8),
    (8,  'SoulSilver', 8),
    (10, 'Diamond',    8),
    (11, 'Pearl',      8),
    (12, 'Platinum',   8),
    (20, 'White',      11),
    (21, 'Black',      11),
    (22, 'White 2',    14),
    (23, 'Black 2',    14);

-- getLocations: location_dp (default), location_ss (group 10), location_bw (groups 11, 14).
CREATE TABLE location_dp (
    id   INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);
INSERT INTO location_dp (id, name) VALUES
    (1, 'Twinleaf Town'), (2, 'Sandgem Town'), (3, 'Floaroma Town'), (4, 'Solaceon Town');

CREATE TABLE location_ss (
    id   INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);
INSERT INTO location_ss (id, name) VALUES
    (126, 'New Bark Town'), (127, 'Cherrygrove City'), (128, 'Violet City'), (129, 'Azalea Town');

CREATE TABLE location_bw (
    id   INTEGER PRIMARY KEY,
    name TEXT NOT NULL
);
INSERT INTO location_bw (id, name) VALUES
    (4, 'Nuvema Town'), (5, 'Accumula Town'), (6, 'Striaton City'), (7, 'Nacrene City');

-- getEvents / getEvent read select * by position: 0 note, 1 kind, 2 title, 3 quantity,
-- 4 pkm_id (the description), 5 code, 6 event_id; then group_id, event_date.
CREATE TABLE events (
    note       TEXT NOT NULL,
    kind       INTEGER NOT NULL,
    title      TEXT NOT NULL,
    quantity   INTEGER NOT NULL,
    pkm_id     TEXT NOT NULL,
    code       TEXT NOT NULL,
    event_id   INTEGER NOT NULL,
    group_id   INTEGER NOT NULL,
    event_date TEXT NOT NULL
);
INSERT INTO events (note, kind, title, quantity, pkm_id, code, event_id, group_id, event_date) VALUES
    ('Darkrai',  1, 'Member Card Darkrai',    1, 'Level 40 Darkrai from the Member Card event',         'MEMBERCARD', 101,  8, '2008-09-01'),
    ('Shaymin',  1, 'Oak''s Letter Shaymin',  1, 'Level 30 Shaymin from Oak''s Letter',                 'OAKSLETTER', 102,  9, '2009-03-06'),
    ('Arceus',   1, 'Azure Flute Arceus',     1, 'Level 80 Arceus from the Azure Flute event',          'AZUREFLUTE', 103,  9, '2009-11-01'),
    ('Pikachu',  2, 'Colored Pencil Pikachu', 3, 'Level 50 Pikachu holding a Colored Pencil',           'PENCILPIKA', 104, 10, '2010-05-20'),
    ('Victini',  1, 'Liberty Pass Victini',   1, 'Level 15 Victini from the Liberty Pass',              'LIBERTYPAS', 201, 11, '2011-03-06'),
    ('Keldeo',   2, 'Keldeo 2012',            2, 'Level 15 Keldeo knowing Secret Sword',                'KELDEO2012', 202, 14, '2012-10-07'),
    ('Genesect', 1, 'Plasma Genesect',        1, 'Level 100 Genesect holding a Shock Drive',            'GENESECT13', 203, 14, '2013-02-10');

COMMIT;
