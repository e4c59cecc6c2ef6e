// Stand-in for Luban: decides whether a path is compressed (false: the file is handed back as it is).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
