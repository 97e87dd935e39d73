/*
 * Stand-in for Luban's OnCompressListener (top.zibin.luban), which is not served here.
 * Part of the small working image compressor in this folder: its callbacks come on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** The compressed copy, or the original file when it was kept as it is. */
    void onSuccess(File file);

    void onError(Throwable e);
}
