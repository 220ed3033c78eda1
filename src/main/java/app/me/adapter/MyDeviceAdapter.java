/*
 * Binds a user's devices to list rows and turns taps on each row's buttons into
 * DeviceActionListener callbacks. convert sets the name and the status icon and text. It then
 * picks which warranty, audit, renewal and service views to show from the device type, the
 * apply-service flag, the audit status and the service status. Last, it rebinds click handlers
 * that capture the current item. Copying to the clipboard and the pending-audit popup are handled
 * inside the adapter; every other action goes to the listener, if one is set.
 */
package app.me.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.model.MyDeviceData;
import com.elterio.enyamusic.me.model.MyDeviceData.DataBean;

import app.adapter.BaseQuickListAdapter;
import app.util.ImageLoader;
import app.util2.AppUtils2;
import app.util2.StringUtils;
import app.util2.ToastUtils.ToastHelper;
import app.util2.ViewUtils;

public class MyDeviceAdapter extends BaseQuickListAdapter<MyDeviceData.DataBean> {
    public MyDeviceAdapter() {
        super(R.layout.item_my_device);
    }

    /**
     * Copies the device id and confirms with a toast; an id that StringUtils.isBlank treats as
     * blank does nothing.
     */
    private void copyDeviceId(DataBean item, View view) {
        if (!StringUtils.isBlank(item.getDeviceId())) {
            AppUtils2.copyToClipboard(getContext(), item.getDeviceId());
            ToastHelper.show("已复制到剪切板");
        }
    }

    /**
     * Audit status "1" (pending) shows a hint popup anchored on the error icon and calls no
     * listener; any other status, such as "3" (rejected), is passed to onStateAction. In convert
     * the icon is visible only for audit statuses "1" and "3".
     */
    private void onStateErrorClick(DataBean item, BaseViewHolder helper, View view) {
        /**
         * 审核状态：1：待审核，2：审核成功 ，3:审核不通过
         */
        if ("1".equals(item.getAuditStatus())) {
            showAuditPopup(helper.getView(R.id.ivStateError));

        } else {
            if (listener != null) {
                listener.onStateAction(item);
            }
        }

    }

    /**
     * This and the other action forwarders drop the tap silently when no listener has been set.
     */
    private void onApplyServiceClick(DataBean item, View view) {
        if (listener != null) {
            listener.onApplyService(item);
        }
    }

    private void onGoServiceClick(DataBean item, View view) {
        if (listener != null) {
            listener.onGoService(item);
        }
    }

    /**
     * Edit-order taps are reported through onGoService, the same callback as the go-service
     * button.
     */
    private void onEditOrderClick(DataBean item, View view) {
        if (listener != null) {
            listener.onGoService(item);
        }
    }

    private void onRenewalClick(DataBean item, View view) {
        if (listener != null) {
            listener.onRenewal(item);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DataBean item) {
        // The visibility of the apply, error and renewal views is set in every branch below,
        // because a recycled row would otherwise keep the previous device's state.
        ImageLoader.loadRoundedImage(item.getImgPath(), helper.getView(R.id.ivDevice), 6);
        String deviceType = item.getDeviceType();
        // Device types "1", "2" and "3" get fixed display names; any other value, including null,
        // clears the name.
        if ("1".equals(deviceType)) {
            helper.setText(R.id.tvDeviceName, "名称：NEXG");
        } else if ("2".equals(deviceType)) {
            helper.setText(R.id.tvDeviceName, "名称：NEXG2");
        } else if ("3".equals(deviceType)) {
            helper.setText(R.id.tvDeviceName, "名称：智能鼓机翻谱器");
        } else {
            helper.setText(R.id.tvDeviceName, "");
        }
        // Status "1" picks the in-progress icon; every other status, including null, gets the
        // second icon.
        helper.setImageResource(R.id.ivDeviceState, "1".equals(item.getStatus()) ? R.drawable.icon_device_quality_ing : R.drawable.icon_device_quality_after);
        helper.setText(R.id.tvDeviceMac, "设备ID:" + item.getDeviceId());

        // Status "1" reads as not activated and "3" as restricted; any other value, including an
        // unknown one, reads as activated.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tvDeviceState, "未激活");
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.tvDeviceState, "限制激活");
        } else {
            helper.setText(R.id.tvDeviceState, "已激活");
        }

        /**
         * 审核状态：1：待审核，2：审核成功 ，3:审核不通过
         */
        if ("3".equals(deviceType)) {//智能鼓机翻谱器
            // Type "3" devices have no apply, audit or renewal controls and always show their
            // warranty period as the begin and end times joined by 至; a missing time appears as
            // "null" in the text.
            helper.setGone(R.id.tvApplyService, true);
            helper.setGone(R.id.ivStateError, true);
            helper.setGone(R.id.tvRenewal, true);
            helper.setText(R.id.tvDeviceTime, item.getGuaranteeBeginTime() + "至" + item.getGuaranteeEndTime());
        } else {
            // An isApplyService value of "0" means no service has been applied for: only the apply
            // button shows, and the time text is cleared.
            if ("0".equals(item.getIsApplyService())) {
                //是否申请维保;0:否,1:是
                helper.setGone(R.id.ivStateError, true);
                helper.setVisible(R.id.tvApplyService, true);
                helper.setGone(R.id.tvRenewal, true);
                helper.setText(R.id.tvDeviceTime, "");
            } else {
                helper.setGone(R.id.tvRenewal, true);
                helper.setGone(R.id.tvApplyService, true);
                // Once service has been applied for, the audit status decides the row. "1"
                // (pending) and "3" (rejected) show the error icon with a coloured status word.
                // "2" (approved) shows the warranty period and the renewal button. Any other value
                // hides the icon and clears the text.
                if ("1".equals(item.getAuditStatus())) {
                    helper.setGone(R.id.ivStateError, false);
                    helper.setText(R.id.tvDeviceTime, "待审核");
                    helper.setTextColorRes(R.id.tvDeviceTime, R.color.color_363C54);
                } else if ("3".equals(item.getAuditStatus())) {
                    helper.setGone(R.id.ivStateError, false);
                    helper.setText(R.id.tvDeviceTime, "审核不通过");
                    helper.setTextColorRes(R.id.tvDeviceTime, R.color.color_E65D32);
                } else if ("2".equals(item.getAuditStatus())) {//审核通过的时候，才显示续保
                    helper.setVisible(R.id.tvRenewal, true);
                    helper.setGone(R.id.ivStateError, true);
                    helper.setText(R.id.tvDeviceTime, item.getGuaranteeBeginTime() + "至" + item.getGuaranteeEndTime());
                    helper.setTextColorRes(R.id.tvDeviceTime, R.color.color_363C54);

                    // renewalFlag "1" picks the active renewal background; the button stays
                    // visible and keeps its click handler either way.
                    if ("1".equals(item.getRenewalFlag())) {
                        helper.setBackgroundResource(R.id.tvRenewal, R.drawable.background_my_device_renewal);
                    } else {
                        helper.setBackgroundResource(R.id.tvRenewal, R.drawable.background_my_device_renewal_no);
                    }
                } else {
                    helper.setGone(R.id.ivStateError, true);
                    helper.setText(R.id.tvDeviceTime, "");
                }
            }
        }

        // 根据维保状态显示对应的服务入口
        switch (item.getServiceStatus()) {
            // getServiceStatus must not be null here, since a switch on a null String throws
            // NullPointerException. Statuses "0" to "2" show only the go-service entry. "3" shows
            // the in-service bar with edit-order, "4" shows it with the service-detail link, and
            // any other value hides all five views.
            case "0":
                helper.setGone(R.id.vServiceing, true);
                helper.setGone(R.id.tvServiceing, true);
                helper.setGone(R.id.tvEditOder, true);
                helper.setGone(R.id.tvLookServiceDetail, true);
                helper.setVisible(R.id.tvGoService, true);
                break;
            case "1":
                helper.setGone(R.id.vServiceing, true);
                helper.setGone(R.id.tvServiceing, true);
                helper.setGone(R.id.tvEditOder, true);
                helper.setGone(R.id.tvLookServiceDetail, true);
                helper.setVisible(R.id.tvGoService, true);
                break;
            case "2":
                helper.setGone(R.id.vServiceing, true);
                helper.setGone(R.id.tvServiceing, true);
                helper.setGone(R.id.tvEditOder, true);
                helper.setGone(R.id.tvLookServiceDetail, true);
                helper.setVisible(R.id.tvGoService, true);
                break;
            case "3":
                helper.setVisible(R.id.vServiceing, true);
                helper.setVisible(R.id.tvServiceing, true);
                helper.setVisible(R.id.tvEditOder, true);
                helper.setGone(R.id.tvLookServiceDetail, true);
                helper.setGone(R.id.tvGoService, true);
                break;
            case "4":
                helper.setVisible(R.id.vServiceing, true);
                helper.setVisible(R.id.tvServiceing, true);
                helper.setGone(R.id.tvEditOder, true);
                helper.setVisible(R.id.tvLookServiceDetail, true);
                helper.setGone(R.id.tvGoService, true);
                break;
            default:
                helper.setGone(R.id.vServiceing, true);
                helper.setGone(R.id.tvServiceing, true);
                helper.setGone(R.id.tvEditOder, true);
                helper.setGone(R.id.tvLookServiceDetail, true);
                helper.setGone(R.id.tvGoService, true);
                break;
        }

        // Handlers are reset on each bind, so every lambda captures the item now shown in this
        // recycled row. The edit-order action is bound to vServiceing, not tvEditOder, and
        // tvLookServiceDetail gets no handler here.
        helper.getView(R.id.tvCopy).setOnClickListener(v -> copyDeviceId(item, v));
        helper.getView(R.id.ivStateError).setOnClickListener(v -> onStateErrorClick(item, helper, v));
        helper.getView(R.id.tvApplyService).setOnClickListener(v -> onApplyServiceClick(item, v));
        helper.getView(R.id.tvGoService).setOnClickListener(v -> onGoServiceClick(item, v));
        helper.getView(R.id.vServiceing).setOnClickListener(v -> onEditOrderClick(item, v));
        helper.getView(R.id.tvRenewal).setOnClickListener(v -> onRenewalClick(item, v));
    }

    /**
     * Builds a plain text bubble, 199 by 48 dp, and shows it above the anchor. Each call creates a
     * new popup.
     */
    private void showAuditPopup(View anchor) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(14);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_11243D));
        textView.setText("我们正在审核，请耐心等待");
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setBackgroundResource(R.drawable.my_device_alert_popwindow_bg);
        textView.setPadding(0, ViewUtils.dpToPxSystem(8.0f), 0, 0);

        // The true flag makes the popup focusable, so it takes input focus while it is shown.
        PopupWindow popupWindow = new PopupWindow(textView, ViewUtils.dpToPxSystem(199.0f), ViewUtils.dpToPxSystem(48.0f), true);
        // The x offset moves the popup's left edge half its width left, then 11 dp back; the y
        // offset lifts it 48 + 20 dp from the anchor's bottom. At a density of 2 that is 398 / 2 =
        // 199, and -199 + 22 = -177 px across, with -96 - 40 = -136 px up.
        popupWindow.showAsDropDown(anchor, -ViewUtils.dpToPxSystem(199.0f) / 2 + ViewUtils.dpToPxSystem(11.0f),
                -ViewUtils.dpToPxSystem(48.0f) - ViewUtils.dpToPxSystem(20.0f));
    }

    /**
     * Receiver for row actions: each tap calls at most one method, with the tapped row's item.
     */
    public interface DeviceActionListener {

        void onApplyService(DataBean dataBean);

        void onRenewal(DataBean dataBean);

        void onGoService(DataBean dataBean);

        void onStateAction(DataBean dataBean);
    }

    /**
     * Null until setListener is called; action taps are ignored while it is null.
     */
    private DeviceActionListener listener;

    public void setListener(DeviceActionListener listener) {
        this.listener = listener;
    }
}
