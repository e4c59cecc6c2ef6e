/*
 * Exercises the follow-up actions on an owner's order: rating the driver and reporting a transport
 * exception. Each test creates an order through Waybills with a status code and opens the screen
 * from a button on the orders tab row. It then fills the screen step by step, checking each
 * refusal toast before supplying the missing input. Results are checked by posting to the
 * backend's order list with the owner's token.
 */
package com.bt.smart.cargo_owner.module.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.cargo_owner.AppRunner;
import com.bt.smart.cargo_owner.Phone;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.OrderExceptionActivity;
import com.bt.smart.cargo_owner.module.mine.MineEvaluationCompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rate the driver (three label groups required); report a transport exception (type required, ≤10 photos). */
@RunWith(AppRunner.class)
public class OrderFollowUpJobTest {

    @Before
    public void setUp() {
        Phone.backend();
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first item of a label list (bound off screen) at the given view id. */
    private static void tapFirst(Activity a, int list, int clickable) {
        RecyclerView r = a.findViewById(list);
        // Creates and binds a fresh holder for position 0 instead of using a laid-out child, so
        // the item can be clicked even if the list has not drawn it. A clickable of 0 means the
        // item root itself is clicked.
        RecyclerView.ViewHolder h = r.getAdapter().createViewHolder(r, r.getAdapter().getItemViewType(0));
        r.getAdapter().bindViewHolder(h, 0);
        (clickable == 0 ? h.itemView : h.itemView.findViewById(clickable)).performClick();
    }

    @Test
    public void rateDriverNeedsAllThreeGroups() {
        String token = Waybills.owner("13800160030");
        Waybills.order(token, "9");
        RecyclerView list = Waybills.ordersTab(1);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_ljpj).performClick();
        Activity a = Phone.follow();
        assertTrue(String.valueOf(a), a instanceof AssessOrderActivity);
        RecyclerView car = a.findViewById(R.id.recy_carInfo);
        // Waits for the car label group to load its two items before submitting.
        assertTrue(Phone.waitUntil(() -> car.getAdapter().getItemCount() == 2));
        String[] need = {"请选择车辆评价", "请选择服务评价", "请选择履约评价"};
        int[] groups = {R.id.recy_carInfo, R.id.recy_service, R.id.recy_perform};
        // Each round submits, expects the toast for the first group still empty (car, then
        // service, then performance), then fills that group. After three rounds all groups are
        // set.
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.tv_submit).performClick();
            assertEquals(need[i], toast());
            tapFirst(a, groups[i], R.id.rlt_label);
            Phone.advance(1100);
        }
        ((TextView) a.findViewById(R.id.et_cont)).setText("准时送达");
        a.findViewById(R.id.tv_submit).performClick();
        // With all three groups and a comment filled in, submitting finishes the screen and opens
        // the completion screen.
        assertTrue(Phone.waitUntil(() -> a.isFinishing()));
        assertTrue(String.valueOf(Phone.follow()), Phone.current instanceof MineEvaluationCompleteActivity);
        // The rated order, listed with fstatus 5 in the request, now reports fstatus 10.
        String done = Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ORDERLIST + "/1/10", "fstatus", "5");
        assertTrue(done, done.contains("\"fstatus\":\"10\""));
    }

    @Test
    public void reportExceptionNeedsTypeAndKeepsTenPhotos() {
        String token = Waybills.owner("13800160031");
        Waybills.order(token, "A");
        RecyclerView list = Waybills.ordersTab(1);
        Waybills.row(list, 0).findViewById(R.id.tv_bottom_operation_ycfk).performClick();
        Activity a = Phone.follow();
        assertTrue(String.valueOf(a), a instanceof OrderExceptionActivity);
        RecyclerView labels = a.findViewById(R.id.recycler_exception_label);
        assertTrue(Phone.waitUntil(() -> labels.getAdapter().getItemCount() > 0));
        // Submitting before an exception type is chosen is refused.
        a.findViewById(R.id.tv_exception_submit).performClick();
        assertEquals("请选择异常类型", toast());

        ClipData clip = null;
        // Registers twelve content URIs of three bytes each, so the resolver can open them. They
        // are returned as one ClipData with twelve items.
        for (int i = 0; i < 12; i++) {
            Uri u = Uri.parse("content://media/external/images/media/" + (900 + i));
            shadowOf(a.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(new byte[]{1, 2, 3}));
            if (clip == null) clip = ClipData.newRawUri("p", u);
            else clip.addItem(new ClipData.Item(u));
        }
        // the grid's add button opens the picker
        RecyclerView grid = a.findViewById(R.id.recycler_exception_img);
        // With no photo chosen yet, position 0 of the grid is the add button that opens the
        // picker.
        RecyclerView.ViewHolder h = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(0));
        grid.getAdapter().bindViewHolder(h, 0);
        h.itemView.findViewById(R.id.iv_grid_image_pic).performClick();
        // Answers the picker intent that was started for a result with the twelve-item clip.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent back = new Intent();
        back.setClipData(clip);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, back);
        // Only ten of the twelve photos are kept, so the label reads 10/10.
        assertEquals("上传照片（10/10)", ((TextView) a.findViewById(R.id.tv_exception_upload_label)).getText().toString());

        tapFirst(a, R.id.recycler_exception_label, 0);
        Phone.advance(1100);
        ((TextView) a.findViewById(R.id.et_exception_content)).setText("外包装破损");
        // a picture gone from the phone fails its upload: the report waits for a retry
        java.util.List<com.luck.picture.lib.entity.LocalMedia> picked = org.robolectric.util.ReflectionHelpers.getField(a, "selectListPicture");
        // Moves the first photo's compressed file away, so its upload fails and the report is held
        // back with a retry toast.
        java.io.File gone = new java.io.File(picked.get(0).getCompressPath());
        assertTrue(gone.renameTo(new java.io.File(gone.getPath() + ".away")));
        a.findViewById(R.id.tv_exception_submit).performClick();
        assertTrue(Phone.waitUntil(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        // Puts the file back; the next submit goes through and the screen finishes.
        assertTrue(new java.io.File(gone.getPath() + ".away").renameTo(gone));
        Phone.advance(1100);
        a.findViewById(R.id.tv_exception_submit).performClick();
        assertTrue(Phone.waitUntil(() -> a.isFinishing()));
        // Listed with fstatus 7 in the request, the reported order now carries exce 1.
        String body = Phone.postWithToken(token, com.bt.smart.cargo_owner.NetConfig.ORDERLIST + "/1/10", "fstatus", "7");
        assertTrue(body, body.contains("\"exce\":1"));
    }
}
