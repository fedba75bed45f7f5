/*
 * Shows a wallet screen with the account balance and name, a four-column grid of top-up items and
 * a choice between two payment tools, then requests a payment link and shows it as a QR code.
 * Setup attaches the injected presenter, which loads the account and the item list; its replies
 * arrive in the three Successful overloads. The fields mWalletBean, walletListBean and isEchat
 * hold the loaded account, the selected item and the chosen tool. sure() needs the first two to be
 * non-null, and the presenter's reply to it comes back to Successful(PayBean, boolean), which
 * opens the QR dialog.
 */
package com.renvanix.warehous.modules.program.modules.person.wallet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.WalletListAdapter;
import com.renvanix.warehous.modules.program.entity.PayBean;
import com.renvanix.warehous.modules.program.entity.WalletBean;
import com.renvanix.warehous.modules.program.entity.WalletListBean;
import com.renvanix.warehous.utils.QRUtil;
import com.renvanix.warehous.utils.TextTools;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {


    @BindView(R.id.wchat_img)
    ImageView wchatImg;
    @BindView(R.id.ipay_img)
    ImageView ipayImg;
    /**
     * Set by Successful(WalletBean). It stays null until the account request returns, and while it
     * is null sure() stops with a toast.
     */
    WalletBean mWalletBean = null;

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.site_text)
    TextView siteText;
    /**
     * Created in setData(). It must exist before the item list arrives, because Successful(List)
     * feeds the list straight into it.
     */
    WalletListAdapter billQueryAdapter;


    @Override
    protected void setUpModel() {

        activityComponent.inject(this);
        // Without a presenter there is nothing to attach, so setup stops here.
        if (presenter == null) return;
        presenter.attachView(this);

    }


    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void setUpView() {
        presenter.loadSiteData(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // setData() runs first so the adapter exists before ParamenterToServcie can deliver the
        // list to Successful(List).
        setData();
        presenter.ParamenterToServcie(this);

    }

    @Override
    public void Successful(WalletBean wallet) {
        mWalletBean = wallet;
        // Concatenating with an empty string turns the balance into text, e.g. a balance of 12.5
        // shows as "12.5".
        amount.setText(wallet.getAccountBalance() + "");
        // Shows the name followed by the number in parentheses, e.g. name "Main" and number "001"
        // give "Main(001)".
        siteText.setText(wallet.getAccountName() + "(" + wallet.getAccountNo() + ")");

    }

    @Override
    public void Successful(List<WalletListBean> wallet) {
        // Preselects the first item so sure() can proceed without a tap. On an empty list the
        // earlier selection is kept, while the grid is emptied.
        if (wallet.size() > 0) {
            walletListBean = wallet.get(0);
            wallet.get(0).setSel(true);
        }
        billQueryAdapter.setNewData(wallet);
    }

    @Override
    public void Successful(PayBean pay , boolean is) {

        // 生成二维码
        showDialogInfo(this, pay.getPayUrl() ,is);
    }

    @OnClick(R.id.wchat)
    public void wchat() {
        // Records the tool choice that sure() reads and swaps the two selection icons; ipay() does
        // the mirror image.
        isEchat = true;
        Glide.with(this).load(R.mipmap.icon_select_rp).error(R.mipmap.default_error).centerCrop().into(wchatImg);
        Glide.with(this).load(R.mipmap.icon_select_rn).error(R.mipmap.default_error).centerCrop().into(ipayImg);
    }

    /**
     * Defaults to true, so sure() sends tool "1" until ipay() is clicked.
     */
    boolean isEchat = true;

    @OnClick(R.id.ipay)
    public void ipay() {
        isEchat = false;
        Glide.with(this).load(R.mipmap.icon_select_rn).error(R.mipmap.default_error).centerCrop().into(wchatImg);
        Glide.with(this).load(R.mipmap.icon_select_rp).error(R.mipmap.default_error).centerCrop().into(ipayImg);

    }

    @OnClick(R.id.refresh)
    public void refresh() {
        presenter.loadSiteData(this);
    }

    WalletListBean walletListBean;

    @OnClick(R.id.sure)
    public void sure() {
        if (walletListBean == null) {
            ToastUtils.showShortToast(this, "请输入金额");
            return;
        }
        if (mWalletBean == null) {
            ToastUtils.showShortToast(this, "支付失败");
            return;
        }
        String tool = "";
        /**
         * 支付工具（1 微信，2 其他）
         */
        if (isEchat) tool = "1";
        else tool = "2";
        // The selected item's IName is sent as the amount. isEchat is passed through so the reply
        // can pick the matching QR logo.
        presenter.FundAccountChongZhi(this, mWalletBean.getId(), mWalletBean.getAccountNo(), tool, walletListBean.getIName(), isEchat);
    }

    public void Toast(String value) {
        ToastUtils.showShortToast(this, value);
    }

    public void showDialogInfo(Context context, String values , boolean isEchat) {

        // Turns escaped ampersands back into plain ones, e.g. "a=1&amp;b=2" becomes "a=1&b=2", so
        // the QR code and the copied text carry the plain link.
        if (values.contains("&amp;")) {
            values = values.replace("&amp;", "&");
        }
        // A separate variable is needed because values is reassigned above, and the click listener
        // below can only capture an effectively final local.
        String url = values;
        View view = View.inflate(context, R.layout.pop_center_pay, null);
        // Touching outside does not close the dialog, so the two buttons wired below close it.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context).canceledOnTouchOutside(false).customView(view, true).show();
        ImageView iv = view.findViewById(R.id.iv);
        try {
            // The parameter isEchat, not the field, chooses the logo drawn into the QR code. Any
            // failure while building the code is printed, and the dialog stays open without an
            // image.
            if (isEchat) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_wchat_qr);
                iv.setImageBitmap(QRUtil.createQRCode(context, values, "扫一扫", QRUtil.modifyLogo(bitmap)));
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_pay_qr);
                iv.setImageBitmap(QRUtil.createQRCode(context, values, "扫一扫", QRUtil.modifyLogo(bitmap)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextTools.copyTextToClipboard(WalletActivity.this, url);
                ToastUtils.showShortToast(WalletActivity.this, "复制成功");
                materialDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
    }

    public void setData() {
        // Four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        billQueryAdapter = new WalletListAdapter();
        recyclerView.setAdapter(billQueryAdapter);
        billQueryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's flag before setting the tapped one, so at most one item is
                // selected. walletListBean then points at that item for sure().
                for (int i = 0; i < billQueryAdapter.getData().size(); i++) {
                    billQueryAdapter.getData().get(i).setSel(false);
                }
                billQueryAdapter.getData().get(position).setSel(true);
                billQueryAdapter.notifyDataSetChanged();
                walletListBean = billQueryAdapter.getData().get(position);

            }
        });
    }
}
