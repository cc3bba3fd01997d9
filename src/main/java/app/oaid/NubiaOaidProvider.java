/*
 * Reads the OAID from a Nubia content provider by querying its URI and taking the
 * device_ids_grndid column of the first row.
 */
package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import oaid.OaidProvider;

//获取 OAID
public class NubiaOaidProvider implements OaidProvider {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }

        String URI = "content://cn.nubia.provider.deviceid.dataid/oaid";
        Uri uri = Uri.parse(URI);
        String id = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor or one with no rows leaves the id null; the cursor is closed either way
        // once reading ends.
        if (cursor != null) {
            if (cursor.moveToNext()) {
                id = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
        }
        return id;
    }
}
