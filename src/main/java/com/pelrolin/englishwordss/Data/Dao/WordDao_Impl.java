/*
 * Stores and reads Word objects in the SQLite table tbl_word through Room, and carries out the
 * WordDao operations directly with prepared statements and cursors. Writes go through two
 * statement adapters built once in the constructor: one inserts or replaces a full row, the other
 * updates the row matched by id, and each write runs inside its own transaction. Reads take a
 * pooled RoomSQLiteQuery, bind arguments in the order their placeholders appear in the SQL, run it
 * through DBUtil.query, and copy all fifteen columns of each row into a fresh Word, turning SQL
 * NULL into Java null. Count queries return one Integer taken from the first column of the first
 * row. Every read closes its cursor and releases its statement in a finally block, so a query that
 * throws leaks neither. The only shared state is the RoomDatabase and the two adapters, all
 * assigned once in the constructor.
 */
package com.pelrolin.englishwordss.Data.Dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrolin.englishwordss.Data.Entity.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declared final and holding only final references, so an instance carries no per-call data; each
 * method creates and discards its own statement and cursor.
 */
public final class WordDao_Impl implements WordDao {
  /**
   * Database that every query and transaction in this class runs against; supplied by the caller
   * and kept for the life of the object.
   */
  private final RoomDatabase db;

  /**
   * Keeps one compiled INSERT statement and rebinds it for each Word passed to insertWord; the SQL
   * comes from the createQuery override set up in the constructor.
   */
  private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

  /**
   * Same approach for updates: one compiled UPDATE is reused for each call to updateWord and
   * filled by the bind override defined in the constructor.
   */
  private final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

  /**
   * Both adapters are anonymous subclasses tied to the same database. Here they only define SQL
   * text and binders; no statement is compiled or executed until the first insert or update call.
   */
  public WordDao_Impl(RoomDatabase db) {
    this.db = db;
    // createQuery supplies the statement text and bind copies one Word into it; the adapter calls
    // bind once per insert.
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(db) {
      @Override
      public String createQuery() {
        // Fifteen column names in the same order as the fifteen placeholders, and bind fills
        // placeholder n with the field for column n, so adding or reordering a column means
        // changing this string and every bind index together. OR REPLACE means a row that clashes
        // on a unique or primary key is deleted and the new row written in its place, so inserting
        // a Word whose id already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `tbl_word` (`id`,`word_id`,`lesson_id`,`cat_id`,`word`,`translate`,`pos`,`antonym`,`synonym`,`pronounciation`,`saved`,`image`,`progress`,`progress_total`,`isSeen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs on the caller's thread inside the transaction that insertWord opens.
      @Override
      public void bind(SupportSQLiteStatement stmt, Word value) {
        // Every field is a boxed type, so each one is checked for null first and bound as SQL
        // NULL. Calling bindLong on a null Integer would throw a NullPointerException while
        // unboxing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // The Integer is unboxed and widened to long, so an id of 7 is stored as the SQLite
          // integer 7.
          stmt.bindLong(1, value.id);
        }
        if (value.word_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.word_id);
        }
        if (value.lesson_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.lesson_id);
        }
        if (value.cat_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.cat_id);
        }
        // Text columns from word through image, placeholders 5 to 12, go through bindString, so
        // each stored value keeps the exact characters of its field.
        if (value.word == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.word);
        }
        if (value.translate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.translate);
        }
        if (value.pos == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pos);
        }
        if (value.antonym == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.antonym);
        }
        if (value.synonym == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.synonym);
        }
        if (value.pronounciation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pronounciation);
        }
        // saved is bound as text, not as a number; getSavedWords and checkBookmarks filter it with
        // string equality and LIKE patterns.
        if (value.saved == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.saved);
        }
        if (value.image == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image);
        }
        // progress and progress_total go back to bindLong. The read methods compare them as
        // numbers (progress < 4, progress >= 4, progress_total > 0 or = 0), and a NULL in either
        // column makes every comparison on that column unknown, which WHERE treats as not
        // matching.
        if (value.progress == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.progress);
        }
        if (value.progress_total == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.progress_total);
        }
        // isSeen is bound as an integer; getSeenWords and getSeenWordsInLesson select only rows
        // where it equals 1.
        if (value.isSeen == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.isSeen);
        }
      }
    };
    // Differs from the insertion adapter only in its SQL and in binding one extra placeholder, the
    // id used by the WHERE clause.
    this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(db) {
      @Override
      public String createQuery() {
        // SET rewrites all fifteen columns, id included, and WHERE id = ? picks the row:
        // placeholders 1 to 15 take the new values and 16 the key. OR ABORT means a constraint
        // violation stops this statement, undoes its change and surfaces as an exception in
        // updateWord. When no row has that id nothing changes and no error is raised.
        return "UPDATE OR ABORT `tbl_word` SET `id` = ?,`word_id` = ?,`lesson_id` = ?,`cat_id` = ?,`word` = ?,`translate` = ?,`pos` = ?,`antonym` = ?,`synonym` = ?,`pronounciation` = ?,`saved` = ?,`image` = ?,`progress` = ?,`progress_total` = ?,`isSeen` = ? WHERE `id` = ?";
      }

      // Called by handle once for each Word, inside the transaction opened by updateWord.
      @Override
      public void bind(SupportSQLiteStatement stmt, Word value) {
        // Placeholders 1 to 15 are bound exactly as in the insert binder, so a row written by
        // insertWord and then updated with an unchanged Word keeps the same values.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.word_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.word_id);
        }
        if (value.lesson_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.lesson_id);
        }
        if (value.cat_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.cat_id);
        }
        if (value.word == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.word);
        }
        if (value.translate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.translate);
        }
        if (value.pos == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pos);
        }
        if (value.antonym == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.antonym);
        }
        if (value.synonym == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.synonym);
        }
        if (value.pronounciation == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pronounciation);
        }
        if (value.saved == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.saved);
        }
        if (value.image == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.image);
        }
        if (value.progress == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.progress);
        }
        if (value.progress_total == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.progress_total);
        }
        if (value.isSeen == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.isSeen);
        }
        // Placeholder 16 feeds WHERE id = ?, so the same id is bound twice. A null id binds NULL
        // here, and since id = NULL is never true in SQL, the update then matches no row.
        if (value.id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.id);
        }
      }
    };
  }

  /**
   * Writes one Word as a single-row transaction. If the insert throws, endTransaction runs without
   * the success flag and the database rolls the change back, so no partial write survives.
   */
  @Override
  public void insertWord(final Word word) {
    // Fails fast with an exception if the calling thread is inside a suspending Room transaction,
    // where this blocking access is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds the Word through the insertion adapter's bind override and executes INSERT OR
      // REPLACE once.
      __insertionAdapterOfWord.insert(word);
      // Must come after the insert and before endTransaction; leaving it out would make
      // endTransaction roll back a write that succeeded.
      db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so this thread always closes the transaction it opened.
      db.endTransaction();
    }
  }

  /**
   * Applies the UPDATE for one Word inside its own transaction, committing or rolling back the
   * same way as insertWord.
   */
  @Override
  public void updateWord(final Word word) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the Word and executes the UPDATE, returning how many rows changed; a Word
      // whose id matches no row changes nothing and does not throw.
      __updateAdapterOfWord.handle(word);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Looks up one row by id and returns it as a Word, or null when no row matches. ID is a
   * primitive int, so a null key cannot be passed.
   */
  @Override
  public Word getWord(final int ID) {
    // SQLite treats column names without regard to case, so ID here refers to the id column; the
    // single placeholder is bound below.
    final String _sql = "SELECT * FROM tbl_word where ID =?";
    // Takes a statement object from Room's shared pool sized for one argument. It must go back
    // through release() once the cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite placeholder indexes start at 1, not 0.
    _statement.bindLong(_argIndex, ID);
    db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means no cancellation
    // signal; the query runs on the calling thread.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping below
      // uses index access. A missing column throws IllegalArgumentException here instead of
      // yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final Word _result;
      // Only the first row is read and any further matching rows are ignored; an empty cursor
      // makes moveToFirst return false.
      if(_cursor.moveToFirst()) {
        _result = new Word();
        final Integer _tmpId;
        // Android's getInt returns 0 for a NULL cell, so this isNull test is what keeps a missing
        // value as null instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Assigned straight to the public field; the Word is built with its no-argument
        // constructor and filled one field at a time.
        _result.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _result.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _result.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _result.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          // With isNull checked first, a null word field can only come from the NULL branch, never
          // from getString.
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _result.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _result.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _result.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _result.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _result.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _result.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _result.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _result.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _result.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _result.isSeen = _tmpIsSeen;
      } else {
        // No matching row: the caller receives null and has to check for it before reading any
        // field.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first frees its data window, and releasing the statement afterwards
      // returns it to the pool. Both run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in tbl_word, with no filter.
   */
  @Override
  public Integer getAllWordsCount() {
    final String _sql = "SELECT COUNT(*) FROM tbl_word";
    // The SQL has no placeholders, so the statement is acquired with zero arguments, but it still
    // comes from the pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT(*) without GROUP BY always yields exactly one row holding a non-null number, so this
      // branch reads the count; on an empty table that count is 0, not null.
      if(_cursor.moveToFirst()) {
        // This null check and the else branch below follow the same shape as the row readers; for
        // a COUNT query they are reached only if the cursor itself has no row.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit rows picked at random from category cID, with lesson_id at or below
   * lessonID, any id except wordID, and a non-null synonym. Example: wordID 12, lessonID 3, cID 5,
   * limit 3 returns at most three rows from category 5 whose lesson_id is 3 or lower, none of them
   * row 12; if only two rows qualify, the list holds two.
   */
  @Override
  public List<Word> getTestChoices(final int wordID, final int lessonID, final int cID, final int limit) {
    // ORDER BY RANDOM() shuffles all qualifying rows before LIMIT cuts the list, so repeated calls
    // can return different rows in a different order. A row whose lesson_id or cat_id is NULL
    // fails its comparison and is skipped, as is any row with synonym NULL.
    final String _sql = "SELECT * FROM tbl_word WHERE lesson_id <= ? AND cat_id= ? AND id != ?  AND synonym IS NOT NULL ORDER BY RANDOM() LIMIT ?";
    // The number passed to acquire has to equal the number of placeholders, four here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders are bound in the order they appear in the SQL, which differs from the parameter
    // order: lessonID first, then cID, then wordID, then limit. Swapping any two would filter on
    // the wrong column without any error.
    _statement.bindLong(_argIndex, lessonID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, wordID);
    _argIndex = 4;
    // SQLite treats LIMIT 0 as an empty result and a negative limit as no limit, so a limit of -1
    // returns every qualifying row.
    _statement.bindLong(_argIndex, limit);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      // Initial capacity is the row count, so the list does not regrow while rows are added.
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. An empty
      // cursor skips the loop and the method returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        // Each row gets its own new Word; no instance is shared between list entries.
        _result.add(_item);
      }
      // List order is the cursor order, which here is the random order chosen by SQLite.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of one lesson, with no category filter and no ORDER BY, so the order of the
   * list is whatever SQLite produces. The lesson is passed as a String and bound as text.
   */
  @Override
  public List<Word> getWordsByLesson(final String lessonID) {
    final String _sql = "SELECT * FROM tbl_word WHERE lesson_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lessonID binds NULL, and lesson_id = NULL is never true in SQL, so the result is an
    // empty list, not the rows whose lesson is missing.
    if (lessonID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Text compared with lesson_id follows SQLite's type affinity rules: if that column has
      // INTEGER affinity, a numeric string such as "3" is converted and matches lesson 3.
      _statement.bindString(_argIndex, lessonID);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // Rows are mapped in the order SQLite returns them; each pass reads all fifteen columns
      // through the positions cached above.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          // lesson_id is read back with getInt even though the argument was bound as text, so each
          // Word holds an Integer lesson id.
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns, in ascending id order, up to count rows of one category and one lesson whose progress
   * is below 4. Rows with progress NULL are left out, because NULL < 4 is not true. Example:
   * lessonID 2, catID 5, count 10, with rows in that lesson and category whose progress is 0, 3, 4
   * and NULL, returns only the first two.
   */
  @Override
  public List<Word> getTestWords(final int lessonID, final int catID, final int count) {
    final String _sql = "SELECT * FROM tbl_word WHERE cat_id= ? AND lesson_id= ?  AND progress <4 ORDER BY id LIMIT ?";
    // Three placeholders, so the pooled statement is acquired for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // cat_id comes first in the SQL, so catID takes index 1 and lessonID index 2, the reverse of
    // the parameter list.
    _statement.bindLong(_argIndex, catID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonID);
    _argIndex = 3;
    // count fills LIMIT. Because ORDER BY id is applied first, the lowest qualifying ids always
    // win, and unchanged data gives the same rows on every call.
    _statement.bindLong(_argIndex, count);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // The first element has the smallest qualifying id, and each later one a larger id.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows, across every lesson and category, whose isSeen equals 1; rows with 0, NULL
   * or any other number are left out.
   */
  @Override
  public List<Word> getSeenWords() {
    // No ORDER BY, so callers should not depend on the order of the list.
    final String _sql = "SELECT * FROM tbl_word WHERE isSeen = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // Every Word built here reads isSeen as 1, since the WHERE clause admits no other value.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Limits getSeenWords to one lesson: lesson_id must equal lessonID and isSeen must be 1. Unlike
   * getWordsByLesson the lesson is an int bound with bindLong, and unlike getTestWords no category
   * filter applies, so seen rows from every category in that lesson are returned.
   */
  @Override
  public List<Word> getSeenWordsInLesson(final int lessonID) {
    final String _sql = "SELECT * FROM tbl_word WHERE lesson_id = ? AND isSeen = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is lesson_id; the isSeen value is fixed in the SQL text, not bound.
    _statement.bindLong(_argIndex, lessonID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // Each returned Word has lesson_id equal to lessonID and isSeen equal to 1, both fixed by
      // the WHERE clause.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows that pass at least one of two tests: progress at 4 or above, or progress_total
   * above 0; a row passing both is counted once. Example: rows with (progress, progress_total) of
   * (5, 0), (2, 1), (2, 0) and (NULL, 3) give 3, because only (2, 0) fails both tests.
   */
  @Override
  public Integer getLearnedWords() {
    // The parentheses keep the two tests as one OR condition. In the variants below, where it is
    // joined with AND filters, leaving them out would let any row with progress_total above 0 be
    // counted whatever its lesson or category, since AND binds tighter than OR.
    final String _sql = "SELECT COUNT(*) FROM tbl_word WHERE (progress >=4 OR progress_total > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Integer _result;
      // The COUNT row is always present, so the result is a number from 0 up; the null paths
      // mirror the other count readers.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same test as getLearnedWords, limited to rows whose lesson_id equals id and whose
   * cat_id equals cID.
   */
  @Override
  public Integer getLearnedWordsInLesson(final int id, final int cID) {
    final String _sql = "SELECT COUNT(*) FROM tbl_word WHERE lesson_id =? AND cat_id= ? AND (progress >=4 OR progress_total > 0)";
    // Two placeholders, so the statement is acquired for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id binds to lesson_id and cID to cat_id, in the same left-to-right order as the SQL.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, cID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same test limited to one category across all lessons. For a category whose rows
   * all have a non-null lesson_id, the result equals the sum of getLearnedWordsInLesson over those
   * lessons.
   */
  @Override
  public Integer getLearnedWordsInCat(final int catID) {
    final String _sql = "SELECT COUNT(*) FROM tbl_word WHERE cat_id= ? AND (progress >=4 OR progress_total > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // catID is the only bound value; the progress thresholds are part of the SQL text.
    _statement.bindLong(_argIndex, catID);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose saved text equals value or matches any of three LIKE patterns supplied by
   * the caller. The method adds no wildcards, so the patterns must carry their own % or _. For
   * instance, with arguments "a", "a,%", "%,a" and "%,a,%", a row whose saved is "b,a,c" matches
   * only through the fourth pattern, and one whose saved is "a" only through the first.
   */
  @Override
  public List<Word> getSavedWords(final String value, final String prefix, final String suffix,
      final String middle) {
    // By default SQLite's LIKE ignores case for ASCII letters, while = compares exactly, so the
    // first test is stricter about case than the other three.
    final String _sql = "SELECT * FROM tbl_word WHERE saved = ? OR saved LIKE ? OR saved LIKE ? OR saved LIKE ?";
    // Four placeholders, bound below in the order value, prefix, suffix, middle, matching the SQL
    // left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Any of the four arguments may be null. A NULL binding makes its test unknown, so that test
    // matches nothing while the other three still apply.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    _argIndex = 3;
    if (suffix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suffix);
    }
    _argIndex = 4;
    if (middle == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, middle);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // A row that passes several of the four tests still appears once, because WHERE only filters
      // rows and never duplicates them.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns, lowest id first, up to count rows of one category whose progress is below 4 and whose
   * progress_total is exactly 0. None of these rows pass the test used by the learned counts
   * above. Example: a row with progress 3 and progress_total 2 is returned by getTestWords but not
   * here.
   */
  @Override
  public List<Word> getTestWordsForKeeping(final Integer catID, final int count) {
    final String _sql = "SELECT * FROM tbl_word WHERE cat_id = ? AND progress <4 AND progress_total=0 ORDER BY id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // catID is a boxed Integer. A null binds NULL, and cat_id = NULL is never true, so a null
    // category gives an empty list.
    if (catID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, catID);
    }
    _argIndex = 2;
    // count fills the LIMIT placeholder at index 2; a negative count removes the limit, as in
    // getTestChoices.
    _statement.bindLong(_argIndex, count);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // Each Word here has progress_total 0 and a non-null progress below 4, as the WHERE clause
      // requires.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same progress filter as getTestWordsForKeeping, but instead of one category it takes
   * every row with cat_id greater than 4. Rows with cat_id 4 or less, or NULL, are skipped.
   */
  @Override
  public List<Word> getTestWordsAllCats(final int count) {
    final String _sql = "SELECT * FROM tbl_word WHERE cat_id > 4 AND progress <4 AND progress_total=0 ORDER BY id LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is the only bound value; the category bound 4 and the progress threshold are written
    // into the SQL.
    _statement.bindLong(_argIndex, count);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_id");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslate = CursorUtil.getColumnIndexOrThrow(_cursor, "translate");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfAntonym = CursorUtil.getColumnIndexOrThrow(_cursor, "antonym");
      final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
      final int _cursorIndexOfPronounciation = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounciation");
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "saved");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "progress_total");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
      // Ids ascend through the list, and progress_total is 0 on every row, as in
      // getTestWordsForKeeping.
      while(_cursor.moveToNext()) {
        final Word _item;
        _item = new Word();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        final Integer _tmpWord_id;
        if (_cursor.isNull(_cursorIndexOfWordId)) {
          _tmpWord_id = null;
        } else {
          _tmpWord_id = _cursor.getInt(_cursorIndexOfWordId);
        }
        _item.word_id = _tmpWord_id;
        final Integer _tmpLesson_id;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLesson_id = null;
        } else {
          _tmpLesson_id = _cursor.getInt(_cursorIndexOfLessonId);
        }
        _item.lesson_id = _tmpLesson_id;
        final Integer _tmpCat_id;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCat_id = null;
        } else {
          _tmpCat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        _item.cat_id = _tmpCat_id;
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        _item.word = _tmpWord;
        final String _tmpTranslate;
        if (_cursor.isNull(_cursorIndexOfTranslate)) {
          _tmpTranslate = null;
        } else {
          _tmpTranslate = _cursor.getString(_cursorIndexOfTranslate);
        }
        _item.translate = _tmpTranslate;
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        _item.pos = _tmpPos;
        final String _tmpAntonym;
        if (_cursor.isNull(_cursorIndexOfAntonym)) {
          _tmpAntonym = null;
        } else {
          _tmpAntonym = _cursor.getString(_cursorIndexOfAntonym);
        }
        _item.antonym = _tmpAntonym;
        final String _tmpSynonym;
        if (_cursor.isNull(_cursorIndexOfSynonym)) {
          _tmpSynonym = null;
        } else {
          _tmpSynonym = _cursor.getString(_cursorIndexOfSynonym);
        }
        _item.synonym = _tmpSynonym;
        final String _tmpPronounciation;
        if (_cursor.isNull(_cursorIndexOfPronounciation)) {
          _tmpPronounciation = null;
        } else {
          _tmpPronounciation = _cursor.getString(_cursorIndexOfPronounciation);
        }
        _item.pronounciation = _tmpPronounciation;
        final String _tmpSaved;
        if (_cursor.isNull(_cursorIndexOfSaved)) {
          _tmpSaved = null;
        } else {
          _tmpSaved = _cursor.getString(_cursorIndexOfSaved);
        }
        _item.saved = _tmpSaved;
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.progress = _tmpProgress;
        final Integer _tmpProgress_total;
        if (_cursor.isNull(_cursorIndexOfProgressTotal)) {
          _tmpProgress_total = null;
        } else {
          _tmpProgress_total = _cursor.getInt(_cursorIndexOfProgressTotal);
        }
        _item.progress_total = _tmpProgress_total;
        final Integer _tmpIsSeen;
        if (_cursor.isNull(_cursorIndexOfIsSeen)) {
          _tmpIsSeen = null;
        } else {
          _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        }
        _item.isSeen = _tmpIsSeen;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose saved column is neither NULL nor empty text. Since NULL != '' is not true in
   * SQL, the != test alone already excludes NULL, and the IS NOT NULL test states it explicitly.
   */
  @Override
  public Integer checkBookmarks() {
    final String _sql = "SELECT COUNT(*) FROM tbl_word WHERE saved != '' AND saved IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Integer _result;
      // The count comes back as is; any value above 0 means at least one row has something stored
      // in saved.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks the DAO which type converter classes it depends on. An empty list means every column
   * maps directly to a built-in type with no conversion step.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
