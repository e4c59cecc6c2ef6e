/*
 * A Robolectric test that drives an owner's document upload for an order that has reached loading
 * (fixture status "4"). It starts from the order details screen and opens the upload screen, where
 * an empty submit is refused. A PDF written to the cache directory is then served through a stub
 * media-store provider, picked in the media list and handed back to the upload screen as an
 * activity result. A second submit is checked three ways: by its toast, by the screen's result
 * code and by the order detail that the backend now returns. The provider's static path must be
 * set before the provider is registered and the picker queries it.
 */
package com.bt.smart.cargo_owner.module.order;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.samedayAct.HzUpLoadDataActivity;
import com.bt.smart.cargo_owner.activity.samedayAct.MediaStoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upload the owner's documents for an order (file picker, COS replacement, CALL_BACK). */
@RunWith(AppRunner.class)
public class UploadDataJobTest {

    /** The phone's media store, holding one document. */
    public static class Documents extends ContentProvider {
        /**
         * Absolute path of the single document the provider offers. The test sets it before
         * registration, and every query reads it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds a cursor with whatever columns the caller requested, whatever the uri,
            // selection or sort order. Its one row puts the path in the first column.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The provider answers queries only: insert returns null, and delete and update report
         * zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Phone.backend();
    }

    @Test
    public void uploadDocumentFromOrderDetails() throws Exception {
        String token = Waybills.owner("13800160040");
        String id = Waybills.order(token, "4");
        OrderDetailsActivity details = Phone.launch(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", id));
        // Waits for the 运输中 status text, which shows the order data has loaded, before the upload
        // entry is clicked.
        assertTrue(Phone.waitUntil(() -> "运输中".equals(((TextView) details.findViewById(R.id.tv_order_details_status)).getText().toString())));
        details.findViewById(R.id.linear_order_details_hzUp).performClick();
        Activity up = Phone.follow();
        assertTrue(String.valueOf(up), up instanceof HzUpLoadDataActivity);

        up.findViewById(R.id.tv_titlebar_right).performClick();
        // With nothing picked, submitting only raises this toast and leaves the screen open.
        assertEquals("您未提交任何图片或文件", String.valueOf(ShadowToast.getTextOfLatestToast()));

        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "运输合同.pdf");
        // The file holds just a PDF header; its .pdf name is what the final backend check looks
        // for.
        Files.write(doc.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        Documents.path = doc.getAbsolutePath();
        // Registering the stub under the MediaStore authority routes the picker's media queries to
        // Documents.
        Robolectric.setupContentProvider(Documents.class, MediaStore.AUTHORITY);
        // Grants the storage, camera, location and phone permissions to the application, so
        // permission checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE);

        RecyclerView docs = up.findViewById(R.id.recy_data);
        // Binds position 0 onto a fresh holder to reach that item's add image without depending on
        // the list's own layout.
        RecyclerView.ViewHolder add = docs.getAdapter().createViewHolder(docs, docs.getAdapter().getItemViewType(0));
        docs.getAdapter().bindViewHolder(add, 0);
        add.itemView.findViewById(R.id.img_pic).performClick();
        // The started-for-result intent is kept so the picker's answer can later be routed back
        // under the same request.
        assertTrue(Phone.waitUntil(() -> shadowOf(up).peekNextStartedActivityForResult() != null));
        Intent pick = shadowOf(up).peekNextStartedActivityForResult().intent;
        Activity media = Phone.follow();
        assertTrue(String.valueOf(media), media instanceof MediaStoreActivity);
        ListView files = media.findViewById(R.id.lv_media_store);
        // Exactly one entry is listed because the provider returns a single row.
        assertEquals(1, files.getAdapter().getCount());
        files.setItemChecked(0, true);
        media.findViewById(R.id.tv_media_store_sure).performClick();
        assertTrue(media.isFinishing());
        // Delivers the picker's result code and data to the upload screen, as the platform would
        // on return.
        shadowOf(up).receiveResult(pick, shadowOf(media).getResultCode(), shadowOf(media).getResultIntent());

        Phone.advance(3100);
        up.findViewById(R.id.tv_titlebar_right).performClick();
        assertTrue(Phone.waitUntil(() -> "资料上传完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // 9999 is the result code the upload screen sets once the upload has completed.
        assertEquals(9999, shadowOf(up).getResultCode());
        // Confirms the upload on the backend side: the order detail body must now mention a .pdf
        // file.
        String body = Phone.postWithToken(token, NetConfig.ALL_ORDER_DETAIL + "/" + id);
        assertTrue(body, body.contains(".pdf"));
    }
}
