package com.galravia.hashtag.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galravia.hashtag.objects.CategoryDbParam;
import com.galravia.hashtag.objects.Note;
import com.galravia.hashtag.objects.NoteCategory;
import com.galravia.hashtag.objects.NoteDbParam;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * The app's SQLite database through ORMLite: the note categories and their notes. The tables are
 * created when the database is first opened, empty.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "hashtag.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, NoteCategory.class);
            TableUtils.createTable(connectionSource, Note.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * There is only the first version so far.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * A new item (id null or 0) is inserted and gets its generated id; a stored one is updated.
     */
    public boolean createItem(NoteCategory item) throws SQLException {
        Dao<NoteCategory, Long> dao = getDao(NoteCategory.class);
        return dao.createOrUpdate(item).getNumLinesChanged() > 0;
    }

    public boolean createItem(Note item) throws SQLException {
        Dao<Note, Long> dao = getDao(Note.class);
        return dao.createOrUpdate(item).getNumLinesChanged() > 0;
    }

    public boolean removeFromDB(NoteCategory item) throws SQLException {
        Dao<NoteCategory, Long> dao = getDao(NoteCategory.class);
        return dao.delete(item) > 0;
    }

    public boolean removeFromDB(Note item) throws SQLException {
        Dao<Note, Long> dao = getDao(Note.class);
        return dao.delete(item) > 0;
    }

    public List<NoteCategory> retrieveListNoteCategory(CategoryDbParam param) throws SQLException {
        Dao<NoteCategory, Long> dao = getDao(NoteCategory.class);
        return dao.queryBuilder().where().eq(NoteCategory.LANG, new SelectArg(param.mLang)).query();
    }

    /**
     * The notes of one category, or all notes when no category is given.
     */
    public List<Note> retrieveListNote(NoteDbParam param) throws SQLException {
        Dao<Note, Long> dao = getDao(Note.class);
        if (param.mNoteCategoryId == null) {
            return dao.queryForAll();
        }
        return dao.queryBuilder().where().eq(Note.NOTE_CATEGORY_ID, new SelectArg(param.mNoteCategoryId)).query();
    }
}
