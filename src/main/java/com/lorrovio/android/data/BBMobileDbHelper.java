/*
 * Opens and manages the app's local SQLite database through SQLiteOpenHelper. The helper calls
 * onCreate for a new database, and onUpgrade or onDowngrade when the stored version differs from
 * DATABASE_VERSION. onCreate runs the table scripts in a fixed order; three of those scripts come
 * from the upload contract classes. Any version change, up or down, drops the four upload tables
 * and rebuilds the schema, so stored upload data does not survive it. Two static helpers build
 * CREATE and DROP statements from a table name.
 */
package com.lorrovio.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorrovio.android.upload.data.FilePartContract;
import com.lorrovio.android.upload.data.UploadSessionContract;

import java.util.List;

public class BBMobileDbHelper extends SQLiteOpenHelper {

    /**
     * Changing this number makes SQLiteOpenHelper call onUpgrade or onDowngrade on existing
     * installs, and both of those empty the tables.
     */
    private static final int DATABASE_VERSION = 16;
    private static final String DATABASE_NAME = "LorroVioDB";
    /**
     * uri must be non-null and unique. A null uri aborts the insert. A duplicate uri or guid makes
     * SQLite skip the row without an error. progress, currentlyuploading and failedattempts
     * default to 0.
     */
    private static final String TABLES_CREATE = "CREATE TABLE fileuploadprogress (  uri                VARCHAR( 128 )  NOT NULL ON CONFLICT ABORT                                    UNIQUE ON CONFLICT IGNORE, videoname          VARCHAR( 128 ),  progress           INTEGER         NOT NULL                                    DEFAULT ( 0 ), currentlyuploading BOOLEAN         NOT NULL                                    DEFAULT ( 0 ), guid               VARCHAR( 128 )  UNIQUE ON CONFLICT IGNORE, uploadurl          TEXT,failedattempts     INTEGER         NOT NULL                                    DEFAULT ( 0 ) )";

    public BBMobileDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(TABLES_CREATE);
        db.execSQL(generateDeleteTableScript("fileuploadprogress"));
        db.execSQL(FilePartContract.FilePartTable.createFilePartTableScript());
        db.execSQL(UploadSessionContract.UploadSessionTable.createUploadSessionTableScript());
        db.execSQL(FilePartContract.FilePartUploadStatusTable.createFilePartUploadStatusTableScript());
        Log.d(BBMobileDbHelper.class.toString(), "Created new database schema");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(BBMobileDbHelper.class.toString(), "Upgrading database from version " + oldVersion + " to " + "version " + newVersion);
        //Delete the old table.
        db.execSQL(generateDeleteTableScript("fileuploadprogress"));
        //Drop and recreate tables for upload capability
        db.execSQL(generateDeleteTableScript(FilePartContract.FilePartTable.TABLE_NAME));
        db.execSQL(generateDeleteTableScript(UploadSessionContract.UploadSessionTable.TABLE_NAME));
        db.execSQL(generateDeleteTableScript(FilePartContract.FilePartUploadStatusTable.TABLE_NAME));
        // Rebuilds the schema after the drops, so the database ends at the new version with empty
        // tables.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(BBMobileDbHelper.class.toString(), "Downgrading database from version " + oldVersion + " to " + "version " + newVersion);
        // Without this override SQLiteOpenHelper throws on a downgrade; here a downgrade drops and
        // rebuilds the tables the same way an upgrade does.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Joins column definitions inside parentheses; e.g. table t with ["a INTEGER", "b TEXT"] gives
     * "CREATE TABLE t ( a INTEGER, b TEXT )". An empty list gives "CREATE TABLE t (  )", which is
     * not valid SQL.
     */
    public static String generateCreateTableScript(String tableName, List<String> columnDescriptions)
    {
        String sql = "CREATE TABLE " + tableName + " ( ";
        for(int x = 0; x < columnDescriptions.size(); x++)
        {
            String columnDescription = columnDescriptions.get(x);
            // Only entries after the first get a leading comma, so the list has no stray separator
            // at either end.
            if(x > 0)
            {
                sql += ", " + columnDescription;
            }
            else
            {
                sql += columnDescription;
            }
        }
        return sql + " )";
    }

    /**
     * With IF EXISTS the drop does nothing for a missing table, so an upgrade works whichever
     * tables the old version had.
     */
    public static String generateDeleteTableScript(String tableName)
    {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
