// Stand-in for WeBank OCR: the result of an ID card scan (the image taken; text only from the setting ocr.idcard).
package com.webank.mbank.ocr.net;

public class EXIDCardResult {
    /** 1 人像面，2 国徽面 */
    public int type;
    public String name = "";
    public String sex = "";
    public String nation = "";
    public String birth = "";
    public String address = "";
    public String cardNum = "";
    public String office = "";
    public String validDate = "";
    public String frontFullImageSrc;
    public String backFullImageSrc;
}
