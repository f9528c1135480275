package com.brivono.fs.trframework;

import java.util.Vector;

import net.sqlcipher.database.SQLiteDatabase;

/** Defines the interface for database setup for an application/component. */
interface SchemaProvider
{
    /** The name of the SQLite database to be used by this schema provider. */
    String getDatabaseName();

    /** Invokes the on open database method. */
    void onOpenDatabase(
        SQLiteDatabase db);

    /** Invokes the on upgrade database. */
    void onUpgradeDatabase(
        SQLiteDatabase db,
        int oldVersion,
        int newVersion);

    /** Generates the SQL database table definitions. */
    Vector<DbRecord> getTables();

    /** Invokes the on create database method. */
    void onCreateDatabase(
        SQLiteDatabase db);

    /** Returns the version of this database. */
    int getVersion();
}
