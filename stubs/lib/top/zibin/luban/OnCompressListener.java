/*
 * Stand-in for Luban (top.zibin:Luban), which no registry here serves: only the members this app
 * calls. Own code written from those calls.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
