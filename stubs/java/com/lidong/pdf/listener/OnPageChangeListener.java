// Stand-in for lidong PDFView: told when the shown page changes.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
