/*
 * Fetches data for a FetchCallback in one of two modes chosen by type. Type 0 treats data as a
 * Context and payload as a Uri. It resolves the Uri's _data column to a path through the content
 * resolver and delivers a File. Other types treat data as a byte array and payload as
 * LoaderOptions, and deliver the bytes as a ByteBuffer or an InputStream. getDataClass reports the
 * class that loadData delivers, and getOrigin reports LOCAL for every type.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UriDataFetcher implements ResourceFetcher {
    /**
     * Only the _data column is requested, so the cursor holds the file path alone.
     */
    public static final String[] DATA_PROJECTION = new String[]{"_data"};
    public final int type;
    public final Object data;
    public final Object payload;

    public UriDataFetcher(int type, Object data, Object payload) {
        this.type = type;
        this.data = data;
        this.payload = payload;
    }

    @Override
    public void cleanup() {
        int n = this.type;
    }

    @Override
    public DataOrigin getOrigin() {
        switch (this.type) {
        }
        return DataOrigin.LOCAL;
    }

    @Override
    public void cancel() {
        int n = this.type;
    }

    @Override
    public void loadData(LoadPriority priority, FetchCallback callback) {
        switch (this.type) {
            case 0: {
                String path = null;
                Cursor cursor = ((Context)this.data).getContentResolver().query((Uri)this.payload, DATA_PROJECTION, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // Only the first row is read. getColumnIndexOrThrow throws
                            // IllegalArgumentException when _data is absent, and that escapes
                            // loadData after the finally block closes the cursor.
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    }
                    finally {
                        cursor.close();
                    }
                }
                // A null cursor, no rows or an empty string all leave path empty, which is
                // reported through onFailed instead of onReady.
                if (TextUtils.isEmpty((CharSequence)path)) {
                    FileNotFoundException fileNotFoundException = new FileNotFoundException("Failed to find file path for: " + (Uri)this.payload);
                    callback.onFailed(fileNotFoundException);
                    return;
                }
                File file = new File(path);
                callback.onReady(file);
                return;
            }
            default: {
                Object resource;
                LoaderOptions loaderOptions = (LoaderOptions)this.payload;
                byte[] bytes = (byte[])this.data;
                // Kind 1 wraps the array in a ByteBuffer without copying; every other kind, 0
                // included, gets a ByteArrayInputStream.
                switch (loaderOptions.kind) {
                    default: {
                        resource = new ByteArrayInputStream(bytes);
                        break;
                    }
                    case 1: {
                        resource = ByteBuffer.wrap(bytes);
                        break;
                    }
                }
                callback.onReady(resource);
                return;
            }
        }
    }

    @Override
    public Class getDataClass() {
        Class clazz;
        switch (this.type) {
            case 0: {
                clazz = File.class;
                break;
            }
            default: {
                switch (((LoaderOptions)this.payload).kind) {
                    default: {
                        clazz = InputStream.class;
                        break;
                    }
                    case 1: {
                        clazz = ByteBuffer.class;
                        break;
                    }
                }
                break;
            }
        }
        return clazz;
    }
}
