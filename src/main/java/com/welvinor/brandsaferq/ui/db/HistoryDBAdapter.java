/*
 * Manages the sqr_historys SQLite table that holds recent scan history, together with the image
 * files whose paths the rows store. open() must be called before any other method, because it
 * creates the helper and the database handle that every query uses. close() releases them. Inserts
 * and full fetches first trim the table by repeatedly deleting the rows with the oldest read_date,
 * so only about ten entries are kept. Deleting a row also tries to delete its image file, and
 * deleting everything removes the whole history image directory.
 */
package com.welvinor.brandsaferq.ui.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.welvinor.brandsaferq.utill.Dlog;

import java.io.File;
import java.sql.SQLException;

import unnamed.HistoryDatabaseHelper;

public class HistoryDBAdapter {

    /**
     * The other constants are the column names shared by the insert, update and query calls below,
     * so renaming one affects all of them.
     */
    public static final String KEY_ROWID = "_id";

    public static final String KEY_RESULT_CASE = "result_case";
    public static final String KEY_RESULT_DETAIL_CODE = "result_detail_code";
    public static final String KEY_INFO_IMAGE_URL = "image_url";

    public static final String KEY_INFO_DATE = "read_date";
    public static final String KEY_INFO_MANUFACTURE_DATE = "manufacture_date";
    public static final String KEY_INFO_EXPIRED_DATE = "expired_date";
    public static final String KEY_INFO_PRODUCT_NAME = "info_product_name";
    public static final String KEY_INFO_COMPANY_NAME = "company_name";
    public static final String KEY_INFO_RETAILER_NAME = "retailer_name";

    public static final String KEY_DP_INFO_IMAGE_PATH = "image_path";
    public static final String KEY_DP_IMAGE_THUMBNAIL_BLOB = "image_thumbnail_blob";
    public static final String KEY_DP_LAT = "lat";
    public static final String KEY_DP_LNG = "lng";

    public static final String KEY_DATA_SECRET_DATA = "result_secret_data";
    public static final String KEY_RESULT_OVER_CERT_CNT = "result_over_cert_cnt";

    /**
     * Kept so that open() can build the helper and deleteAllHistory can find the app's files
     * directory.
     */
    private Context context = null;
    private SQLiteDatabase database;
    private HistoryDatabaseHelper dbHelper;

    public HistoryDBAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Builds a new helper on each call and asks it for a writable database. getWritableDatabase
     * creates or upgrades the database when needed.
     */
    public HistoryDBAdapter open() throws SQLException {
        dbHelper = new HistoryDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }


    /**
     * Closing the helper also closes the database it opened, so the adapter needs open() again
     * before its next use.
     */
    public void close() {
        dbHelper.close();
    }


    public long insertHistory (int result_case, int result_detail_code, String image_url,
                               long read_date, long manufacture_date, long expired_date
                              , String product_name, String company_name, String retailer_name
                              , String image_path
                              , double lat, double lng, int over_cert_cnt, String secret_data) {

        // Uses >= 10 so that at most nine rows remain before the insert, leaving at most ten
        // afterwards. For example, 12 rows lead to deletes until 9 remain, and the insert brings
        // the total to 10. Each pass may remove several rows when they share the oldest read_date.
        while (DatabaseUtils.queryNumEntries(database, "sqr_historys") >= 10) {
            Dlog.e("Remove");
            deleteLastHistory();
        }


        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_RESULT_CASE, result_case);
        initialValues.put(KEY_RESULT_DETAIL_CODE, result_detail_code);
        initialValues.put(KEY_INFO_IMAGE_URL, image_url);

        initialValues.put(KEY_INFO_DATE, read_date);
        initialValues.put(KEY_INFO_MANUFACTURE_DATE, manufacture_date);
        initialValues.put(KEY_INFO_EXPIRED_DATE, expired_date);

        initialValues.put(KEY_INFO_PRODUCT_NAME, product_name);
        initialValues.put(KEY_INFO_COMPANY_NAME, company_name);
        initialValues.put(KEY_INFO_RETAILER_NAME, retailer_name);

        initialValues.put(KEY_DP_INFO_IMAGE_PATH, image_path);

        initialValues.put(KEY_DP_LAT, lat);
        initialValues.put(KEY_DP_LNG, lng);

        initialValues.put(KEY_RESULT_OVER_CERT_CNT, over_cert_cnt);

        initialValues.put(KEY_DATA_SECRET_DATA, secret_data);


        return database.insert("sqr_historys", null, initialValues);
    }

    /**
     * Removes the rows with the smallest read_date. It first tries to delete the image file stored
     * with one of them.
     */
    public void deleteLastHistory() {
        try {
            String sql = "SELECT * FROM sqr_historys WHERE read_date = (select MIN(read_date) from sqr_historys)";
            // Reads the image_path of the first row that has the minimum read_date, so its file
            // can be removed before the row itself disappears.
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                String imagePath = cursor.getString(cursor.getColumnIndex(KEY_DP_INFO_IMAGE_PATH));

                File file = new File(imagePath);

                if (file.exists()) {
                    file.delete();
                }

            }
            cursor.close();
        } catch (Exception e) {

        }
        // Deletes every row whose read_date equals the minimum, so rows with the same timestamp
        // are removed together.
        String sql="DELETE FROM sqr_historys WHERE read_date = (select MIN(read_date) from sqr_historys)";
        database.execSQL(sql);
    }


    public boolean deleteHistory(long rowId) {

        try {
            // Looks up the row first to get its image path, because that path is lost once the row
            // is deleted.
            Cursor cursor = fetchHistorys(rowId);
            if (cursor.moveToFirst()) {
                String imagePath = cursor.getString(cursor.getColumnIndex(KEY_DP_INFO_IMAGE_PATH));

                File file = new File(imagePath);

                if (file.exists()) {
                    file.delete();
                }

            }
            cursor.close();
        } catch (Exception e) {

        }
        // Returns true only when a row with this id existed and was removed. The long id is
        // concatenated straight into the where clause.
        return database.delete("sqr_historys", KEY_ROWID + "=" + rowId, null) > 0;
    }

    public boolean deleteAllHistory() {
        // Deletes the whole HistoryImage folder under the app's files directory, including the
        // folder itself, and then every row. The method returns false when the table was already
        // empty.
        String imagePath = new File(context.getFilesDir(), "/BSS_TEMP/HistoryImage/").getPath();
        deleteDirectory(imagePath);

        return database.delete("sqr_historys", null, null) > 0;
    }

    public Cursor fetchAllHistorys() {

        // Uses > 10, unlike insertHistory, so the table is cut down to ten rows before they are
        // returned.
        while (DatabaseUtils.queryNumEntries(database, "sqr_historys") > 10) {
            Dlog.e("Remove");
            deleteLastHistory();
        }

        // Returns the rows newest first by read_date. Callers that read columns by index depend on
        // this column order.
        return database.query("sqr_historys",new String[] {
                KEY_ROWID, KEY_RESULT_CASE, KEY_RESULT_DETAIL_CODE, KEY_INFO_IMAGE_URL, KEY_INFO_DATE,
                KEY_INFO_MANUFACTURE_DATE, KEY_INFO_EXPIRED_DATE, KEY_INFO_PRODUCT_NAME, KEY_INFO_COMPANY_NAME, KEY_INFO_RETAILER_NAME,
                KEY_DP_INFO_IMAGE_PATH,
                KEY_DP_LAT, KEY_DP_LNG,
                KEY_RESULT_OVER_CERT_CNT,
                KEY_DATA_SECRET_DATA}
        , null, null, null, null, "read_date DESC");
    }

    public Cursor fetchHistorys(long rowId) {
        // Looks up a single row by its _id with distinct set. The cursor is empty when no row
        // matches, and the caller must close it.
        return database.query(true, "sqr_historys",new String[] {
                KEY_ROWID, KEY_RESULT_CASE, KEY_RESULT_DETAIL_CODE, KEY_INFO_IMAGE_URL, KEY_INFO_DATE,
                KEY_INFO_MANUFACTURE_DATE, KEY_INFO_EXPIRED_DATE, KEY_INFO_PRODUCT_NAME, KEY_INFO_COMPANY_NAME, KEY_INFO_RETAILER_NAME,
                KEY_DP_INFO_IMAGE_PATH,
                KEY_DP_LAT, KEY_DP_LNG,
                KEY_RESULT_OVER_CERT_CNT,
                KEY_DATA_SECRET_DATA}
        , KEY_ROWID + "=" + rowId, null, null, null, null, null);
    }

    /**
     * Overwrites every listed column of the row with this _id. It returns false when no such row
     * exists, and it never inserts one.
     */
    public boolean updateHistory(long rowId, int result_case, int result_detail_code,String  image_url,
                              long date, long manufacture_date, long expired_date,
                              String product_name, String company_name, String retailer_name,
                              String image_path
                              ,double lat, double lng
                              , int over_cert_cnt, String secret_data) {
        ContentValues args = new ContentValues();
        args.put(KEY_RESULT_CASE, result_case);
        args.put(KEY_RESULT_DETAIL_CODE, result_detail_code);

        args.put(KEY_INFO_IMAGE_URL, image_url);

        args.put(KEY_INFO_DATE, date);
        args.put(KEY_INFO_MANUFACTURE_DATE, manufacture_date);
        args.put(KEY_INFO_EXPIRED_DATE, expired_date);

        args.put(KEY_INFO_PRODUCT_NAME, product_name);
        args.put(KEY_INFO_COMPANY_NAME, company_name);
        args.put(KEY_INFO_RETAILER_NAME, retailer_name);

        args.put(KEY_DP_INFO_IMAGE_PATH, image_path);

        args.put(KEY_DP_LAT, lat);
        args.put(KEY_DP_LNG, lng);

        args.put(KEY_RESULT_OVER_CERT_CNT, over_cert_cnt);

        args.put(KEY_DATA_SECRET_DATA, secret_data);

        return database.update("sqr_historys", args, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Deletes the tree under path depth first, so each folder is already empty when its own delete
     * runs.
     */
    private void deleteDirectory(String path) {
        File file = new File(path);

        // if the file is a directory call the function again to delete all the files inside it...

        File[] children = file.listFiles();
        // listFiles returns null when path does not exist or is not a directory. In that case only
        // the final delete of path itself is attempted.
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child.getAbsolutePath());
                } else {
                    // if the file is not a directory then just delete the file
                    child.delete();
                }
            }
        }

        // delete the now empty parent directory
        file.delete();
    }
}
