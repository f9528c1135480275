/*
 * Holds one versioned binary key row and moves it between a SQLite table and JSON. Rows come in
 * through a Cursor and go out as ContentValues. The row is keyed by environment_key_version, which
 * supplies both the where clause and its single selection argument, so the version must be set
 * before a lookup or update. JSON input uses the names "Version" and "Data", and the streaming
 * reader decodes Data as Base64 text with no line wraps.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

final class DatabaseEnvironmentKey implements DbRecord, JsonConvertible
{
    private Integer version;
    private byte[] data;

    public DatabaseEnvironmentKey() {
    }

    private void clear() {
        version = null;
        data = null;
    }

    @Override
    public void readFromCursor(Cursor cursor)
    {
        // The cursor must contain both columns listed in getAllColumnNames; the column is found by
        // name, not by position.
        setVersion(cursor.getInt(cursor.getColumnIndex("environment_key_version")));
        setData(cursor.getBlob(cursor.getColumnIndex("data")));
    }

    @Override
    public String[] getColumnNames()
    {
        // These are the SQL types, in the same order as the names from getAllColumnNames: the
        // version is INTEGER(4) and the data is BLOB.
        return new String[] {
                "INTEGER(4)",
                "BLOB"
        };
    }

    @Override
    public String getTableName()
    {
        return "dk_environment_key";
    }

    @Override
    public String getIdColumn()
    {
        return "environment_key_version";
    }

    @Override
    public ContentValues toContentValues()
    {
        ContentValues response = new ContentValues();
        ContentValuesUtil.putInteger(response, "environment_key_version", getVersion());
        ContentValuesUtil.putBytes(response,"data", getData());
        return response;
    }

    @Override
    public String getWhereClause()
    {
        // Produces "environment_key_version = ?", which gets its one value from getSelectionArgs.
        return String.format("%s = ?", "environment_key_version");
    }

    @Override
    public String[] getSelectionArgs()
    {
        // String.valueOf on a null Integer gives the text "null", so an unset version still yields
        // one argument.
        return new String[] {
                String.valueOf(getVersion())
        };
    }

    @Override
    public void fillFromJson(@NonNull JSONObject jsonObject)
    {
        setData(JsonFields.getBytes(jsonObject, "Data"));
        setVersion(JsonFields.getInt(jsonObject, "Version"));
    }

    @Override
    public void fillFromJsonReader(@NonNull JsonReader jsonReader)
    {
        try
        {
            // Clearing first means a key missing from the JSON ends up null instead of keeping an
            // earlier value.
            clear();

            if (jsonReader != null)
            {
                jsonReader.beginObject();
                while (jsonReader.hasNext())
                {
                    // Names are matched exactly and case matters. Unknown names go through
                    // skipValue so the reader stays aligned on the next name.
                    switch (jsonReader.nextName())
                    {
                        case "Data":
                            String dataString = jsonReader.nextString();
                            if (dataString != null)
                                setData(Base64.decode(dataString, Base64.NO_WRAP));
                            break;

                        case "Version":
                            setVersion(jsonReader.nextInt());
                            break;

                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
            }
        }
        catch (Exception ex)
        {
            // Any parse error is logged and swallowed. Fields read before the failure keep their
            // values.
            BleLogger.logError(DatabaseEnvironmentKey.class, "fillFromJsonReader", ex);
        }
    }

    @Override
    public String[] getAllColumnNames()
    {
        return new String[] {
                "environment_key_version",
                "data"
        };
    }

    public byte[] getData() {
        return data;
    }

    public Integer getVersion() {
        return version;
    }

    @Override
    public String toString()
    {
        try
        {
            // Prints, for example, "version=3, data=0A1B" as hex; if formatting throws, it falls
            // back to Object.toString.
            return String.format(Locale.US, "version=%d, data=%s", version, StringUtils2.bytesToHex(data));
        }
        catch (Exception ignored)
        {}

        return super.toString();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
