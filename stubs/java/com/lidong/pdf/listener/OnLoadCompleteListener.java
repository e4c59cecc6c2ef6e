// Stand-in for lidong PDFView: told the page count once a document is loaded.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
