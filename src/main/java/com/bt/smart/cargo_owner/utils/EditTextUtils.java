/*
 * Reads an EditText's trimmed text; isEmpty also counts text equal to the supplied hint as empty.
 */
package com.bt.smart.cargo_owner.utils;

import android.widget.EditText;

public class EditTextUtils {
	public static  boolean isEmpty(EditText et,String hint){
		String content =   String.valueOf(et.getText()).trim();
		if ("".equals(content) || hint.equals(content)) {
			return true;
		}else{
			return false;
		}
	}
	
	public static  String getContent(EditText et){
		return String.valueOf(et.getText()).trim();
	}
}
