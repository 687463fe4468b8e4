/*
 * Creates and opens the local SQLite file "sqr_history_data.db" at schema version 10. The file
 * holds one table, sqr_historys, for stored read results. onCreate builds that table the first
 * time the file is opened. A version change in either direction only writes a log line and leaves
 * the schema as it is.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvinor.brandsaferq.utill.Dlog;

public final class HistoryDatabaseHelper extends SQLiteOpenHelper {

    public HistoryDatabaseHelper(final Context context) {
        // The null cursor factory means the platform default is used. Raising the version number
        // calls onUpgrade on devices that already have the file, not onCreate.
        super(context, "sqr_history_data.db", null, 10);
        Dlog.e("DatabaseHelper");
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // _id is filled in automatically. Every column marked not null must be given on each
        // insert, or the insert fails with a constraint error.
        db.execSQL("create table sqr_historys" + "(_id"
                +

                " integer primary key autoincrement," + " result_case integer not null," + " " +

                "result_detail_code integer not null," + " image_url text not null," + " " +

                "read_date long not null," + " manufacture_date long," + " " +

                "expired_date long," + " info_product_name text," + " " +

                "company_name text," + " retailer_name text,"
                + " image_thumbnail_blob" + " blob," + " " +

                "image_path text not null," + " lat double not null,"
                + " " + "lng double not null," + " " +

                "result_over_cert_cnt integer," + " result_secret_data text);");
        Dlog.e("DATABASE_CREATE onCreate");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Dlog.e("onUpgrade > " + "newVersion" + " : " + newVersion + ", " + "oldVersion" + " : " + oldVersion);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Without this override, SQLiteOpenHelper throws when the stored version is higher than
        // 10. Routing it to onUpgrade only logs instead.
        onUpgrade(db, oldVersion, newVersion);
    }
}
