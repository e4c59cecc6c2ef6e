/*
 * Shows the result of a vehicle-license OCR scan, which is read from the WbCloudOcrSDK singleton
 * rather than passed in through the Intent. onCreate binds every view first, then fills them from
 * two independent results: the original side and the transcript side. Each result sets its text
 * fields, loads its captured image from a file path, and shows its warning flag as "1" or "0". A
 * result that is null leaves its views as the layout defines them. Clicking the return icon or the
 * finish button closes the screen, and in some SDK modes the return icon first reopens
 * MainActivity.
 */
package com.bt.smart.cargo_owner.widget.tencentocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MainActivity;
import com.bt.smart.cargo_owner.R;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.VehicleLicenseResultOriginal;
import com.webank.mbank.ocr.net.VehicleLicenseResultTranscript;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The activity is its own click listener. initViews registers it on both the return icon and the
 * finish button, and onClick tells them apart by view id.
 */
public class VehicleLicenseOcrResultActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "ResultActivity";
    private ImageView returnBt;
    private Button finishBt;

    /**
     * Both results are fetched once in init and are not refreshed afterwards. Each can be null
     * independently, for example when only one side was scanned.
     */
    private VehicleLicenseResultOriginal resultOriginal;
    private VehicleLicenseResultTranscript resultTranscript;
    /**
     * All of these are assigned in initViews from the activity_vehicle_license_ocr_result layout.
     * They stay null until then.
     */
    private TextView ocrId, orderNo,ocrIdTranscript, orderNoTranscipt,
            plateNo,vehicleType, owner,address, useCharacter, model, vin, engineNo,
            registeDate, issueDate, licenseStamp,
            authorizedCarryCapacity,authorizedLoadQuality,fileNumber,total,inspectionRecord,externalDimensions,totalQuasiTractionMass,curbWeright,licensePlateNum,originalhasWaring,transcriptHasWarning;
    private ImageView originalImg, transcriptImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_license_ocr_result);
        // The order matters: init calls setText on the fields that initViews assigns. Swapping
        // these two calls would throw a NullPointerException on the first setText.
        initViews();
        init();

    }

    private void initViews() {
        ocrId = findViewById(R.id.vehicle_license_ocrId);
        orderNo = findViewById(R.id.vehicle_license_orderNo);

        ocrIdTranscript = findViewById(R.id.vehicle_license_transcript_ocrId);
        orderNoTranscipt = findViewById(R.id.vehicle_license_transcript_orderNo);

        plateNo = findViewById(R.id.vehicle_license_plateNo);
        vehicleType = findViewById(R.id.vehicle_license_vehicleType);
        owner = findViewById(R.id.vehicle_license_owner);
        address = findViewById(R.id.vehicle_license_address);
        useCharacter = findViewById(R.id.vehicle_license_useCharacter);
        model = findViewById(R.id.vehicle_license_model);
        vin = findViewById(R.id.vehicle_license_vin);
        engineNo = findViewById(R.id.vehicle_license_engineNo);
        registeDate = findViewById(R.id.vehicle_license_registeDate);
        issueDate = findViewById(R.id.vehicle_license_issueDate);
        licenseStamp = findViewById(R.id.vehicle_license_licenseStamp);

        authorizedCarryCapacity = findViewById(R.id.vehicle_license_authorizedCarryCapacity);
        authorizedLoadQuality = findViewById(R.id.vehicle_license_authorizedLoadQuality);
        fileNumber = findViewById(R.id.vehicle_license_fileNumber);
        total = findViewById(R.id.vehicle_license_total);
        inspectionRecord = findViewById(R.id.vehicle_license_inspectionRecord);
        externalDimensions = findViewById(R.id.vehicle_license_externalDimensions);
        totalQuasiTractionMass= findViewById(R.id.vehicle_license_totalQuasiTractionMass);
        curbWeright = findViewById(R.id.vehicle_license_curbWeright);
        licensePlateNum = findViewById(R.id.vehicle_license_licensePlateNum);

        originalhasWaring = findViewById(R.id.vehicle_license_original_haswarning);
        transcriptHasWarning = findViewById(R.id.vehicle_license_transcript_haswarning);

        // The return control is an ImageView, not a Button, so the layout id must refer to an
        // ImageView or this cast fails.
        returnBt = (ImageView) findViewById(R.id.vehicle_license_ocr_return_iv);
        returnBt.setOnClickListener(this);
        finishBt = (Button) findViewById(R.id.vehicle_license_finish_bt);
        finishBt.setOnClickListener(this);

        originalImg = findViewById(R.id.iv_original);
        transcriptImg = findViewById(R.id.iv_transcript);
    }

    private void init() {
        // These are whatever the SDK last stored, so this screen must be opened only after a
        // vehicle-license recognition has finished.
        resultOriginal = WbCloudOcrSDK.getInstance().getVehicleLicenseResultOriginal();
        resultTranscript = WbCloudOcrSDK.getInstance().getVehicleLicenseResultTranscript();
        if (resultOriginal != null) {
            ocrId.setText(resultOriginal.ocrId);
            orderNo.setText(resultOriginal.orderNo);

            plateNo.setText(resultOriginal.plateNo);
            vehicleType.setText(resultOriginal.vehicleType);
            owner.setText(resultOriginal.owner);
            address.setText(resultOriginal.address);
            useCharacter.setText(resultOriginal.useCharacter);
            model.setText(resultOriginal.model);
            vin.setText(resultOriginal.vin);
            engineNo.setText(resultOriginal.engineNo);
            registeDate.setText(resultOriginal.registeDate);
            issueDate.setText(resultOriginal.issueDate);
            licenseStamp.setText(resultOriginal.licenseStamp);

            try {
                // An empty or null imageSrc skips image loading entirely, and the ImageView keeps
                // its layout content.
                if (!TextUtils.isEmpty(resultOriginal.imageSrc)) {
                    // The FileInputStream is closed after decoding. A missing file only prints a stack
                    // trace and leaves the image view unchanged. If decodeStream returns null for
                    // an unreadable image, the previous image also stays.
                    FileInputStream in = new FileInputStream(resultOriginal.imageSrc);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        closeQuietly(in);
                    }
                    if (null != bitmap) {
                        originalImg.setImageBitmap(bitmap);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //这里可以针对其中的空字段自行作出处理，建议根据是否为空的情况让用户重新再进行识别，保证识别出来的内容不出现遗漏或者导致其他的身份信息缺失的问题
            if (!TextUtils.isEmpty(resultOriginal.ocrId)) {
                if (resultOriginal.hasWarning) {
                    originalhasWaring.setText("1");
                } else {
                    originalhasWaring.setText("0");
                }
            }
        }
        // The transcript side follows the same steps as the original side, but with its own
        // fields. It is filled whether or not resultOriginal was null.
        if(resultTranscript!=null){
            ocrIdTranscript.setText(resultTranscript.ocrId);
            orderNoTranscipt.setText(resultTranscript.orderNo);

            authorizedCarryCapacity.setText(resultTranscript.authorizedCarryCapacity);
            authorizedLoadQuality.setText(resultTranscript.authorizedLoadQuality);
            fileNumber.setText(resultTranscript.fileNumber);
            total.setText(resultTranscript.total);
            inspectionRecord.setText(resultTranscript.inspectionRecord);
            externalDimensions.setText(resultTranscript.externalDimensions);
            totalQuasiTractionMass.setText(resultTranscript.totalQuasiTractionMass);
            curbWeright.setText(resultTranscript.curbWeright);
            licensePlateNum.setText(resultTranscript.licensePlateNum);


            try {
                if (!TextUtils.isEmpty(resultTranscript.imageSrc)) {
                    // Same handling as the face-side image. The stream is closed, and a missing
                    // file or a null bitmap leaves transcriptImg unchanged.
                    FileInputStream in = new FileInputStream(resultTranscript.imageSrc);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        closeQuietly(in);
                    }
                    if (null != bitmap) {
                        transcriptImg.setImageBitmap(bitmap);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // As on the original side, an empty transcript ocrId leaves transcriptHasWarning
            // untouched, whatever hasWarning holds.
            if (!TextUtils.isEmpty(resultTranscript.ocrId)) {
                if (resultTranscript.hasWarning) {
                    transcriptHasWarning.setText("1");
                } else {
                    transcriptHasWarning.setText("0");
                }
            }
        }
    }


    /**
     * Because this is called from a finally block, the stream is closed even if decodeStream
     * throws. A failing close only prints a stack trace, so a bitmap that was already decoded is
     * still shown.
     */
    private static void closeQuietly(FileInputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The return icon's action depends on the SDK mode. In WBOCRSDKTypeVehicleLicenseNormal
        // mode it only finishes, which returns to the previous activity on the stack. In every
        // other mode it starts MainActivity before finishing.
        if (view.getId() == R.id.vehicle_license_ocr_return_iv) {
            if (WbCloudOcrSDK.getInstance().getModeType() != WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeVehicleLicenseNormal) {
                //返回主页面，重新导航识别
                startActivity(new Intent(this, MainActivity.class));
                // finish is called after startActivity, so this result screen is removed and
                // MainActivity is what the user sees.
                finish();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.vehicle_license_finish_bt) {
            // The finish button always just closes this screen, whatever the SDK mode.
            finish();
        }
    }
}
