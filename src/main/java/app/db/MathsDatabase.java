/*
 * Ships a prebuilt SQLCipher database in the app's assets, copies it to the app's database path
 * when no file is there yet, and opens it with a passphrase into the public db field. Every query
 * method reads through that shared handle, so openDatabase must have run first; the constructor
 * calls it on each path unless installing throws. Each query runs one SELECT, walks the cursor
 * from first row to last, and copies chosen columns into Question objects. The same Question
 * fields, such as category, topic, url and mainId, hold different columns depending on the table.
 * resetDatabase, and the version check in openDatabase, replace the file with a fresh asset copy.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import model.Question;

public class MathsDatabase extends SQLiteOpenHelper {
    public final Context myContext;


    public MathsDatabase(Context context, Boolean initDatabaseStatus) {
        super(context, "maths.db", null, 1);
        this.myContext = context;
        // DB_PATH is static, so this assignment replaces the hard-coded default for every instance
        // with the path the platform reports for DB_NAME.
        DB_PATH = context.getDatabasePath(DB_NAME).getPath();
        // The SQLCipher native libraries must be loaded before any open call, and every branch
        // below ends in openDatabase.
        SQLiteDatabase.loadLibs(context);
        // initDatabaseStatus is a boxed Boolean, so a null argument throws NullPointerException on
        // unboxing. With false, openDatabase runs directly, and CREATE_IF_NECESSARY makes an empty
        // file if none exists.
        if (initDatabaseStatus) {
            boolean dbExist = databaseExists();
            if (dbExist) {
                System.out.println("Database exists");
                openDatabase();
            } else {
                System.out.println("Database doesn't exist");

                try { //Copy the database from assests
                    installDatabase();
                    openDatabase();
                } catch (Exception e) {
                    System.out.println(e.toString());
                }

            }
        } else {
            openDatabase();
        }
    }

    /**
     * Sets Isdownloaded to 1 on the Ncert row whose Id matches. For id 7 the where clause reads
     * Id='7'. Any exception, including a null db, is caught and ignored, so the caller gets no
     * result either way.
     */
    public void markDownloaded(int id) {
        try {
            ContentValues newValues = new ContentValues();
            newValues.put("Isdownloaded", 1);
            db.update("Ncert", newValues, "Id=" + "'" + id + "'", null);
        } catch (Exception e) {
        }

    }

    /**
     * Only checks that a file exists at DB_PATH, not that it holds a usable database.
     */
    public final boolean databaseExists() {
        boolean exists = false;
        try {
            String myPath = DB_PATH;
            File f = new File(myPath);
            exists = f.exists();
        } catch (SQLiteException e) {
        }
        return exists;
    }

    /**
     * Streams the asset named DB_NAME over whatever is at DB_PATH in 2024-byte chunks. The loop
     * ends when read returns -1 at end of stream. The databases folder must already exist, which
     * installDatabase arranges before calling this.
     */
    public final void copyFromAssets()
            throws IOException {
        InputStream myInput = this.myContext.getAssets().open(DB_NAME);
        String outFileName = DB_PATH;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[2024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * db is opened directly through SQLCipher rather than by the helper, so it is closed here
     * before the helper's own handle.
     */
    @Override
    public synchronized void close() throws SQLException {
        if (this.db != null) {
            this.db.close();
        }
        super.close();
    }

    /**
     * Does nothing when the file already exists. Otherwise a first helper open creates the file
     * and runs the empty onCreate, then the asset copy replaces that file.
     */
    public void installDatabase()
            throws IOException {
        boolean dbExist = databaseExists();
        if (!dbExist) {
            // Let the helper create the databases folder before the asset copy overwrites the file
            this.getReadableDatabase("YOUR_DB_PASSWORD");
            try {
                // Locks on the same monitor as the synchronized close, and closes both the db
                // handle and the helper's handle so nothing holds the file while it is
                // overwritten.
                synchronized (this) {
                    if (db != null) {
                        db.close();
                    }
                    super.close();
                }
                copyFromAssets();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, which the constructor's catch of
                // Exception does not stop.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Deletes the database file and reinstalls it from the assets, then reopens db. Nothing
     * happens when no file exists.
     */
    public void resetDatabase() {
        File f = new File(DB_PATH);
        if (f.exists()) {
            // The open handle is closed first, so the file is not deleted under it.
            if (db != null) {
                db.close();
            }
            f.delete();
            // The delete result is not checked. The copy runs only when the file is really gone,
            // so a failed delete leaves the old file in place with db closed.
            boolean dbExist = databaseExists();
            if (!dbExist) {
                try {
                    copyFromAssets();
                    this.openDatabase();
                } catch (IOException e) {
                    throw new Error("Error copying database");
                }
            }
            System.out.println("delete database file.");
        }
    }

    /**
     * No schema is created here, since all tables come from the asset copy.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Runs only when the helper itself opens a file whose stored version is below the version 1
     * passed to super. It then replaces the file with the asset copy.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            resetDatabase();
        }
    }


    // Select Query  & Business Logic Query

    public List<Question> getTopicAssets(String subject, String topic) {
        // Returns an empty list, never null, when nothing matches. mainId here holds the
        // Isdownloaded flag that markDownloaded sets.
        List<Question> listAssets = new ArrayList<Question>();
        String selectQuery = "select * from tblassets where Subjects=? and Topic=?  ORDER by Id";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(subject), String.valueOf(topic)});
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("Id"));
                obj.subject = cursor.getString(cursor.getColumnIndex("Subjects"));
                obj.topic = cursor.getString(cursor.getColumnIndex("Topic"));
                obj.category = cursor.getString(cursor.getColumnIndex("Category"));
                obj.url = cursor.getString(cursor.getColumnIndex("Url"));
                obj.mainId = cursor.getInt(cursor.getColumnIndex("Isdownloaded"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }

    /**
     * The ans column is read into answer, and hint and solution are copied as text.
     */
    public List<Question> getRiddles() {
        List<Question> listAssets = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM tblriddlies order by Id ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("Id"));
                obj.question = cursor.getString(cursor.getColumnIndex("question"));
                obj.hint = cursor.getString(cursor.getColumnIndex("hint"));
                obj.solution = cursor.getString(cursor.getColumnIndex("solution"));
                obj.answer = cursor.getString(cursor.getColumnIndex("ans"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * Ncert columns land in generic fields: class goes to subject, chapters to category, links to
     * url and Isdownloaded to mainId.
     */
    public List<Question> getNcertByClass(String classname) {
        List<Question> listAssets = new ArrayList<Question>();
        String selectQuery = "select * from Ncert where class=?  ORDER by Id";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(classname)});
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("id"));
                obj.subject = cursor.getString(cursor.getColumnIndex("class"));
                obj.category = cursor.getString(cursor.getColumnIndex("chapters"));
                obj.url = cursor.getString(cursor.getColumnIndex("links"));
                obj.mainId = cursor.getInt(cursor.getColumnIndex("Isdownloaded"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }

    /**
     * Grouping by class gives one row per class, and id comes from a row of that group. Each class
     * name goes into category.
     */
    public List<Question> getNcertClasses() {
        List<Question> listAssets = new ArrayList<Question>();
        String selectQuery = "select * from Ncert  group by class  ORDER by Id";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("id"));
                obj.category = cursor.getString(cursor.getColumnIndex("class"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }

    /**
     * Here the Category column lands in topic and chapters in category, unlike in getTopicAssets.
     */
    public List<Question> getNcertByCategory(String subject, String category) {
        List<Question> listAssets = new ArrayList<Question>();
        String selectQuery = "select * from Ncert where Subjects=? and Category=?  ORDER by Id";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(subject), String.valueOf(category)});
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("id"));
                obj.subject = cursor.getString(cursor.getColumnIndex("Subjects"));
                obj.topic = cursor.getString(cursor.getColumnIndex("Category"));
                obj.category = cursor.getString(cursor.getColumnIndex("chapters"));
                obj.url = cursor.getString(cursor.getColumnIndex("links"));
                obj.mainId = cursor.getInt(cursor.getColumnIndex("Isdownloaded"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * The Type column is stored in topic, so callers read the type back from there.
     */
    public List<Question> getAssetsByType(String type) {
        List<Question> listAssets = new ArrayList<Question>();
        String selectQuery = "select * from tblassets where Type=? ORDER by Id";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("Id"));
                obj.topic = cursor.getString(cursor.getColumnIndex("Type"));
                obj.category = cursor.getString(cursor.getColumnIndex("Category"));
                obj.url = cursor.getString(cursor.getColumnIndex("Url"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * Count is read as an int into count, and Imagename into imageName.
     */
    public List<Question> getCategories() {
        List<Question> listAssets = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM tblcategory order by Id ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("Id"));
                obj.category = cursor.getString(cursor.getColumnIndex("Category"));
                obj.count = cursor.getInt(cursor.getColumnIndex("Count"));
                obj.imageName = cursor.getString(cursor.getColumnIndex("Imagename"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * Maps the four option columns and answer one to one onto the Question fields.
     */
    public List<Question> getQuestions() {
        List<Question> listAssets = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM tblquestion order by Id";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("Id"));
                obj.question = cursor.getString(cursor.getColumnIndex("question"));
                obj.optionA = cursor.getString(cursor.getColumnIndex("optionA"));
                obj.optionB = cursor.getString(cursor.getColumnIndex("optionB"));
                obj.optionC = cursor.getString(cursor.getColumnIndex("optionC"));
                obj.optionD = cursor.getString(cursor.getColumnIndex("optionD"));
                obj.answer = cursor.getString(cursor.getColumnIndex("answer"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * Groups the rows of table that have main_id equal to id by ref_id, and counts the rows in
     * each group. After grouping each ref_id occurs once, so RANK numbers the groups 1, 2, 3. For
     * ref_ids 4, 9 and 12 the result is Quiz Set 1 with categoryId 4, Quiz Set 2 with categoryId
     * 9, and Quiz Set 3 with categoryId 12. table is pasted into the SQL, so it must be an
     * existing table name.
     */
    public List<Question> getQuizSets(String table, int id) {
        List<Question> listAssets = new ArrayList<Question>();

        String selectQuery = " select RANK () OVER (ORDER BY ref_id ) rankId,ref_id,count(*) count from " + table + " where main_id=" + id + " GROUP by ref_id";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("rankId"));
                obj.categoryId = cursor.getInt(cursor.getColumnIndex("ref_id"));
                obj.category = "Quiz Set " + obj.id;
                obj.topic = table;
                obj.count = cursor.getInt(cursor.getColumnIndex("count"));
                // mainId carries main_id back to the caller.
                obj.mainId = id;
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * Returns every row of table with the given ref_id in id order. example goes to category,
     * title to url and isReminder to topic.
     */
    public List<Question> getRefItems(String table, int id) {
        List<Question> listAssets = new ArrayList<Question>();

        String selectQuery = " select * from " + table + " where ref_id=" + id + " order by id";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("id"));
                obj.category = cursor.getString(cursor.getColumnIndex("example"));
                obj.url = cursor.getString(cursor.getColumnIndex("title"));
                obj.topic = cursor.getString(cursor.getColumnIndex("isReminder"));
                listAssets.add(obj);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }

    public List<Question> getQuestionPage(String table, int refId, int id, int pageNo) {
        List<Question> listAssets = new ArrayList<Question>();

        // LIMIT offset,count gives pages of 20 rows. pageNo 0 returns rows 1 to 20 and pageNo 2
        // skips 40 rows and returns rows 41 to 60. A page past the end yields an empty list.
        String selectQuery = "SELECT RANK () OVER (ORDER BY id ) as Rankid,* FROM " + table + " where main_id=" + id + " and ref_id=" + refId + " order by id  LIMIT " + (20 * pageNo) + ",20";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("id"));
                obj.question = cursor.getString(cursor.getColumnIndex("firstDigit"));
                obj.url = cursor.getString(cursor.getColumnIndex("secondDigit"));
                obj.optionA = cursor.getString(cursor.getColumnIndex("op_1"));
                obj.optionB = cursor.getString(cursor.getColumnIndex("op_2"));
                obj.optionC = cursor.getString(cursor.getColumnIndex("op_3"));
                obj.optionD = cursor.getString(cursor.getColumnIndex("answer"));
                obj.answer = cursor.getString(cursor.getColumnIndex("answer"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * ORDER BY Random() with LIMIT 1 picks one row, so the loop body runs at most once. On an
     * empty table both array elements stay null.
     */
    public String[] getRandomWord() {
        String[] word = new String[2];
        String selectQuery = "SELECT * FROM tblwords order by Random() LIMIT 1";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                word[0] = cursor.getString(cursor.getColumnIndex("word"));
                word[1] = cursor.getString(cursor.getColumnIndex("definition"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return word;
    }


    public List<Question> getWords() {
        List<Question> listAssets = new ArrayList<Question>();
        // Select All Query
        String selectQuery = "SELECT * FROM tblwords ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Question obj = new Question();
                obj.id = cursor.getInt(cursor.getColumnIndex("Id"));
                obj.category = cursor.getString(cursor.getColumnIndex("word"));
                obj.url = cursor.getString(cursor.getColumnIndex("definition"));
                listAssets.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listAssets;
    }


    /**
     * Allows the version-triggered reset in openDatabase only once per instance. resetDatabase
     * calls openDatabase again, and this flag stops that from repeating.
     */
    public boolean initialCheck = true;
    private static String DB_NAME = "maths.db";
    /**
     * Replaced in the constructor by the path the platform reports.
     */
    private static String DB_PATH = "/data/data/com.priririo.maths/databases/" + DB_NAME;
    public SQLiteDatabase db;


    public boolean openDatabase() throws SQLException {
        // Opens read/write with the SQLCipher passphrase. CREATE_IF_NECESSARY creates an empty
        // database if the file is missing.
        db = SQLiteDatabase.openDatabase(DB_PATH, "YOUR_DB_PASSWORD", null, SQLiteDatabase.CREATE_IF_NECESSARY);
        int dbVersion = db.getVersion();
        // A user_version below 1 marks the file as out of date. For example, a file reporting 0
        // triggers one reset. The flag is cleared first, so the openDatabase call inside
        // resetDatabase skips this branch.
        if (dbVersion < 1 && initialCheck) {
            initialCheck = false;
            resetDatabase();
        }
        return db != null;
    }
}
