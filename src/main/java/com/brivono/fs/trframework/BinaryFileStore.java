/*
 * Keeps byte arrays as files in a "BinaryData" folder under the app's cache directory. The static
 * methods get a shared instance from TRFramework.getCredentialManager() and do nothing when it is
 * null: the path is null, the save is skipped and the existence check is false. A write deletes
 * any old file, makes the folder, then writes the bytes. Failures are logged, never thrown.
 */
package com.brivono.fs.trframework;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class BinaryFileStore {
    private Context appContext;

    public BinaryFileStore(@NonNull Context context) {
        // Holding the application context means the store keeps no reference to the shorter-lived
        // context it was given.
        this.appContext = context.getApplicationContext();
    }

    @NonNull
    private File fileFor(@NonNull String fileName) {
        File myFolder = this.getBinaryDataFolder();
        File myFile = new File(myFolder, fileName);
        return myFile;
    }

    private File getBinaryDataFolder() {
        File myFolder = new File(this.appContext.getCacheDir(), "BinaryData");
        return myFolder;
    }

    private void ensureFolderExists() {
        File myFolder = this.getBinaryDataFolder();
        // mkdirs returns false when the folder already exists, so false is logged on every write
        // after the first and is not an error.
        boolean created = myFolder.mkdirs();
        BleLogger.logMessage(BinaryFileStore.class, "ensureBinardyDataFolderExists", "mkdirs returend " + created);
    }

    private boolean fileExists(@NonNull String filename) {
        boolean result = false;
        try {
            File myFile = this.fileFor(filename);
            result = myFile.exists();
            BleLogger.logMessage(BinaryFileStore.class, "internalDoesFileExist", "file " + myFile.getAbsolutePath() + " " + (result ? "does exist." : "does not exist."));
        } catch (Exception ex) {
            BleLogger.logException(BinaryFileStore.class, "internalDoesFileExist", ex);
        }
        return result;
    }

    private String writeBinaryFile(@NonNull String filename, @Nullable byte[] data) {
        String result = null;
        File myFile = null;
        FileOutputStream stream = null;
        try {
            myFile = this.fileFor(filename);
            // Deleting first means null data leaves no file at all, and a fresh write never mixes
            // with old contents.
            boolean deleted = myFile.delete();
            BleLogger.logMessage(this.getClass(), "internalSaveBinaryFile", "delete file " + myFile.getAbsolutePath() + " returned " + deleted);
            this.ensureFolderExists();
            if (data == null) {
                BleLogger.logMessage(this.getClass(), "internalSaveBinaryFile", "Null data for file " + myFile.getAbsolutePath());
            }
            else {
                stream = new FileOutputStream(myFile);
                stream.write(data, 0, data.length);
            }
            // The path is returned even for null data, when no file was written, so a non-null
            // result does not prove the file exists; null comes only from an exception.
            result = myFile.getAbsolutePath();
        } catch (Exception ex) {
            BleLogger.logException(BinaryFileStore.class, "internalSaveBinaryFile", ex);
        } finally {
            // Closing in finally releases the stream even when write throws; stream is still null
            // for null data.
            safeClose(stream);
        }
        return result;
    }

    @Nullable
    public static String getFilePath(@NonNull String fileName) {
        BinaryFileStore instance = TRFramework.getCredentialManager();
        if (instance != null) {
            // Only builds the path; the file may not exist.
            File file = instance.fileFor(fileName);
            return file.getAbsolutePath();
        }
        return null;
    }

    public static void saveBinaryFile(@NonNull String fileName, @NonNull byte[] data) {
        BinaryFileStore instance = TRFramework.getCredentialManager();
        if (instance != null) {
            // The returned path is discarded, so callers cannot tell whether the write failed.
            instance.writeBinaryFile(fileName, data);
        }
    }

    public static boolean doesFileExist(@NonNull String fileName) {
        boolean result = false;
        BinaryFileStore instance = TRFramework.getCredentialManager();
        if (instance != null) {
            result = instance.fileExists(fileName);
        }
        return result;
    }

    /**
     * A failing close is only logged, so it cannot replace the result being returned.
     */
    private static void safeClose(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                BleLogger.logException(BinaryFileStore.class, "safeClose", ex);
            }
        }

    }
}
