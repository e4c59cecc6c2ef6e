// Stand-in for WeBank OCR: the result of a vehicle licence (back side) scan; no text is recognised here.
package com.webank.mbank.ocr.net;

public class VehicleLicenseResultTranscript {
    public String ocrId = "";
    public String orderNo = "";
    public String authorizedCarryCapacity = "";
    public String authorizedLoadQuality = "";
    public String fileNumber = "";
    public String total = "";
    public String inspectionRecord = "";
    public String externalDimensions = "";
    public String totalQuasiTractionMass = "";
    public String curbWeright = "";
    public String licensePlateNum = "";
    public String imageSrc;
    public boolean hasWarning;
}
