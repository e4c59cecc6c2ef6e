/*
 * A String section entry for a sectioned list: one constructor builds header rows carrying header
 * text, the other builds item rows.
 */
package com.bt.smart.cargo_owner.messageInfo;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyAllPicSection extends SectionEntity<String> {
    public MyAllPicSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyAllPicSection(String item) {
        super(item);
    }
}
