/*
 * Finance screen fragment: it inflates fragment_saas_finance and, once its view is created, sets
 * its title from main_bottom_finance. Its FinancePresenter is supplied through the base fragment's
 * injection.
 */
package com.renvanix.warehous.modules.saas.modules.finance;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;

/**
 * Description: 财务管理 fragment
 */
public class FinanceFragment extends BaseFragment<FinancePresenter> implements FinanceContract.View {

    /**
     * 页面初始化
     */
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        setFragmentTitle(getString(R.string.main_bottom_finance));
    }

    /**
     * 设置布局
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_saas_finance;
    }
}
