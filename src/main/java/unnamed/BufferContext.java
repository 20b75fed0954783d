/*
 * Holds buffer, name, listener and executor state, set up by one of three constructors: one for a
 * pool, one for asset reading with a byte array chosen by API level, and one for an application
 * Context with default values. releaseBuffer only works when storage holds a BufferPool, and
 * dispatch only works when the executor field holds an Executor.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class BufferContext {
    public Object buffer = null;
    public Object spare = null;
    public Object name = null;
    public Object source = null;
    public final Object storage;
    public final Object executor;
    public Object listener;
    public boolean closed;

    public BufferContext(BufferPool bufferPool, Object content, boolean managed) {
        this.storage = bufferPool;
        this.executor = content;
        this.closed = managed;
    }

    /**
     * Returns null instead of throwing when openFd raises FileNotFoundException. If that
     * exception's message mentions "compressed", the listener is told first. Other IOExceptions
     * propagate to the caller.
     */
    public FileInputStream openAssetStream(AssetManager manager, String path) throws IOException {
        try {
            return manager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((StorageListener) this.listener).onCompressed();
            }
            return null;
        }
    }

    public void releaseBuffer(byte[] bytes) {
        if (bytes != null) {
            byte[] owned = (byte[]) this.buffer;
            // Only the very array held in buffer may be released, compared by identity and not by
            // content. A null argument is ignored.
            if (bytes != owned) {
                throw new IllegalArgumentException("Trying to release buffer not owned by the context");
            }
            // Clearing buffer before handing the array to the READ_IO_BUFFER pool slot makes a
            // second release of the same array throw, because the owned reference is then null.
            this.buffer = null;
            ((BufferPool) this.storage).buffers[BufferType.READ_IO_BUFFER.ordinal()] = bytes;
        }
    }

    /**
     * Runs later on the stored Executor; code and value are handed to DispatchRunnable together
     * with the constant 3.
     */
    public void dispatch(final int code, final Serializable value) {
        ((Executor) this.executor).execute(new DispatchRunnable(this, code, value, 3));
    }

    public BufferContext(AssetManager manager, Executor executor, StorageListener listener, String name, File file) {
        this.executor = executor;
        this.listener = listener;
        this.name = name;
        this.storage = file;
        this.closed = false;

        // Each API level from 24 to 34 maps to one byte array. For example, SDK 29 selects
        // BUFFER_28_30, while SDK 23 or 35 leaves buffer null.
        final int apiLevel = Build.VERSION.SDK_INT;
        byte[] bytes = null;
        if (apiLevel == 24 || apiLevel == 25) {
            bytes = Analytics.BUFFER_24_25;
        } else if (apiLevel == 26) {
            bytes = Analytics.BUFFER_26;
        } else if (apiLevel == 27) {
            bytes = Analytics.BUFFER_27;
        } else if (apiLevel <= 30 && apiLevel >= 28) {
            bytes = Analytics.BUFFER_28_30;
        } else if (apiLevel <= 34 && apiLevel >= 31) {
            bytes = Analytics.BUFFER_31_34;
        }
        this.buffer = bytes;
    }

    /**
     * closed keeps its default false, buffer and spare stay null, and storage is an empty
     * immutable list.
     */
    public BufferContext(Context context, BufferListener bufferListener) {
        this.executor = context.getApplicationContext();
        this.listener = bufferListener;
        this.storage = ImmutableList.of();
        this.name = ReferentialPolicy.DEFAULT_NAME;
        this.source = PolicyHolder.DEFAULT;
    }
}
