/*
 * Binds each ContactBean into a list row through BaseQuickAdapter, filling name, mobile, an
 * optional point line and an area-plus-address line, then wiring click handlers for that row. Row
 * taps and long presses report the adapter position to the OnLongClickListener set by
 * setDiyClickListener, and taps on the phone area report position and mobile to an optional
 * OnImageClickListening. The edit button opens ContactAddActivity for a result from the hosting
 * Activity. The send button either reports the position when setNeedReBack(true) was called, or
 * builds an order with one contact entry and opens Send2GoodsStep1Activity.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.ContactAddActivity;
import com.bt.smart.cargo_owner.messageInfo.ContactBean;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.shipments.Send2GoodsStep1Activity;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Kept as an Activity rather than a Context because the edit handler needs
     * startActivityForResult.
     */
    private Activity mContext;
    /**
     * Defaults to false, so until setNeedReBack(true) the send button starts a new order instead
     * of reporting the row position.
     */
    private boolean isChoice;
    private OnLongClickListener longClickListener;
    /**
     * The hosting Activity receives the edited contact in its onActivityResult under this request
     * code.
     */
    private int REQUEST_ADD_CONTACT = 1016;
    private OnImageClickListening onImageClickListening;

    public ContactAdapter(int layoutResId, Activity context, List<ContactBean> mSendParcel) {
        super(layoutResId, mSendParcel);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ContactBean item) {
        helper.setText(R.id.tv_name,item.getFname());
        helper.setText(R.id.tv_phone,item.getFmobile());
        // Both branches set visibility because rows are recycled: a view hidden for an empty
        // Fpoint would otherwise stay GONE when rebound to a contact that has one.
        if (item.getFpoint()==null||"".equals(item.getFpoint())){
            helper.getView(R.id.tv_address1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_address1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address1,item.getFpoint());
        }
        helper.setText(R.id.tv_address,item.getSareaname()+item.getFareaname()+item.getFaddress());


        LinearLayout llItem = helper.getView(R.id.linear_item);
        LinearLayout llPhone = (LinearLayout) helper.getView(R.id.ll_phone);
        TextView tvEdit = (TextView) helper.getView(R.id.tv_edit);
        TextView tvSend = helper.getView(R.id.tv_send);
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty mobile is forwarded; otherwise a toast asks the user to fill in
                // the number, and the listener is skipped when none was set.
                if (!StringUtils.isEmpty(item.getFmobile())){
                    if (onImageClickListening != null) {
                        // The position is read when the click happens, not at bind time, so it
                        // follows rows that moved after binding.
                        onImageClickListening.onSureOrderClick(helper.getPosition(), item.getFmobile());
                    }
                }else {
                    ToastUtils.showToast("请完善联系人手机号码");
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ContactAddActivity.class);
                // The whole bean is passed, so ContactBean must be Serializable or Parcelable for
                // this putExtra overload to compile.
                intent.putExtra("type",item.getFtype());
                intent.putExtra("contact",item);
                mContext.startActivityForResult(intent, REQUEST_ADD_CONTACT);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChoice) {
                    // In choice mode the send button acts like a row tap; longClickListener is
                    // called directly, so setDiyClickListener must have been called first.
                    longClickListener.onSlefClick(helper.getPosition());
                } else {
                    OrderOnlyInfo.OrderInfoBean orderInfoBean = new OrderOnlyInfo.OrderInfoBean();
                    // Ftype 0 copies the contact into the Fh list with its Zhtime; any other
                    // value, for example 1, copies it into the Sh list with its Xhtime instead.
                    if (item.getFtype()==0){
                        List<OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean> addressList = new ArrayList<>();
                        OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean address = new OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean();
                        address.setPareaname(item.getPareaname());
                        address.setPareacode(item.getPareacode());
                        address.setSareaname(item.getSareaname());
                        address.setSareacode(item.getSareacode());
                        address.setFareaname(item.getFareaname());
                        address.setFareacode(item.getFareacode());
                        address.setFaddress(item.getFaddress());
                        address.setFname(item.getFname());
                        address.setFname1(item.getFname1());
                        address.setFmobile(item.getFmobile());
                        address.setFmobile1(item.getFmobile1());
                        address.setZhtime(item.getZhtime());
                        // The list holds only this one entry, and the other contact list on
                        // orderInfoBean is left unset.
                        addressList.add(address);
                        orderInfoBean.setOrderFhcontactlist(addressList);
                    } else {
                        List<OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean> shcontactlist = new ArrayList<>();
                        OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean bean = new OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean();
                        bean.setPareaname(item.getPareaname());
                        bean.setPareacode(item.getPareacode());
                        bean.setSareaname(item.getSareaname());
                        bean.setSareacode(item.getSareacode());
                        bean.setFareaname(item.getFareaname());
                        bean.setFareacode(item.getFareacode());
                        bean.setFaddress(item.getFaddress());
                        bean.setFname(item.getFname());
                        bean.setFname1(item.getFname1());
                        bean.setFmobile(item.getFmobile());
                        bean.setFmobile1(item.getFmobile1());
                        bean.setXhtime(item.getXhtime());
                        shcontactlist.add(bean);
                        orderInfoBean.setOrderShcontactlist(shcontactlist);
                    }
                    Intent intent = new Intent(mContext, Send2GoodsStep1Activity.class);
                    // Send2GoodsStep1Activity reads the prefilled order from the orderInfo extra.
                    intent.putExtra("orderInfo", orderInfoBean);
                    mContext.startActivity(intent);
                }
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                longClickListener.onSlefClick(helper.getPosition());
            }
        });
        llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onLongClick(helper.getPosition());
                // Returning false leaves the long press unconsumed, so on release the framework
                // also runs the row click listener, delivering onSlefClick after onLongClick.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Callbacks keyed by adapter position: onLongClick for a row long press, onSlefClick for a row
     * tap and for the send button in choice mode.
     */
    public interface OnLongClickListener {
        void onLongClick(int postion);

        void onSlefClick(int postion);
    }

    public void setDiyClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setNeedReBack(boolean isChoice) {
        this.isChoice = isChoice;
    }

    public interface OnImageClickListening {
        void onSureOrderClick(int position, String tel);
    }

    public void setOnImageClickListening(OnImageClickListening onImageClickListening) {
        this.onImageClickListening = onImageClickListening;
    }
}
