package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import androidx.annotation.NonNull;

class OwnerPhoto implements DbRecord, JsonConvertible
{
    /** The owner id. */
    Long ownerId;

    /** The name of the photo. */
    String name;

    /** The time of the last update. */
    long lastUpdate;

    /** The binary contents of the photo. */
    byte[] binaryData;


    public OwnerPhoto()
    {

    }

    /** Returns the column types for the given scope. */
    private String[] columnTypesFor(
        int scope)
    {
        ArrayList<String> results = new ArrayList<>();

        if(scope == 0x01)
        {
            results.addAll(buildColumnTypes());
        }

        return AsciiCodec.toArray(results);
    }

    /** Returns a list of column names for this object. */
    private static ArrayList<String> buildColumnNames()
    {
        ArrayList<String> results = new ArrayList<>();
        results.add("owner_id");
        results.add("name");
        results.add("last_update");

        return results;
    }

    /** Returns a list of column types for this object. */
    private static ArrayList<String> buildColumnTypes()
    {
        ArrayList<String> results = new ArrayList<>();
        results.add("INTEGER(8)");
        results.add("TEXT");
        results.add("INTEGER(8)");

        return results;
    }

    /** Reads the object from a cursor. */
    @Override
    public void readFromCursor(
        Cursor cursor)
    {
        this.ownerId = CursorReader.getLongOrNull(cursor, "owner_id");
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.lastUpdate = cursor.getLong(cursor.getColumnIndex("last_update"));
    }

    /** Returns the name of the table associated with the entity object. */
    @Override
    public final String getTableName()
    {
        return "tr_owner_photo";
    }

    /** Returns the name of the ID column for this entity object. */
    @Override
    public final String getIdColumn()
    {
        return "owner_id, name";
    }

    /** Gets the content values for this object. */
    @Override
    public ContentValues toContentValues()
    {
        ContentValues result = new ContentValues();
        ContentValuesUtil.putLong(result, "owner_id", this.ownerId);
        ContentValuesUtil.putString(result, "name", this.name);
        ContentValuesUtil.putLong(result, "last_update", this.lastUpdate);

        return result;
    }

    /** The WHERE clause for selecting objects from a database. */
    @Override
    public final String getWhereClause()
    {
        return String.format("%s = ? AND %s = ?",
            "owner_id",
            "name"
        );
    }

    /** Populates this object from JSON. */
    @Override
    public final void fillFromJson(
        @NonNull JSONObject json)
    {
        this.name = JsonFields.getString(json, "Name");
        this.binaryData = JsonFields.getBytes(json, "BinaryData");
        this.lastUpdate = JsonFields.getLong(json, "BinaryUpdateDate");
    }

    /** Returns the column names. */
    @Override
    public String[] getAllColumnNames()
    {
        return this.columnNamesFor(0x01);
    }

    /** Gets the cache key for this object. */
    public String getCacheKey()
    {
        return String.format(Locale.US, "OwnerImage_%d_%s",
            this.ownerId,
            this.name
        );
    }

    /** Returns a description of this object. */
    @Override
    public String toString()
    {
        String result;

        try
        {
            result = String.format(Locale.US, "id: %d, ownerId: %d, name: %s, lastUpdate: %s",
                android.R.attr.id,
                this.ownerId,
                this.name,
                DateUtil.formatIsoUtc(this.lastUpdate)
            );
        }
        catch(Exception e)
        {
            result = super.toString();
        }

        return result;
    }

    /** Returns a list of column types. */
    @Override
    public String[] getColumnNames()
    {
        return this.columnTypesFor(0x01);
    }

    private String[] columnNamesFor(
        int scope)
    {
        ArrayList<String> results = new ArrayList<>();

        if(scope == 0x01)
        {
            results.addAll(buildColumnNames());
        }

        return AsciiCodec.toArray(results);
    }

    @Override
    public final String[] getSelectionArgs()
    {
        return new String[]
        {
            String.valueOf(this.ownerId),
            this.name
        };
    }
}
