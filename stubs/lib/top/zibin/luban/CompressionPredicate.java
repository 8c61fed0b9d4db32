/*
 * Stand-in for Luban (top.zibin:Luban), which no registry here serves: only the members this app
 * calls. Own code written from those calls.
 */
package top.zibin.luban;

/**
 * Asked on the worker thread for each path; false passes the file on uncompressed.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
