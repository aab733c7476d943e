#!/bin/sh
# Rebuilds src/main/assets/data.db (Room schema 3 = version-1 content + both migration scripts)
# and src/main/assets/sqlite_504.db with sqlite3, after checking that the migration scripts run
# cleanly on a version-1 database, the way DataBase.runMigrationFromAssets runs them.
set -e
cd "$(dirname "$0")"
A=../src/main/assets M="$A/migrations/2025-09-06-1-2.sql $A/migrations/2025-11-03-2-3.sql"
T=$(mktemp) && trap 'rm -f $T' EXIT
cat schema.sql data.sql | sqlite3 -bail $T
sed 's/^INSERT INTO/INSERT OR IGNORE INTO/' $M | sqlite3 -bail $T
rm -f $A/data.db $A/sqlite_504.db
{ echo 'PRAGMA page_size=1024;'; cat schema.sql data.sql $M; echo 'PRAGMA user_version=3;'; } | sqlite3 -bail $A/data.db
{ echo 'PRAGMA page_size=1024;'; cat sqlite_504.sql; } | sqlite3 -bail $A/sqlite_504.db
