/*
 * Room database for categories, lessons, words, sentences and folders at schema version 3, kept as
 * a single static instance. On a fresh install Room seeds the file from the bundled data.db asset;
 * older installs are upgraded by migrations 1→2 and 2→3, each of which replays a SQL script from
 * assets. getInstance stores the caller's context in a static field, builds the database on the
 * first call, and hands the instance to the callback on the calling thread. The migrations read
 * that static context, so getInstance must have been called before Room opens the database and
 * runs them.
 */
package com.pelrolin.englishwordss.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelrolin.englishwordss.Data.Dao.CatDao;
import com.pelrolin.englishwordss.Data.Dao.FolderDao;
import com.pelrolin.englishwordss.Data.Dao.LessonDao;
import com.pelrolin.englishwordss.Data.Dao.SentenceDao;
import com.pelrolin.englishwordss.Data.Dao.WordDao;
import com.pelrolin.englishwordss.Data.Entity.Category;
import com.pelrolin.englishwordss.Data.Entity.Folder;
import com.pelrolin.englishwordss.Data.Entity.Lesson;
import com.pelrolin.englishwordss.Data.Entity.Sentence;
import com.pelrolin.englishwordss.Data.Entity.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

@SuppressWarnings({"Room: InvalidColumnInPartialIndex", "NullableProblems", "deprecation"})
@Database(entities = {Category.class, Lesson.class, Word.class, Sentence.class, Folder.class}, version = 3)
public abstract class DataBase extends RoomDatabase {

    private static final String TAG = "DataBase";

    // Runs when Room finds an existing database at version 1.
    static  Migration migration_1_2=new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
           runMigrationFromAssets(database,2);
        }
    };

    static  Migration migration_2_3=new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            runMigrationFromAssets(database,3);
        }
    };



    private static DataBase contentDB;
    private static String DB_LOCATION;
    public static SQLiteDatabase db;
    // Set on every getInstance call; the migration runner reads it to open the asset scripts.
    public static Context context;

    public abstract WordDao WordDao();
    public abstract LessonDao LessonDao();
    public abstract  CatDao CatDao();
    public abstract SentenceDao SentenceDao();
    public abstract FolderDao FolderDao();



    // Building the database does not open it; Room opens it and runs any migrations on first
    // access, which happens after context has been assigned here.
    public static void getInstance(Context mContext, final Callback<DataBase> callback) {
        context = mContext;
        if (contentDB == null) {
            // Assigned only on the first build.
            DB_LOCATION = "/data/data/com.pelrolin.englishwordss/databases/";


            // createFromAsset copies the asset only when no data.db file exists yet; an existing
            // file is opened and migrated instead.
            contentDB = Room.databaseBuilder(mContext.getApplicationContext(), DataBase.class, "data.db")
                    .createFromAsset("data.db")
                    .addMigrations(migration_1_2,migration_2_3)
                    .build();
        }

        // A null callback is allowed; the instance is still built and kept for later calls.
        if (callback != null) {
            callback.onResult(contentDB);
        }
    }

    // Runs the SQL script for the given target version from assets; INSERTs become INSERT OR IGNORE
    // and failing statements are skipped.
    private static void runMigrationFromAssets(SupportSQLiteDatabase database, int toVersion){

        // Depends on the static context assigned in getInstance.
        Context appContext = context.getApplicationContext();
         String sqlFileName = "";

        if (2 == toVersion) {
            sqlFileName = "migrations/2025-09-06-1-2.sql";
        } else if (3 == toVersion) {
            sqlFileName = "migrations/2025-11-03-2-3.sql";
        }

        try (InputStream inputStream = appContext.getAssets().open(sqlFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {

            StringBuilder currentStatement = new StringBuilder();
            String line;

            // All statements run inside one transaction, so the script is committed together or
            // rolled back together.
            database.beginTransaction();
            try {
                while ((line = reader.readLine()) != null) {
                    line = line.trim();

                    // Only whole-line comments are skipped; a line must start with "--" after
                    // trimming.
                    if (line.isEmpty() || line.startsWith("--")) {
                        continue;
                    }

                    // Lines are joined with spaces until one ends with ";", so "INSERT INTO t"
                    // followed by "VALUES (1);" runs as one statement.
                    currentStatement.append(line).append(" ");

                    if (line.endsWith(";")) {
                        String statement = currentStatement.toString().trim();
                        currentStatement.setLength(0);

                        // The match is case-sensitive and anchored at the start; only statements
                        // that begin exactly with "INSERT INTO" are rewritten.
                        if (statement.startsWith("INSERT INTO")) {
                            statement = statement.replaceFirst("INSERT INTO", "INSERT OR IGNORE INTO");
                        }

                        // A failing statement is logged and skipped without stopping the script,
                        // and the transaction still commits.
                        try {
                            database.execSQL(statement);
                        } catch (Exception e) {
                            Log.w(TAG, "Skipping statement due to error: " + e.getMessage());
                        }
                    }
                }
                // This line is reached only when the whole file has been read; an IOException
                // partway through ends the transaction without success, so Room rolls it back
                // before the RuntimeException is thrown. Text after the last ";" is never run.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

        } catch (IOException e) {
            Log.e(TAG, "Error reading migration SQL file", e);
            throw new RuntimeException("Migration failed: " + e.getMessage(), e);
        }
    }


    private static boolean dbExists() {
        try {
            String dbPath = DB_LOCATION + "data.db";
            File dbFile = new File(dbPath);
            return dbFile.exists();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            return false;
        }
    }

    private static void copyDb(final InputStream inputStream, final OutputStream outputStream) {
        try {
            byte[] buffer = new byte[1024];
            int length;

            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.e(TAG, "copyDb: ");
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private static void checkDb(final Context context) {
        if (!dbExists()) {
            try {
                File file = new File(DB_LOCATION);
                if (!file.exists()) {
                    file.mkdir();
                }

                InputStream inputStream = context.getAssets().open("data.db");
                OutputStream outputStream = new FileOutputStream(DB_LOCATION + "data.db");

                copyDb(inputStream, outputStream);
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    // Receives the database instance synchronously from getInstance.
    public interface Callback<T> {
        void onResult(T result);
    }
}
