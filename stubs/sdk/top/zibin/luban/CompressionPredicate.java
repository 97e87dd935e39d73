/*
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban), which is not served here.
 * Part of the small working image compressor in this folder: says whether a path is compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the picture at this path should be compressed, false to keep it as it is. */
    boolean apply(String path);
}
