/*
 * Shows the message tab as a titled screen with a pull-to-refresh gesture that loads nothing. Each
 * refresh only turns the spinner back off. The layout comes from getLayout, and
 * MessageFragment_ViewBinding binds srl_refresh from it.
 */
package com.renvanix.warehous.modules.program.modules.message;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;

/**
 * Package : com.renvanix.warehous.modules.program.modules.message
 */


public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srl_refresh;
    public MessageFragment() {

    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        setFragmentTitle(getString(R.string.main_bottom_message));
        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No reload happens on refresh, so the indicator is stopped at once to keep it
                // from spinning on.
                srl_refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }


}
