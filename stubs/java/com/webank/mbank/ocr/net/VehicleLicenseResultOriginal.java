// Stand-in for WeBank OCR: the result of a vehicle licence (face side) scan (the image taken; no text is recognised here).
package com.webank.mbank.ocr.net;

public class VehicleLicenseResultOriginal {
    public String ocrId = "";
    public String orderNo = "";
    public String plateNo = "";
    public String vehicleType = "";
    public String owner = "";
    public String address = "";
    public String useCharacter = "";
    public String model = "";
    public String vin = "";
    public String engineNo = "";
    public String registeDate = "";
    public String issueDate = "";
    public String licenseStamp = "";
    public String imageSrc;
    public boolean hasWarning;
}
