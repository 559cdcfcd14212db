# Builds the bundled SQLite database from src/main/sql/database.sql and splits it into src/main/assets/vaste14.1.jpeg .. vaste14.14.jpeg (run from the repo root: sh src/main/sql/build-assets.sh).
set -eu
sql=src/main/sql/database.sql
assets=src/main/assets
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT INT TERM
sqlite3 -bail "$tmp/db" < "$sql"
mkdir -p "$assets"
rm -f "$assets"/vaste14.*.jpeg
# 14 pieces in order; concatenating vaste14.1.jpeg .. vaste14.14.jpeg gives back the database.
split -n 14 -d -a 2 "$tmp/db" "$tmp/part."
i=1
for part in "$tmp"/part.*; do
    mv "$part" "$assets/vaste14.$i.jpeg"
    i=$((i + 1))
done
[ "$i" -eq 15 ] || { echo "expected 14 pieces" >&2; exit 1; }
echo "built $(wc -c < "$tmp/db") bytes into 14 pieces $assets/vaste14.1.jpeg .. vaste14.14.jpeg"
